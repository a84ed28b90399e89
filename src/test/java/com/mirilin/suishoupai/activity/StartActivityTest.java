/*
 * Drives the launcher StartActivity through first-run consent, later launches, server failure and
 * location lookup, each test against a fresh ApiServer. launch starts the activity with a launcher
 * intent, and answer clicks a button of the latest dialog by its text and drains the main looper.
 * mains waits for MainActivity starts and counts them, so each test can check that startup reaches
 * the main screen exactly once. CityGeocoder is a Robolectric shadow that makes Geocoder return
 * one address whose locality is whatever the test last put in its static city field.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.util.LocationService;
import com.mirilin.suishoupai.util.UploadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void firstLaunchShowsTheConsentDialog() {
        // With no consent stored yet, setup alone brings up the agreement dialog.
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("用户协议与隐私政策"));
    }

    /** Agree: consent stored, device reported, storage keys and the switches cached, splash ad, MainActivity once. */
    @Test
    public void agreeRunsTheStartUpAndReachesMainOnce() {
        // Called with null before launch, so the later assertNotNull on getConfig checks state
        // produced by this startup.
        UploadHelper.initAccessKey(null);
        Activity start = launch();
        // No device is reported before the user agrees.
        assertEquals(0, ApiServer.devices().size());
        answer("同意");
        assertTrue(ResponseUtils.isAgreement());
        assertEquals(1, mains());
        SPUtils sp = SPUtils.getInstance();
        // The eight cached switches are joined in a fixed order and compared in one assertion
        // against what this fresh server hands out.
        assertEquals("1|0|1|0|0|0|0|0", sp.getString("app.ad.lock.switch") + "|" + sp.getString("app.qq.group.switch")
                + "|" + sp.getString("app.wx.group.switch") + "|" + sp.getString("app.frequently.switch")
                + "|" + sp.getString("app.filing.switch") + "|" + sp.getString("app.ad.switch")
                + "|" + sp.getString("app.task.switch") + "|" + sp.getString("app.duihuan.switch"));
        assertEquals("https://docs.example/doc/faq", sp.getString("html_url"));
        assertEquals("https://docs.example/doc/vip-service-protocol", sp.getString("app.vip.service.protocol"));
        assertEquals("https://docs.example/doc/renewal-agreement", sp.getString("app.renewal.agreement"));
        assertEquals(1, ApiServer.devices().size());
        assertNotNull(UploadHelper.getConfig());
        // StartActivity finishes itself once it has handed over to MainActivity.
        assertTrue(start.isFinishing());
    }

    @Test
    public void disagreeExitsAndStartsNothing() {
        Activity start = launch();
        answer("不同意");
        // Three seconds of looper time pass before checking, so a delayed start would have shown
        // up by then.
        TestSupport.run(3000);
        assertTrue(start.isFinishing());
        assertFalse(ResponseUtils.isAgreement());
        assertEquals(0, ApiServer.devices().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Second launch: no dialog, Back ignored; switch "1", a TopOn splash and no ad config ("66") each reach MainActivity once. */
    @Test
    public void laterLaunchesSkipTheDialogAndReachMainOnce() {
        // The first launch stores consent, so every later launch in this test skips the dialog.
        launch();
        answer("同意");
        assertEquals(1, mains());
        ApiServer.putConfig("app.ad.switch", "1", "", "", "");
        Activity start = launch();
        // Shown dialogs add up over the whole test, so a count of one means only the first
        // launch's consent dialog appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // A full Back press (down and up) during the wait must neither finish the screen nor start
        // MainActivity a second time.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(start.isFinishing());
        assertEquals(1, mains());
        assertEquals("1", SPUtils.getInstance().getString("app.ad.switch"));

        ApiServer.putConfig("app.ad.switch", "0", "", "", "");
        // A toponad splash config; the launch must render it into start_splash_container and still
        // reach MainActivity once.
        ApiServer.putPlatAd("splash", "YOUR_SPLASH_ADSENSE_CODE", "{\"adPlatform\":\"toponad\",\"adType\":\"splash\","
                + "\"adAppId\":\"a\",\"adCodeId\":\"topon-splash\",\"remark\":\"k\"}");
        Activity topOn = launch();
        TestSupport.await(() -> TestSupport.texts(topOn.findViewById(R.id.start_splash_container)).contains("广告"));
        assertEquals(1, mains());

        // With the splash config cleared, the launch still has to reach MainActivity once.
        ApiServer.putPlatAd("splash", "YOUR_SPLASH_ADSENSE_CODE", null);
        launch();
        assertEquals(1, mains());
    }

    /** A server that is down, or answers each config request with nothing: MainActivity still opens once. */
    @Test
    public void serverDownStillReachesMainOnce() throws Exception {
        // With the server stopped, consent still leads to MainActivity, and no device gets
        // recorded.
        ApiServer.stop();
        launch();
        answer("同意");
        assertEquals(1, mains());
        assertEquals(0, ApiServer.devices().size());
        // Empty answers last only until the try block closes the handle.
        try (AutoCloseable empty = TestSupport.emptyAnswers()) {
            launch();
            assertEquals(1, mains());
        }
    }

    /** The city is looked up once a location comes (no last fix) or from the last known fix. */
    @Test
    @Config(shadows = CityGeocoder.class)
    public void storesTheCityOfTheLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine-location permission must be granted or no fix can reach the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        CityGeocoder.city = "杭州市";
        launch();
        answer("同意");
        TestSupport.run(500);
        // Before any fix arrives, the city stays at its default text.
        assertEquals("未定位", ResponseUtils.getCity());
        // Delivering a GPS fix triggers the geocode that stores the shadow's city.
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER));
        TestSupport.await(() -> "杭州市".equals(ResponseUtils.getCity()));

        CityGeocoder.city = "宁波市";
        // Sets a last known fix and re-initialises LocationService, so the city comes from that
        // fix without a new update.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER));
        LocationService.get().init(app);
        TestSupport.await(() -> "宁波市".equals(ResponseUtils.getCity()));
    }

    /**
     * The coordinates are not used by CityGeocoder, which ignores its arguments.
     */
    private static Location fix(String provider) {
        Location location = new Location(provider);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        return location;
    }

    private static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    private static void answer(String button) {
        // click returns false when no view has that text, so the assertion fails right away
        // instead of timing out later; idle then runs the work the click queued.
        assertTrue(TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for MainActivity to start, runs the clock past the 1.5 s wait and the splash, counts (takes) its starts. */
    private static int mains() {
        // A one-element array, because the lambda cannot assign a local variable.
        int[] n = {0};
        BooleanSupplier count = () -> {
            // Each queued start is taken off the queue as it is read, so a later call counts only
            // new starts; non-main activities are skipped.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                n[0] += MainActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
            }
            return n[0] > 0;
        };
        // After the first start, 4 s of clock run and the queue is drained again, so a duplicate
        // start would bring the count to 2.
        TestSupport.await(count);
        TestSupport.run(4000);
        count.getAsBoolean();
        return n[0];
    }

    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * volatile so a value the test writes is seen by whichever thread calls getFromLocation.
         */
        static volatile String city;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return List.of(address);
        }
    }
}
