/*
 * Launch screen that first shows the YsDialog prompt and exits the whole app if it is refused.
 * Once accepted, it initialises location and app config and then asks the config service for
 * several switch values. Each reply's first row is saved into SPUtils under a keyword, so later
 * screens read these switches from preferences, not from the network. Only the app.ad.switch reply
 * decides the next step: the value "0" loads a splash ad into mSplashContainer. Any other value,
 * an error or a failed request schedules MainActivity through handler after a delay.
 */
package com.mirilin.suishoupai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirilin.suishoupai.App;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.DeviceUuidFactory;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.config.InitUmConfig;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.mirilin.suishoupai.util.LocationService;
import com.mirilin.suishoupai.util.PlatFormAdUtil;
import com.mirilin.suishoupai.view.YsDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

/**
 * CancelAdapt opts this screen out of AutoSize's screen adaptation.
 */
public class StartActivity extends AppCompatActivity implements CancelAdapt {
    private static final String TAG = "StartActivity";
    private FrameLayout mSplashContainer;
    private Context context;
    private Activity activity;
    private ATSplashAd splashAd;
    /**
     * Created with the activity on the main thread, so its delayed runnables run on the main
     * looper; onDestroy clears every pending one.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        StatusBarUtil.transparencyBar(this);
        mSplashContainer = findViewById(R.id.start_splash_container);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        // context and activity both point at this instance; getConfigData uses context to obtain
        // the device UUID.
        context = this;
        activity = this;
        // Nothing else starts until the dialog reports a result: success runs initData, error
        // exits the app.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
                Log.e(TAG, "success: " + ATSDK.getSDKVersionName());

            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    private void initData() {
        LocationService.get().init(App.getContext());
        InitUmConfig.init(this);
        App.initConfig();
        // The seven setConfig calls are fire-and-forget: each stores its value when its own reply
        // arrives, and none waits for another or holds back checkSplashAd.
        setConfig("app.ad.lock.switch");
        setConfig("app.qq.group.switch");
        setConfig("app.wx.group.switch");
        setConfig("app.frequently.switch");
        setConfig("app.filing.switch");
        setConfig("app.vip.service.protocol");
        setConfig("app.renewal.agreement");

        checkSplashAd();

    }

    /**
     * Three requests run in parallel and finish in any order. Only the app.ad.switch reply, or its
     * failure, chooses between the splash ad and MainActivity, so MainActivity opens once.
     */
    private void checkSplashAd() {
        getConfigData("app.ad.switch");
        getConfigData("app.task.switch");
        getConfigData("app.duihuan.switch");
    }

    /**
     * The 1.5 second delay keeps the splash visible briefly. onDestroy removes a jump that is still
     * pending, so an activity that has already gone starts nothing.
     */
    private void goToMainActivity() {
        //延迟1.5秒后跳转到主页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }, 1500);
    }

    private void toMainActivity() {
        // finish() takes the splash off the back stack, so Back in MainActivity does not return
        // here.
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on handler, including a goToMainActivity
        // jump that has not fired yet.
        handler.removeCallbacksAndMessages(null);
        // Clears the three ad listeners when a splash ad object is held.
        if (splashAd != null) { //释放广告监听
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //开屏页面禁止点击返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Requests one config keyword and routes its reply: app.task.switch and app.duihuan.switch are
     * only saved, while app.ad.switch also chooses between the splash ad and MainActivity. Every
     * failure path (error callback, unsuccessful reply, thrown exception) calls goToMainActivity
     * only for app.ad.switch, so only that request can move the screen on.
     */
    private void getConfigData(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("violation_photos");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));
            reqConfig.setAppCode("1.5.1");
            reqConfig.setKeyword(keyword);
            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String deviceNo = SPUtils.getInstance().getString("app_coid");
            // The device number sent is the saved app_coid when it is non-empty, otherwise the
            // device UUID as a string.
            reqConfig.setDeviceNo(StringUtils.isEmpty(deviceNo) ? deviceUuid : deviceNo);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    if ("app.ad.switch".equals(keyword)) goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, response);
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Defaults used when data is null or empty. For example, an empty list
                        // leaves appSwitch at "-1", which is not "0", so the app goes to
                        // MainActivity with ad type "csjad" and pay switch "-1" saved.
                        String appSwitch = "-1";
                        String adType = "csjad";
                        String payType = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            appSwitch = configBean.getData().get(0).getConfigValue();
                            String rowAdType = configBean.getData().get(0).getAdType();
                            payType = configBean.getData().get(0).getPayType();
                            if(!EmptyUtils.isEmpty(rowAdType)){
                                adType = rowAdType;
                            }
                        }
                        // These two keywords are saved under their own names and return here, so
                        // they never touch the ad or pay keys and never navigate.
                        if ("app.task.switch".equals(keyword)){
                            SPUtils.getInstance().put(keyword, appSwitch);
                            return;
                        }else if ("app.duihuan.switch".equals(keyword)){
                            SPUtils.getInstance().put(keyword, appSwitch);
                            return;
                        }
                        // For app.ad.switch the three derived values are saved under fixed keys
                        // before navigation is decided.
                        SPUtils.getInstance().put("app.ad.switch", appSwitch);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payType);
                        Log.d(TAG, "getAppAdSwitch resutl= " + appSwitch);
                         // Only the exact string "0" shows the splash ad; this method schedules no
                         // jump on that branch.
                         if("0".equals(appSwitch)){
                             PlatFormAdUtil.getStartAd(StartActivity.this,mSplashContainer);
                         }else{
                            goToMainActivity();
                         }
                    } else if ("app.ad.switch".equals(keyword)) {
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or sending the request is handled like a network error.
            if ("app.ad.switch".equals(keyword)) goToMainActivity();
        }
    }

    /**
     * Fetches one config keyword with the user token attached. On a successful reply with rows, it
     * saves the first row's config value under that keyword. Errors are only logged and leave any
     * earlier saved value unchanged.
     */
    public void setConfig(String name) {
        try{
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("violation_photos");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
            reqConfig.setAppCode("1.5.1");
            reqConfig.setKeyword(name);
            reqConfig.setToken(ResponseUtils.getUserToken());
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String value = configBean.getData().get(0).getConfigValue();
                            SPUtils.getInstance().put(name,value);

                            // This keyword also stores its first row's remark under html_url.
                            if(name.equals("app.frequently.switch")){
                                SPUtils.getInstance().put("html_url", configBean.getData().get(0).getRemark());
                            }
                            Log.e(TAG, name + " === " + value);

                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setConfig: " + e);

        }
    }
}
