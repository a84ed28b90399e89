/*
 * Robolectric tests for the app's device-facing helpers: the start-up device report and
 * storage-key load, the kept install UUID, the permission flow with its denial counter, file-open
 * intents, URL opening and bitmap saving. setUp runs TestSupport.freshServer and builds a plain
 * resumed Activity before each test. Network results arrive through callbacks, so they are polled
 * with TestSupport.await. Dialogs, started intents and toasts are not shown; they are read back
 * through Robolectric shadows.
 */
package com.mirilin.suishoupai.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.activity.StartActivity;
import com.mirilin.suishoupai.util.BitMapUtils;
import com.mirilin.suishoupai.util.PermissionUtil;
import com.mirilin.suishoupai.util.UploadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the server state that
        // TestSupport.freshServer sets up.
        TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        // setup() drives the Activity through create, start and resume, so it can host dialogs and
        // record the activities it starts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** After consent the start-up reports this install (its UUID, the manifest channel) and loads the storage keys. */
    @Test
    public void startUpReportsTheDeviceAndLoadsStorageKeys() {
        // Marks the privacy agreement as accepted. ResponseUtils.isAgreement in AccountRulesTest
        // reads this same "ysxy" key.
        SPUtils.getInstance().put("ysxy", "1");
        UploadHelper.initAccessKey(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The device report and the storage config both arrive asynchronously, so the test waits
        // for both before asserting.
        TestSupport.await(() -> !ApiServer.devices().isEmpty() && UploadHelper.getConfig() != null);
        // With no OAID stored, the report is keyed by the install UUID, so the factory's value
        // finds it in the server's map.
        String uuid = DeviceUuidFactory.getInstance(start).getDeviceUuid().toString();
        JsonObject report = JsonParser.parseString(ApiServer.devices().get(uuid)).getAsJsonObject();
        assertEquals("Umeng", report.get("channelId").getAsString());
        assertEquals("suishoupai-local", UploadHelper.getConfig().getBucketName());
        assertEquals(Color.WHITE, start.getWindow().getStatusBarColor());
        // Bitwise check that the light-status-bar flag is set among the decor view's UI flags,
        // alongside the white bar colour.
        assertTrue((start.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    /** One UUID per install, read back by a new process; a stored OAID is reported as the device number instead. */
    @Test
    public void deviceUuidIsKeptAndOaidWins() throws Exception {
        // The factory caches its singleton in this static field. Clearing it by reflection makes
        // the second getInstance read the UUID back from storage instead of from the cache.
        Field instance = DeviceUuidFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UUID first = DeviceUuidFactory.getInstance(app).getDeviceUuid();
        instance.set(null, null);
        assertEquals(first, DeviceUuidFactory.getInstance(app).getDeviceUuid());
        // Once an OAID is stored under "app_coid", addDevice reports it as the device number, and
        // it becomes the server's key.
        SPUtils.getInstance().put("app_coid", "oaid-1");
        DeviceUtils.addDevice(app);
        TestSupport.await(() -> ApiServer.devices().containsKey("oaid-1"));
    }

    /**
     * Asserts the latest dialog's message and presses its positive button. It then idles the main
     * looper so work posted by the click runs before the caller looks for started activities.
     */
    private void tapOk(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Granted answers at once; each denial through the system request is counted; after two only the settings are offered. */
    @Test
    public void permissionDeniedTwiceOffersTheSettings() throws Exception {
        // Collects each boolean the callback receives, in call order.
        List<Boolean> answers = new ArrayList<>();
        String[] perms = PermissionUtil.permissions;
        shadowOf(app).grantPermissions(perms);
        // With every permission granted the callback answers true at once and no dialog appears.
        PermissionUtil.check(activity, "需要定位权限", "loc_denied", perms, answers::add);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(app).denyPermissions(perms);
        for (int i = 1; i <= 2; i++) {
            PermissionUtil.check(activity, "需要定位权限", "loc_denied", perms, answers::add);
            tapOk("需要定位权限");
            // Confirming the rationale starts a helper activity. Its class is read from the intent
            // and built with that intent, so it can be handed the permission result.
            Intent ask = shadowOf(app).getNextStartedActivity();
            Activity trans = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
            // Request code 1 with both entries denied. The counter under "loc_denied" must then
            // equal the loop index: 1, then 2.
            trans.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertEquals(i, SPUtils.getInstance().getInt("loc_denied"));
        }
        // One true from the granted call, then one false for each counted denial.
        assertEquals(Arrays.asList(true, false, false), answers);
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName()));
        // Registers a resolver for the app-details settings intent, so that intent resolves in the
        // test.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, new ResolveInfo());
        // Third call after two denials: the dialog now offers only the settings. The answer count
        // stays at three, so this path does not call the callback.
        PermissionUtil.check(activity, "需要定位权限", "loc_denied", perms, answers::add);
        tapOk("您已多次拒绝权限申请，需要手动开启权限方可正常使用哦");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(3, answers.size());
    }

    /** The type follows the extension in any case, unknown or none is any type, the file goes through the FileProvider. */
    @Test
    public void openFileIntentTypeByExtension() {
        String[][] cases = {{"IMG.JPG", "image/jpeg"}, {"a.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"a.mp4", "video/mp4"}, {"a.xyz", "*/*"}, {"README", "*/*"}};
        for (String[] c : cases) {
            FileViewer.openFileIntent(app.getFilesDir() + "/" + c[0], app);
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(c[1], view.getType());
            // The path is exposed as a content URI under the provider's files path, with read
            // permission granted.
            assertEquals("content://com.mirilin.suishoupai.provider/files/" + c[0], view.getDataString());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        // An empty path and a path outside the provider's roots both start nothing.
        FileViewer.openFileIntent("", app);
        FileViewer.openFileIntent("/proc/outside.txt", app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Registers a minimal package with the shadow PackageManager, so installed-app checks can see
     * it.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** openUrl: the named app when installed, Taobao for its links, else the browser ("//" becomes http:); a bad url toasts. */
    @Test
    public void openUrlPicksTheAppTaobaoOrTheBrowser() {
        install("com.shop");
        install("com.taobao.taobao");
        assertFalse(UmUtils.isAppInstalled(activity, "com.none"));
        // The named package is installed, so the intent targets the given activity class. The
        // scheme-relative "//" url gets http: in front.
        UmUtils.openUrl(activity, "//item.example/1", "com.shop", "com.shop.Web");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.shop.Web", open.getComponent().getClassName());
        assertEquals("http://item.example/1", open.getDataString());
        // The named app is missing, but this is a Taobao link and com.taobao.taobao is installed,
        // so Taobao's browser activity is chosen.
        UmUtils.openUrl(activity, "https://s.click.taobao.com/2", "com.none", null);
        assertEquals("com.taobao.browser.BrowserActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UmUtils.openUrl(activity, "//item.example/3", "com.none", null);
        open = shadowOf(activity).getNextStartedActivity();
        // Neither case applies, so this is an implicit view intent with no component, left for a
        // browser to handle.
        assertNull(open.getComponent());
        assertEquals("http://item.example/3", open.getDataString());
        // An Application context is also accepted and still starts the view intent.
        UmUtils.openUrl(app, "//item.example/4", "com.none", null);
        assertEquals("http://item.example/4", shadowOf(app).getNextStartedActivity().getDataString());
        // A null url ends in a toast.
        UmUtils.openUrl(activity, null, "com.none", null);
        assertEquals("此商品已失效", ShadowToast.getTextOfLatestToast());
    }

    /** On a fresh install the images folder is made and the picture written there. */
    @Test
    public void saveBitmapWritesIntoImages() {
        // saveBitmap returns the directory it wrote into. A non-empty file there shows that the
        // 4x4 bitmap was actually encoded.
        String dir = BitMapUtils.saveBitmap("shot.jpg", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), app);
        assertTrue(new File(dir, "shot.jpg").length() > 0);
    }
}
