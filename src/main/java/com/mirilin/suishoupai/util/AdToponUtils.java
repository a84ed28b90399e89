/*
 * Loads ads through the ad SDK and shows them in the caller's activity or containers, in four
 * formats: splash, interstitial, rewarded video and banner. Each show method builds the ad object,
 * attaches listeners and starts a load. An already-ready splash ad is shown without a new load.
 * SDK callbacks are passed to the small listener interfaces declared here, and most other
 * callbacks are only logged. The splash ad and the interstitial are kept in fields so their
 * listeners reach the same object. The interstitial is created once per instance and reloaded on
 * later calls. The reward flag is shared between a rewarded-video call and its listener.
 */
package com.mirilin.suishoupai.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AdToponUtils {
    /**
     * Log tag given to the constructor and used by the splash and interstitial logging.
     * showVideoAd logs with its own TAG parameter instead, and showBanner uses a fixed tag.
     */
    private String TAG;
    /**
     * Reset to false at the start of every showVideoAd call, set by onReward, and read on close to
     * decide whether onSuccess fires. All video calls on one instance share this one flag.
     */
    private boolean isReward = false;
    private Activity activity;
    /**
     * Kept in a field because the splash listener reads it. A second showSplashAd call replaces
     * the object that the earlier listener then sees.
     */
    private ATSplashAd splashAd;
    private Context context;
    /**
     * Created on the first showATInterstitialAd call only, with that call's placementId,
     * scenarioId and listener. Later calls reuse it, so their interstitialListener is never called
     * back.
     */
    private ATInterstitial mInterstitialAd;

    /**
     * activity is used for showing ads and reading display metrics. context is used to build the
     * interstitial and banner objects.
     */
    public AdToponUtils(Activity activity, Context context, String TAG) {
        this.activity = activity;
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * The container's current layout-param width and height are passed to the SDK as pixel sizes.
     * A container sized MATCH_PARENT passes -1 and a WRAP_CONTENT one passes -2, unchanged. The
     * caller continues its flow from onAdDismiss, onAdLoadTimeout, onNoAdError, or onAdLoaded when
     * the load produced no ready ad.
     */
    public void showSplashAd(String placementId, String scenarioId, FrameLayout mSplashContainer, String userId, StartListener startListener) {
        //开屏广告展示代码
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        splashAd = new ATSplashAd(activity, placementId, new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load that ends with no ready ad is reported through onAdLoaded so the caller
                // can move on; nothing is shown. A ready ad is shown only when isTimeout is false.
                // A load flagged as timed out is not shown here, which leaves the caller to act on
                // onAdLoadTimeout.
                if (!splashAd.isAdReady()) {
                    startListener.onAdLoaded(splashAd);
                    return;
                }
                if (!isTimeout) {
                    splashAd.show(activity, mSplashContainer);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                startListener.onAdLoadTimeout(splashAd);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                // A no-fill is reported to the caller after logging, so the caller can leave the
                // splash screen.
                startListener.onNoAdError(splashAd);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i(TAG, "onAdShow:\n" + entity.toString());
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(TAG, "onAdClick:\n" + entity.toString());
            }

            @Override
            public void onAdDismiss(ATAdInfo entity,ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i(TAG, "onAdDismiss type:"+splashAdExtraInfo.getDismissType()+"\n" + entity.toString());
                // Called after a shown splash ad closes. This is the normal path by which the
                // caller learns the splash is finished.
                startListener.onAdDismiss(splashAd);
            }
        },5000,userId);



        // 设置SDK的展示区域宽度和高度。
        Map<String, Object> serviceExtras = new HashMap<>();
        serviceExtras.put("key_width", layoutParams.width); //单位是像素px
        serviceExtras.put("key_height", layoutParams.height);//单位是像素px
        // Set before the load call below, so the size is in place when the request is made.
        splashAd.setLocalExtra(serviceExtras);

        // The scenario entry is recorded for this placement before the ad is shown or loaded.
        ATSplashAd.entryAdScenario(placementId,scenarioId);

        // Per-source bidding and load results are only logged; none reach the caller.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

        // An ad the SDK already holds ready is shown directly, posted on the main thread 10 ms
        // later, and no new load is made. Otherwise loadAd starts a request, and showing happens
        // in onAdLoaded above.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(activity, mSplashContainer);
                }
            }, 10);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    /**
     * Load failure and video-render errors both reach the caller as onNoAdError. A successful load
     * reaches the caller as onAdLoaded, just before show. Closing, clicks and shows are not passed
     * on, so the caller gets no callback when the interstitial is dismissed.
     */
    public void showATInterstitialAd(String placementId, String scenarioId, InterstitialListener interstitialListener) {
        //全屏广告展示代码
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, placementId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // The scenario entry is recorded on every successful load, before the ready
                    // check and show.
                    ATInterstitial.entryAdScenario(placementId, scenarioId);
                    if (mInterstitialAd.isAdReady()) {
                        // The caller is told the ad loaded just before show() is called. A load
                        // that ends with no ready ad gets no callback.
                        interstitialListener.onAdLoaded(mInterstitialAd);
                        mInterstitialAd.show(activity);
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    //Interstitial load fail callback.
                    Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    // The same interstitial object is passed back, so the caller may inspect or
                    // reuse it.
                    interstitialListener.onNoAdError(mInterstitialAd);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    //Called when an ad is clicked
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    //Called when interstitial is showing
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    //Called when a video interstitial starts playing
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                    //Called when video ends
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    //Called when an ad is dismissed
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    //Called when rendering a video interstitial error
                    Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    // A video rendering error is reported as onNoAdError, as a failed load is.
                    interstitialListener.onNoAdError(mInterstitialAd);
                }
            });
        }

        // load() starts before the download and source-status listeners below are attached. Those
        // two listeners are replaced with new instances on every call.
        mInterstitialAd.load();
        // Download progress for app-install ads is logged at error level only; no state is kept
        // and the caller is not told.
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\n"
                        + "onDownloadStart: totalBytes: " + totalBytes + "\n"
                        + "currBytes:" + currBytes + "\n"
                        + "fileName:" + fileName + "\n"
                        + "appName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\n"
                        + "onDownloadUpdate: totalBytes: " + totalBytes + "\n"
                        + "currBytes:" + currBytes + "\n"
                        + "fileName:" + fileName + "\n"
                        + "appName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\n"
                        + "onDownloadPause: totalBytes: " + totalBytes + "\n"
                        + "currBytes:" + currBytes + "\n"
                        + "fileName:" + fileName + "\n"
                        + "appName:" + appName);
            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\n"
                        + "onDownloadFinish: totalBytes: " + totalBytes + "\n"
                        + "fileName:" + fileName + "\n"
                        + "appName:" + appName);
            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\n"
                        + "onDownloadFail: totalBytes: " + totalBytes + "\n"
                        + "currBytes:" + currBytes + "\n"
                        + "fileName:" + fileName + "\n"
                        + "appName:" + appName);
            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\n"
                        + "onInstalled:\n"
                        + "fileName:" + fileName + "\n"
                        + "appName:" + appName);
            }
        });

        // Per-source results for the interstitial are only logged, as for the splash ad.
        mInterstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

    }

    /**
     * onAdLoaded fires only when a loaded ad is ready, right before it is shown. onNoAdError fires
     * on load failure or a video-render error.
     */
    public interface InterstitialListener {
        void onAdLoaded(ATInterstitial mInterstitialAd);

        void onNoAdError(ATInterstitial mInterstitialAd);
    }

    /**
     * onAdLoaded fires only when a load finished without a ready ad, so nothing will be shown.
     * onAdDismiss follows a shown ad closing. onAdLoadTimeout and onNoAdError report the two
     * failure paths.
     */
    public interface StartListener {
        void onAdDismiss(ATSplashAd splashAd);

        void onAdLoadTimeout(ATSplashAd splashAd);

        void onNoAdError(ATSplashAd splashAd);

        void onAdLoaded(ATSplashAd splashAd);
    }

    //激励广告显示
    public void showVideoAd(Activity activity, Context context, String placement, String TAG ,VideoListener videoListener) {

        // The activity, context and TAG parameters shadow the fields of the same names, so this
        // method uses the values passed in. A new reward-video object is built on every call and
        // is not cached. The flow runs from load to onRewardedVideoAdLoaded, which shows the ad,
        // then to onReward, which sets the flag, then to close, which calls onSuccess.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, placement);
        // Each new video starts unrewarded.
        isReward = false;

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:");
                // Only this callback marks the reward earned. A video closed before it fires gives
                // the caller no success.
                isReward = true;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
                // A playback failure shows a toast, but the caller's listener is not called.
                ToastUtils.showShort("广告加载播放失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdClosed:" + "\n"
                        + "isReward============" + isReward);
                // Success is reported once, on close, and only if onReward ran during this call.
                // Closing an unrewarded video produces no callback at all.
                if (videoListener != null && isReward) {
                    videoListener.onSuccess();
                }

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                // If the ad is not ready after loading, nothing is shown and no callback follows.
                if (mRewardVideoAd.isAdReady()) {

                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                // A load failure only shows a toast; videoListener is not called.
                ToastUtils.showShort("广告加载失败");
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Called only after a rewarded video closes with the reward earned.
     */
    public interface VideoListener {
        void onSuccess();
    }



    //    Banner展示
    public void showBanner(String placement, FrameLayout layout) {
        // The banner is as wide as the screen in pixels, for example 1080 on a 1080-pixel-wide
        // display, with wrap-content height. It is added to the layout before loading so it
        // appears in place once filled. Each call adds another banner view to the layout.
        final ATBannerView mBannerView = new ATBannerView(context);

        mBannerView.setPlacementId(placement);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        int mWidth = displayMetrics.widthPixels;
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(mBannerView);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                // The failure is logged under a fixed tag rather than this instance's TAG, and the
                // view stays attached.
                Log.d("PlayActivity", "onBannerFailed:" + adError.getFullErrorInfo());

            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // On close, the banner is removed from whichever parent holds it so the space
                // collapses. A view that is already detached is left alone.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("PlayActivity", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });

        // Loading starts only after the listener is attached, so the first load result reaches it.
        mBannerView.loadAd();
    }

}
