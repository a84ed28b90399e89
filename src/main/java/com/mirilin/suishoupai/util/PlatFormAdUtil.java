/*
 * Fetches ad placement settings from a remote ad service and shows splash, interstitial, banner,
 * native or rewarded video ads. Each public method fills a ReqPlatAdBean with app id, channel,
 * version and adsense code and sends it through RequestPlatAd.getAdsenseData. The callback unwraps
 * the reply with ResponseBaseUtils, checks success and parses the data into a ReqAdParamBean. It
 * then uses the TopOn SDK when the platform is "toponad" and AdCommonUtils otherwise. Nearly every
 * splash outcome ends in goToMainActivity, which opens MainActivity after one second. The static
 * splashAd and mInterstitialAd keep the last TopOn ads so their listeners can later be detached.
 */
package com.mirilin.suishoupai.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.mirilin.suishoupai.App;
import com.mirilin.suishoupai.activity.MainActivity;
import com.mirilin.suishoupai.base.DeviceUuidFactory;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.config.InitAdConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class PlatFormAdUtil {

    private static final String TAG = "PlatFormAdUtil";
    /**
     * Last interstitial handed back by AdToponUtils in getScreenAd, replaced on each load; destroy
     * detaches its listeners.
     */
    private static ATInterstitial mInterstitialAd;
    /**
     * Last TopOn splash ad from getStartAd; goToMainActivity detaches its listeners before leaving
     * the splash screen.
     */
    private static ATSplashAd splashAd;


    /*********************************************************************************
     * 视频广告加载
     ***********************************************************************************/

    private static void showTopOnVideoAd(final Activity activity, String codeId, final AdListener listener) {
        // A one-element array lets the anonymous listener set the flag. It records whether
        // onReward fired before the ad was closed.
        final boolean[] isReward = {false};
        final ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(activity, codeId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                // The ad is shown as soon as loading finishes, so one call both loads and plays.
                // If the ad is not ready at this point, nothing is shown here.
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // A load failure is reported at once, while playback failures below are only
                // logged.
                listener.error();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdClosed:");
                // The outcome is decided on close. It is success only if onReward fired earlier,
                // so closing before the reward point reports error.
                if (isReward[0]) {
                    listener.success();
                } else {
                    listener.error();
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.e(TAG, "onReward:");
                isReward[0] = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");
            }

        });
        // Loading starts here, and the listener above shows the ad once it arrives.
        mRewardVideoAd.load();
    }

    /**
     * Splash flow: requests splash settings, shows the ad in frameLayout and then moves to
     * MainActivity. Network errors, exceptions, missing data and unknown reply codes all navigate
     * too, so these outcomes also leave the splash screen.
     */
    public static void getStartAd(final Activity activity, final FrameLayout frameLayout) {
        try {
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("splash");
            bean.setAppId("YOUR_APP_ID");
            // The channel comes from SharedPreferences and defaults to huawei here, while
            // getScreenAd and getBannerAd default to xiaomi.
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.5.1");
            //默认单id
            bean.setAdsenseCode("YOUR_SPLASH_ADSENSE_CODE");
            bean.setToken(ResponseUtils.getUserToken());
            String app_coID = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            //使用SP中的
            String spCoId = SPUtils.getInstance().getString("app_coid");
            // The device number is the id saved under app_coid in SharedPreferences. When that is
            // empty, it falls back to the generated device UUID.
            bean.setDeviceNo(StringUtils.isEmpty(spCoId) ? app_coID : spCoId);
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    // A network failure still leaves the splash screen after the usual one-second
                    // delay.
                    goToMainActivity(activity, frameLayout);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped before the success check and the JSON parse, and
                    // both read the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respBean != null && respBean.getData() != null) {
                            ReqAdParamBean data = respBean.getData();
                            // Splash turns off both the download popup and the permission request.
                            // The interstitial and banner success paths turn the popup on instead.
                            data.setDownloadPopup(false);
                            data.setReqPermission(false);
                            //topon跟穿山甲取数据
                            if (StringUtils.equalsIgnoreCase(respBean.getData().getAdPlatform(), "toponad")) {
                                // The personalized status is set before ATSDK.init, as in every
                                // TopOn branch here.
                                ATSDK.setPersonalizedAdStatus(1);//接入TopOn隐私状态
                                // Splash init uses the remark as the key when it is present and
                                // adKey otherwise. The interstitial, banner and video paths pass
                                // the remark alone.
                                ATSDK.init(activity, respBean.getData().getAdAppId(), StringUtils.isEmpty(respBean.getData().getRemark()) ? respBean.getData().getAdKey() : respBean.getData().getRemark());
                                // All four TopOn callbacks store the ad and then navigate, and
                                // storing it lets goToMainActivity detach its listeners.
                                new AdToponUtils(activity,activity,"PlatFormAdUtil").showSplashAd(respBean.getData().getAdCodeId(), respBean.getData().getAdPosition(), frameLayout, respBean.getData().getAdSetting(), new AdToponUtils.StartListener() {
                                    @Override
                                    public void onAdLoaded(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        goToMainActivity(activity, frameLayout);
                                    }

                                    @Override
                                    public void onNoAdError(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        goToMainActivity(activity, frameLayout);
                                    }

                                    @Override
                                    public void onAdLoadTimeout(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        goToMainActivity(activity, frameLayout);
                                    }

                                    @Override
                                    public void onAdDismiss(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        goToMainActivity(activity, frameLayout);
                                    }
                                });
                            } else {
                                // For non-TopOn splash, success, fail, error and timeout each
                                // clear the container and navigate, while close does nothing.
                                AdCommonUtils.sendAdRequest(data, activity, activity, frameLayout, new AdCallBackListener() {
                                    @Override
                                    public void close(String msg) {

                                    }

                                    @Override
                                    public void success(String msg) {
                                        if (frameLayout != null) {
                                            frameLayout.removeAllViews();
                                        }
                                        goToMainActivity(activity, frameLayout);
                                        show("splash success");
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        frameLayout.removeAllViews();
                                        goToMainActivity(activity, frameLayout);
                                        show("splash fail is= " + msg);
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                        frameLayout.removeAllViews();
                                        goToMainActivity(activity, frameLayout);
                                        show("splash error");
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        frameLayout.removeAllViews();
                                        goToMainActivity(activity, frameLayout);
                                        show("splash timeout");
                                    }
                                },false);
                            }

                        } else {
                            goToMainActivity(activity, frameLayout);
                        }
                    } else {
                        // On a non-success reply, the code field chooses the fallback. Code 66
                        // requests a customad splash with no server data, and 77 shows the data
                        // the reply still carries. Any other code skips the ad.
                        RespCommon common = readCommon(realResponse);
                        if ("66".equals(common.getCode())) {
                            ReqAdParamBean data = new ReqAdParamBean();
                            data.setDownloadPopup(false);
                            data.setReqPermission(false);
                            data.setAdType("splash");
                            data.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(data, activity, activity, frameLayout, new AdCallBackListener() {
                                @Override
                                public void success(String msg) {
                                    goToMainActivity(activity, frameLayout);
                                }

                                @Override
                                public void fail(String msg) {
                                    goToMainActivity(activity, frameLayout);
                                }

                                @Override
                                public void error(String msg) {
                                    goToMainActivity(activity, frameLayout);
                                }

                                @Override
                                public void onTimeout(String msg) {
                                    goToMainActivity(activity, frameLayout);
                                }

                                @Override
                                public void close(String msg) {
                                    goToMainActivity(activity, frameLayout);
                                }
                            });
                        } else if ("77".equals(common.getCode())) {
                            // Code 77 data is used as received, without the popup and permission
                            // overrides that the success path applies.
                            RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                            if (respBean != null && respBean.getData() != null) {
                                ReqAdParamBean data = respBean.getData();
                                AdCommonUtils.sendAdRequest(data, activity, activity, frameLayout, new AdCallBackListener() {
                                    @Override
                                    public void close(String msg) {
                                        goToMainActivity(activity, frameLayout);
                                    }

                                    @Override
                                    public void success(String msg) {
                                        goToMainActivity(activity, frameLayout);

                                    }

                                    @Override
                                    public void fail(String msg) {
                                        goToMainActivity(activity, frameLayout);
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                        goToMainActivity(activity, frameLayout);

                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        goToMainActivity(activity, frameLayout);
                                    }
                                });
                            } else {
                                goToMainActivity(activity, frameLayout);
                            }
                        } else {
                            // Any other code goes straight to the main screen.
                            goToMainActivity(activity, frameLayout);
                        }

                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request still navigates, so a setup
            // failure also leaves the splash screen.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            goToMainActivity(activity, frameLayout);
        }
    }

    /**
     * 弹屏广告
     */
    public static void getScreenAd(final Activity activity, String positionId, boolean reqPermission) {
        try {
            // Returns without loading when ads are switched off or the user is a VIP.
            if (!InitAdConfig.isOpenFlag()) {
                return;
            }
            if (ResponseUtils.isVipUser()) {
                return;
            }
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAppCode("1.5.1");
            bean.setAppId("YOUR_APP_ID");
            bean.setAdType("inscreen");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            //默认单id
            bean.setAdsenseCode("YOUR_ADSENSE_CODE");
            bean.setToken(ResponseUtils.getUserToken());

            // A blank positionId leaves the position unset on the request.
            if (!StringUtils.isEmpty(positionId)) {
                bean.setAdPosition(positionId);
            }
            String app_coID = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            //使用SP中的
            String spCoId = SPUtils.getInstance().getString("app_coid");
            bean.setDeviceNo(StringUtils.isEmpty(spCoId) ? app_coID : spCoId);
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                // Network errors are ignored, and no ad is shown.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respBean != null && respBean.getData() != null) {
                            ReqAdParamBean data = respBean.getData();
                            data.setReqPermission(false);
                            data.setDownloadPopup(true);
                            if (StringUtils.equalsIgnoreCase(respBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);//接入TopOn隐私状态
                                ATSDK.init(activity, respBean.getData().getAdAppId(), respBean.getData().getRemark());
                                // Both callbacks keep the interstitial so destroy can later detach
                                // its listeners.
                                new AdToponUtils(activity,activity,"PlatFormAdUtil").showATInterstitialAd(respBean.getData().getAdCodeId(), respBean.getData().getAdPosition(), new AdToponUtils.InterstitialListener() {
                                    @Override
                                    public void onAdLoaded(ATInterstitial atInterstitial) {
                                        mInterstitialAd = atInterstitial;
                                    }

                                    @Override
                                    public void onNoAdError(ATInterstitial atInterstitial) {
                                        mInterstitialAd = atInterstitial;
                                    }
                                });
                            } else {
                                // Passes the application context App.context with the activity and
                                // no container, and forwards the caller's reqPermission.
                                AdCommonUtils.sendAdRequest(data, App.context, activity, null, new AdCallBackListener() {
                                    @Override
                                    public void close(String msg) {

                                    }

                                    @Override
                                    public void success(String msg) {
                                        show("screen:" + msg);
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        show("screen:" + msg);
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                        show("screen:" + errorMsg);
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        show("screen:" + msg);
                                    }
                                }, reqPermission);
                            }

                        }
                    } else {//加载默认广告链接
                        // Only code 66 has a fallback here: a customad interstitial whose
                        // callbacks do nothing. Other codes show nothing.
                        RespCommon common = readCommon(realResponse);
                        if ("66".equals(common.getCode())) {
                            ReqAdParamBean data = new ReqAdParamBean();
                            data.setDownloadPopup(false);
                            data.setReqPermission(false);
                            data.setAdType("inscreen");
                            data.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(data, activity, activity, null, new AdCallBackListener() {
                                @Override
                                public void close(String msg) {

                                }

                                @Override
                                public void success(String msg) {

                                }

                                @Override
                                public void fail(String msg) {

                                }

                                @Override
                                public void error(String errorMsg) {

                                }

                                @Override
                                public void onTimeout(String msg) {

                                }
                            });

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载轮播广告
     *
     * @param activity
     * @param positionId
     * @param frameLayout
     */
    public static void getBannerAd(final Activity activity, String positionId, final FrameLayout frameLayout, boolean reqPermission) {
        // Uses the same ads-off and VIP gating as getScreenAd. Unlike that request, this one sets
        // no token or device number.
        try {
            if (!InitAdConfig.isOpenFlag()) {
                return;
            }
            if (ResponseUtils.isVipUser()) {
                return;
            }
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAppCode("1.5.1");
            bean.setAppId("YOUR_APP_ID");
            bean.setAdType("banner");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            //默认单id
            bean.setAdsenseCode("YOUR_ADSENSE_CODE");
            if (!StringUtils.isEmpty(positionId)) {
                bean.setAdPosition(positionId);
            }
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e("聚合SDK banner", realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respBean != null && respBean.getData() != null) {
                            ReqAdParamBean data = respBean.getData();
                            data.setReqPermission(false);
                            data.setDownloadPopup(true);
                            if (StringUtils.equalsIgnoreCase(respBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);//接入TopOn隐私状态
                                ATSDK.init(activity, respBean.getData().getAdAppId(), respBean.getData().getRemark());
                                // A TopOn banner fills frameLayout directly from the code id
                                // alone, with no listener attached.
                                new AdToponUtils(activity,activity,"PlatFormAdUtil").showBanner(respBean.getData().getAdCodeId(), frameLayout);
                            } else {
                                // For csjad the size is fixed at 340 by 90 before the request, and
                                // other platforms keep the size the server sent.
                                if ("csjad".equals(data.getAdPlatform())) {
                                    data.setWidth(340);
                                    data.setHeight(90);
                                }
                                AdCommonUtils.sendAdRequest(data, App.context, activity, frameLayout, new AdCallBackListener() {
                                    @Override
                                    public void close(String msg) {

                                    }

                                    @Override
                                    public void success(String msg) {
                                        show(msg);
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        show(msg);
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                        show(errorMsg);
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        show(msg);
                                    }
                                }, reqPermission);
                            }

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告信息流广告
     *
     * @param activity
     * @param frameLayout
     */
    public static void getNativeAd(final Activity activity, final FrameLayout frameLayout) {
        // Native feed ad: unlike the other flows, it has no ads-off or VIP check. Errors are only
        // logged.
        try {
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("native");
            bean.setAppId("YOUR_APP_ID");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.5.1");
            //默认单id
            bean.setAdsenseCode("YOUR_ADSENSE_CODE");
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respBean != null && respBean.getData() != null) {
                            ReqAdParamBean data = respBean.getData();
                            // csjad native ads are fixed at 320 by 120.
                            if ("csjad".equals(data.getAdPlatform())) {
                                data.setWidth(320);
                                data.setHeight(120);
                            }
                            // The callback argument is null, so no outcome of this ad is observed
                            // here.
                            AdCommonUtils.sendAdRequest(data, activity, activity, frameLayout, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    /**
     * Rewarded video. When ads are switched off or the user is a VIP, success is reported at once,
     * so the reward is granted with no ad shown. A request error reports error.
     */
    public static void getVideoAd(final Activity activity, AdListener adListener) {
        try {
            if (!InitAdConfig.isOpenFlag()) {
                adListener.success();
                return;
            }
            if (ResponseUtils.isVipUser()) {
                adListener.success();
                return;
            }
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("video");
            bean.setAppId("YOUR_APP_ID");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.5.1");
            //默认单id
            bean.setAdsenseCode("YOUR_VIDEO_ADSENSE_CODE");
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    adListener.error();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respBean != null && respBean.getData() != null) {
                            ReqAdParamBean retparams = respBean.getData();
                            // The platform match here is case-sensitive, while splash,
                            // interstitial and banner compare ignoring case.
                            if ("toponad".equals(retparams.getAdPlatform())) {
                                ATSDK.setPersonalizedAdStatus(1);//接入TopOn隐私状态
                                ATSDK.init(activity, respBean.getData().getAdAppId(), respBean.getData().getRemark());
                                // showTopOnVideoAd loads and plays the ad and reports through the
                                // same adListener.
                                showTopOnVideoAd(activity, respBean.getData().getAdCodeId(), adListener);
                            } else {
                                AdCommonUtils.sendAdRequest(retparams, activity, activity, null, new AdCallBackListener() {
                                    @Override
                                    public void close(String msg) {
                                        // A dismissal is forwarded as close, so callers can tell
                                        // it apart from a failure.
                                        adListener.close();
                                    }

                                    @Override
                                    public void success(String msg) {
                                        // Success is forwarded only when the params report a valid
                                        // reward; otherwise this event reaches the caller as
                                        // nothing at all.
                                        if (retparams.isRewardValid()) {
                                            adListener.success();
                                        }
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        adListener.error();
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                        adListener.error();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        adListener.error();
                                    }
                                }, false);
                            }
                        } else {
                            // Missing data and a failed reply both report error.
                            adListener.error();
                        }
                    } else {
                        adListener.error();
                    }
                }
            });
        } catch (Exception e) {
            // An exception here is only logged, and adListener gets no call.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    /**
     * Posts the work one second later on a Handler bound to the calling thread's looper. It then
     * detaches the splash ad's listeners, opens MainActivity, empties the container and finishes
     * the activity. Each call posts its own delayed navigation.
     */
    public static void goToMainActivity(final Activity activity, final FrameLayout frameLayout) {
        new Handler().postDelayed(() -> {

            // splashAd is only set on the TopOn splash path.
            if (splashAd != null) {
                splashAd.setAdListener(null);
                splashAd.setAdDownloadListener(null);
                splashAd.setAdSourceStatusListener(null);
            }

            activity.startActivity(new Intent(activity, MainActivity.class));
            frameLayout.removeAllViews();
            activity.finish();
        }, 1000);
    }

    /**
     * The code and message of a reply. An empty or malformed reply gives an empty one, whose code
     * matches no branch.
     */
    private static RespCommon readCommon(String response) {
        try {
            RespCommon common = new Gson().fromJson(response, RespCommon.class);
            return common != null ? common : new RespCommon();
        } catch (Exception e) {
            Log.e(TAG, "readCommon: " + e.getMessage());
            return new RespCommon();
        }
    }

    /**
     * Only writes msg to the error log; nothing appears on screen.
     */
    private static void show(final String msg) {

        Log.e(TAG, "show: " + msg);
    }

    /**
     * Detaches the stored interstitial's listeners but leaves the field set and does not touch
     * splashAd.
     */
    public static void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }

    /**
     * Result callback for getVideoAd. Success means the reward was earned or ads were skipped, and
     * error means a request or load failure or an unrewarded TopOn close. Close means a non-TopOn
     * ad was dismissed.
     */
    public interface AdListener {
        void success();

        void error();

        void close();
    }
}
