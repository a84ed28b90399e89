/*
 * Robolectric tests of the app's ad helpers (PlatFormAdUtil, AdToponUtils, AdUtils) against the
 * local ApiServer, where putPlatAd sets the config each ad slot answers with. The TopOn classes
 * under stubs fill any non-empty placement id with a blank "广告" ad and post every outcome on the
 * main looper. Each test therefore waits with TestSupport.await, then checks what reached the
 * caller: the shared listener's counters, added views, shown dialogs, toasts and the next started
 * activity. Every test starts from TestSupport.freshServer() and a new plain Activity.
 */
package com.mirilin.suishoupai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.interstitial.api.ATInterstitial;
import com.blankj.utilcode.util.SPUtils;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.activity.MainActivity;
import com.mirilin.suishoupai.activity.StartActivity;
import com.mirilin.suishoupai.bean.ResponseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A TopOn config with the non-empty adCodeId "p1", which the stub formats fill;
     * adFailuresReachTheCaller blanks that id to get no fill.
     */
    private static final String TOPON = "{\"adPlatform\":\"toponad\",\"adAppId\":\"a\",\"adCodeId\":\"p1\",\"remark\":\"k\"}";
    private Activity activity;
    /**
     * Counts listener calls by slot: 0 is success, 1 is error, 2 is close. Tests assert exact
     * counts.
     */
    private final int[] calls = new int[3];
    private final PlatFormAdUtil.AdListener listener = new PlatFormAdUtil.AdListener() {
        public void success() {
            calls[0]++;
        }

        public void error() {
            calls[1]++;
        }

        public void close() {
            calls[2]++;
        }
    };

    @Before
    public void setUp() {
        TestSupport.freshServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a "csjad" config; rewardRule passes rewardValid false to check that a video played
     * with an invalid reward grants nothing.
     */
    private static String csj(String type, boolean reward) {
        return "{\"adPlatform\":\"csjad\",\"adType\":\"" + type + "\",\"adCodeId\":\"c1\",\"rewardValid\":" + reward + "}";
    }

    /**
     * Waits until exactly `dialogs` dialogs have been shown in this test and the latest is no
     * longer showing, so the nth full-screen ad has closed.
     */
    private static void awaitPlayed(int dialogs) {
        TestSupport.await(() -> ShadowDialog.getShownDialogs().size() == dialogs && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * getNextStartedActivity consumes the intent, so the wait only peeks. The start must come from
     * `from` and leave it finishing.
     */
    private static void assertMainOpened(Activity from) {
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** The TopOn splash from the server fills the start screen, and MainActivity opens only after it. */
    @Test
    public void splashAdShowsOnTheStartScreenThenMainOpens() {
        SPUtils.getInstance().put("ysxy", "1");
        ApiServer.putPlatAd("splash", "YOUR_SPLASH_ADSENSE_CODE", TOPON);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        FrameLayout box = start.findViewById(R.id.start_splash_container);
        // Waits for the blank splash in the start screen's container; the stub ATSplashAd keeps it
        // there for SPLASH_SHOW_MS, 2000 ms.
        TestSupport.await(() -> TestSupport.texts(box).contains("广告"));
        // While the splash is showing nothing has started yet, so MainActivity must wait for the
        // dismiss.
        assertNull(shadowOf(start).peekNextStartedActivity());
        assertMainOpened(start);
    }

    /** Code 66 (no splash configured): the built-in ad gets no fill and the start screen still moves on. */
    @Test
    public void splashWithoutConfigStillOpensMain() {
        ApiServer.putPlatAd("splash", "YOUR_SPLASH_ADSENSE_CODE", null);
        // The container is a new FrameLayout that is in no window; no ad fills, so only the move
        // to MainActivity is checked.
        PlatFormAdUtil.getStartAd(activity, new FrameLayout(activity));
        assertMainOpened(activity);
    }

    /** An empty answer: the start screen still moves on, and the pop-up ad shows nothing. */
    @Test
    public void emptyAnswerStillOpensMain() throws Exception {
        // try-with-resources ends the empty answers even when an assertion fails.
        try (AutoCloseable empty = TestSupport.emptyAnswers()) {
            // In these tests a stored "0" means ads are on: adSwitchAndVipRules shows that with no
            // stored switch the video grants at once.
            SPUtils.getInstance().put("app.ad.switch", "0");
            PlatFormAdUtil.getScreenAd(activity, "", false);
            PlatFormAdUtil.getStartAd(activity, new FrameLayout(activity));
            assertMainOpened(activity);
            // The pop-up asked for above must not have shown any dialog.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    /** A video or pop-up ad that gets no fill, or a server that is down, reports an error to its caller. */
    @Test
    public void adFailuresReachTheCaller() {
        SPUtils.getInstance().put("app.ad.switch", "0");
        // With adCodeId emptied the video gets no fill, and error() must run once.
        ApiServer.putPlatAd("video", "YOUR_VIDEO_ADSENSE_CODE", TOPON.replace("p1", ""));
        PlatFormAdUtil.getVideoAd(activity, listener);
        TestSupport.await(() -> calls[1] == 1);
        boolean[] noAd = {false};
        // An empty placement id takes the stub's no-fill path, so onNoAdError is the only call
        // expected.
        new AdToponUtils(activity, activity, "t").showATInterstitialAd("", "", new AdToponUtils.InterstitialListener() {
            public void onAdLoaded(ATInterstitial ad) {
            }

            public void onNoAdError(ATInterstitial ad) {
                noAd[0] = true;
            }
        });
        TestSupport.await(() -> noAd[0]);
        // With the server down the config request itself fails, and the second video must still
        // report error(), bringing the count to 2.
        ApiServer.stop();
        PlatFormAdUtil.getVideoAd(activity, listener);
        TestSupport.await(() -> calls[1] == 2);
        // None of the failures may call success().
        assertEquals(0, calls[0]);
    }

    /** Ads off, or a VIP user: the video grants at once and nothing is asked for; otherwise each ad is asked for. */
    @Test
    public void adSwitchAndVipRules() {
        // The banner and pop-up slots fill. The video slot has no config, so with ads on for a
        // user who is not VIP the video fails.
        ApiServer.putPlatAd("banner", "YOUR_ADSENSE_CODE", TOPON);
        ApiServer.putPlatAd("inscreen", "YOUR_ADSENSE_CODE", TOPON);
        ApiServer.putPlatAd("video", "YOUR_VIDEO_ADSENSE_CODE", null);
        FrameLayout frame = new FrameLayout(activity);
        // Each round asks for all three ads, then sets the state for the next. Round 0 runs with
        // no stored switch (ads off), round 1 with ads on and user type "1" (VIP), round 2 with
        // ads on and type "0".
        for (int i = 0; i < 3; i++) {
            PlatFormAdUtil.getVideoAd(activity, listener);
            PlatFormAdUtil.getBannerAd(activity, "", frame, false);
            PlatFormAdUtil.getScreenAd(activity, "", false);
            SPUtils.getInstance().put("app.ad.switch", "0");
            ResponseUtils.setUserType(i == 0 ? "1" : "0");
        }
        // This is checked right after the loop, with no waiting. Rounds 0 and 1 each granted the
        // video inside the call: 1 + 1 = 2.
        assertEquals(2, calls[0]);
        // Only round 2 asks for ads: its video fails once, its banner fills frame and its pop-up
        // shows a dialog.
        TestSupport.await(() -> calls[1] == 1 && TestSupport.texts(frame).contains("广告") && ShadowDialog.getLatestDialog() != null);
        // One child and one dialog prove that rounds 0 and 1 added no banner or pop-up.
        assertEquals(1, frame.getChildCount());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("广告"));
        // The failed round-2 video granted nothing.
        assertEquals(2, calls[0]);
    }

    /** The reward comes only from a rewarded play: a second TopOn video closed early, or a framework video
     * whose reward is not valid, reports nothing; with no video configured the feature is unlocked. */
    @Test
    public void rewardRule() {
        SPUtils.getInstance().put("app.ad.switch", "0");
        ApiServer.putPlatAd("video", "YOUR_VIDEO_ADSENSE_CODE", TOPON);
        // Through PlatFormAdUtil the TopOn video plays to the end, which the stub reaches after
        // 1000 ms with onReward, giving one success().
        PlatFormAdUtil.getVideoAd(activity, listener);
        awaitPlayed(1);
        assertEquals(1, calls[0]);
        int[] n = {0};
        AdToponUtils topon = new AdToponUtils(activity, activity, "t");
        // The first direct play runs through and grants, so n becomes 1.
        topon.showVideoAd(activity, activity, "p1", "t", () -> n[0]++);
        awaitPlayed(2);
        topon.showVideoAd(activity, activity, "p1", "t", () -> n[0]++);
        TestSupport.await(() -> ShadowDialog.getShownDialogs().size() == 3);
        // Cancelling acts as Back before the play time ends, so the stub ATRewardVideoAd closes
        // without onReward.
        ShadowDialog.getLatestDialog().cancel();
        // Runs 2000 ms, past the 1000 ms play time, so a late reward would have arrived by now; n
        // must stay 1.
        TestSupport.run(2000);
        assertEquals(1, n[0]);

        // The framework video with rewardValid false still plays as dialog 4 but must not grant.
        ApiServer.putPlatAd("video", "YOUR_ADSENSE_CODE", csj("video", false));
        AdUtils.getPlatformAdVideo(activity, activity, "t", () -> n[0]++);
        awaitPlayed(4);
        ApiServer.putPlatAd("video", "YOUR_ADSENSE_CODE", null);
        // With no video config, the feature is granted at once with a toast, making n 2, and no
        // fifth dialog is shown.
        AdUtils.getPlatformAdVideo(activity, activity, "t", () -> n[0]++);
        TestSupport.await(() -> n[0] == 2);
        assertTrue(TestSupport.lastToast().contains("获取广告失败，功能直接使用"));
        assertEquals(4, ShadowDialog.getShownDialogs().size());
    }
}
