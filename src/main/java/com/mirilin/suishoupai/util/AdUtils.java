/*
 * Asks the platform server for a video ad configuration and, when the server returns usable data,
 * runs that ad through the framework's shared ad helper. If the request errors, the response is
 * not a success, or it carries no data, the caller's onSuccess fires at once, so the feature is
 * used without an ad. When an ad does run, onSuccess fires only on the helper's success callback
 * with a valid reward. Ad failures, errors and timeouts only show a toast.
 */
package com.mirilin.suishoupai.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class AdUtils {


    /**
     * The caller is called back at most once per request, through videoListener.onSuccess. A null
     * listener is allowed and is simply skipped.
     */
    public static void getPlatformAdVideo(Activity activity, Context context, String TAG, VideoListener videoListener) {


        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("video");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            // The channel comes from the saved preference key app_channel_no, with a fixed default
            // when the key is unset.
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
            reqPlatAdBean.setAppCode("1.5.1");

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error shows a toast and still calls onSuccess, so a failed request
                    // never blocks the feature.
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    ToastUtils.showShort("获取广告失败，功能直接使用");
                    if(videoListener!=null){
                        videoListener.onSuccess();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first. The success check and the Gson parse both
                    // work on the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + realResponse);

                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean bean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        // A null bean or null data falls to the else branch below, which unlocks
                        // the feature as if no ad were configured.
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean reqAdParamBean = bean.getData();

                            AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity, null, new AdCallBackListener() {

                                //下面方法为默认回调
                                @Override
                                public void success(String msg) {
                                    Log.d(TAG, "----------- success:----------- ");

                                    Log.d(TAG, "----------- isRewardValid:----------- " + reqAdParamBean.isRewardValid());
                                    // Success alone is not enough. isRewardValid must also be true
                                    // on the same parameter bean at the moment success arrives.
                                    if(videoListener!=null&&reqAdParamBean.isRewardValid()){
                                        videoListener.onSuccess();
                                    }

                                }

                                @Override
                                public void fail(String msg) {
                                    Log.d(TAG, "----------- fail:----------- ");

                                    // Failure, error and timeout only show a toast and never call
                                    // the listener, so the caller stays where it was and may
                                    // retry.
                                    ToastUtils.showShort("广告调用失败，请重试");
                                }

                                @Override
                                public void error(String msg) {
                                    Log.d(TAG, "----------- error:----------- ");
                                    Log.d(TAG, "----------- isRewardValid:----------- " + reqAdParamBean.isRewardValid());

                                    ToastUtils.showShort("广告调用失败，请重试");
                                }

                                @Override
                                public void onTimeout(String msg) {
                                    Log.d(TAG, "----------- onTimeout:----------- ");

                                    ToastUtils.showShort("广告调用超时，请重试");
                                }

                                @Override
                                public void close(String msg) {
                                    // A close with no success reports nothing to the caller.
                                    Log.d(TAG, "----------- close:----------- ");
                                }
                            });
                        } else {
                            ToastUtils.showShort("获取广告失败，功能直接使用");
                            if(videoListener!=null){
                                videoListener.onSuccess();
                            }
                        }
                    } else {
                        ToastUtils.showShort("获取广告失败，功能直接使用");
                        if(videoListener!=null){
                            videoListener.onSuccess();
                        }
                    }



                }
            });
        } catch (Exception e) {
            // An exception thrown while building or sending the request is only logged, and the
            // listener is not called.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }

    }

    public interface VideoListener {
        void onSuccess();
    }

}
