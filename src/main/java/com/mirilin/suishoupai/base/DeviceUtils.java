/*
 * Sends one-off reports to the backend framework: addDevice registers this device with its
 * channel, identifier and manufacturer, and initOssConfig fetches the cloud-storage setting and
 * hands it to UploadHelper. Both calls are asynchronous and only log or swallow failures, so
 * callers get no result back. UploadHelper receives its access keys only after the config response
 * arrives and parses successfully.
 */
package com.mirilin.suishoupai.base;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.config.CloudStorageConfig;
import com.mirilin.suishoupai.util.UploadHelper;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqAddDevice;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequsetDevice;

import okhttp3.Call;

public class DeviceUtils {
    private static String TAG = "DeviceUtils";

    public static void addDevice(Context context) {
        try {

            ReqAddDevice reqAddDevice = new ReqAddDevice();
            String manufacturer = Build.MANUFACTURER;

            String deviceId = DeviceUuidFactory.getInstance(context).getDeviceUuid() + "";
            String oaid = SPUtils.getInstance().getString("app_coid");
            // The stored "app_coid" value is preferred as the device number; the generated UUID is
            // used only when it is empty, while oaid is sent as stored either way.
            String deviceNo = !StringUtils.isEmpty(oaid) ? oaid : deviceId;
            reqAddDevice.setChannelId(UmUtils.getChannelName(context));
            reqAddDevice.setDeviceNo(deviceNo);
            reqAddDevice.setOaid(oaid);
            reqAddDevice.setDeviceName(manufacturer);
            reqAddDevice.setAppId("violation_photos");
            Log.d("addDevice", "开始设备上报..." + new Gson().toJson(reqAddDevice));

            // The request runs asynchronously; the callback only logs the result, so a failed
            // report is not retried.
            RequsetDevice.addData(reqAddDevice, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "error :" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e(TAG, "resp:" + response);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "设备上报异常err =" + e.getMessage());
        }
    }

    public static void initOssConfig() {
        try {
            ReqConfig req = new ReqConfig();
            req.setAppId("violation_photos");
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            req.setAppCode("1.5.1");
            req.setKeyword("app.oss.cloudStorage");
            // The channel number falls back to "Umeng" when none is stored, and the keyword
            // selects the cloud-storage entry.
            RequestConfig.getData(req, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean bean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Only the first config entry is used; its value is itself a JSON string
                        // that is parsed a second time into CloudStorageConfig.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            String configValue = bean.getData().get(0).getConfigValue();
                            UploadHelper.initAccessKey(new Gson().fromJson(configValue, CloudStorageConfig.class));
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
