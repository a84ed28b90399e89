/*
 * Exercises the report detail screens and the success screen against a fresh in-process ApiServer.
 * setUp creates a user, installs its token and a banner ad config; record creates a server-side
 * violation and mirrors it into a row; open hands that row to HandleActivity or Handle222Activity
 * through a parcelled intent. The tests then read view text, tap through click or tap, and wait on
 * toasts or text with TestSupport.await. They check the reward claim, reminding once per day, the
 * 3-second click guard, the image viewer and SuccessActivity's remind and welfare buttons. The
 * token and ad config sit in shared static state, so each test needs setUp to have run first.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.bean.HistoryBean;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.bean.ViolationListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    /**
     * Fixed submit time in milliseconds; expected strings are formatted from it with TimeUtils
     * rather than written out, so they follow whatever time zone the test runs in.
     */
    private static final long T = 1714616400000L;
    private String token;

    @Before
    public void setUp() {
        // Starts from an empty server so violations and claimed rewards from an earlier test
        // cannot change what the screens are told.
        TestSupport.freshServer();
        // The new user's token goes into ResponseUtils, so requests from the screens and
        // ApiServer.addViolation both refer to this same user.
        token = ApiServer.addUser("侠客");
        ResponseUtils.setUserToken(token);
        // The ad switch value and the csjad banner config below are the state in which awaitBanner
        // later expects ad_frl to be filled.
        SPUtils.getInstance().put("app.ad.switch", "0");
        ApiServer.putPlatAd("banner", "YOUR_ADSENSE_CODE", "{\"adPlatform\":\"csjad\",\"adType\":\"banner\",\"adCodeId\":\"b1\"}");
    }

    /**
     * The intent is written to a Parcel and read back, so the activity gets a rebuilt copy of the
     * record, as a real launch would. This runs the bean's Parcelable code, and the test's own
     * object keeps its original fields.
     */
    private static <A extends Activity> A open(Class<A> type, Parcelable record) {
        Parcel parcel = Parcel.obtain();
        new Intent(RuntimeEnvironment.getApplication(), type).putExtra("recordBean", record).writeToParcel(parcel, 0);
        // Rewinds to the start, otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /**
     * auditStatus must be a numeric string or parseInt throws; the tests pass "0" (pending), "1"
     * (approved) and "2" (failed). The request number ties the row to the server violation, so a
     * claim or remind from the screen acts on that violation.
     */
    private ViolationListBean.RowsBean record(String auditStatus) {
        ViolationListBean.RowsBean r = new ViolationListBean.RowsBean();
        r.setRequestNo(ApiServer.addViolation(token, auditStatus));
        r.setAuditStatus(Integer.parseInt(auditStatus));
        r.setProductValue(10);
        r.setSubmitTime(T);
        r.setSubmitAddress("北京市东城区");
        r.setImgList(Arrays.asList("https://img.example/1.jpg"));
        return r;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // Zeroes the screen class's static lastClickTime so the 3-second guard never refuses a
        // test's own consecutive taps. Resetting toasts means a later wait can only match a toast
        // raised by this click.
        ReflectionHelpers.setStaticField(a.getClass(), "lastClickTime", 0L);
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    private static void tap(Activity a, int id, String toast) {
        click(a, id);
        TestSupport.await(() -> toasted(toast));
    }

    private static boolean toasted(String text) {
        // Pipe characters are stripped before comparing, and String.valueOf turns a missing toast
        // into "null", which never equals an expected text.
        return String.valueOf(TestSupport.lastToast()).replace("|", "").equals(text);
    }

    private static void awaitText(Activity a, int id, String text) {
        TestSupport.await(() -> text.equals(text(a, id)));
    }

    private static void awaitBanner(Activity a) {
        // The banner counts as shown as soon as ad_frl holds any child view.
        TestSupport.await(() -> ((ViewGroup) a.findViewById(R.id.ad_frl)).getChildCount() > 0);
    }

    /** An approved record receives its reward once; a stale screen hears the server's refusal. */
    @Test
    public void approvedRecordReceivesItsRewardOnce() {
        ViolationListBean.RowsBean r = record("1");
        HandleActivity a = open(HandleActivity.class, r);
        assertEquals("审核通过", text(a, R.id.handle_title));
        assertEquals("领取10侠力值奖励", text(a, R.id.handle_button));
        // The submit time shows up as one whole text entry in the window, formatted with dashes
        // and seconds.
        assertTrue(TestSupport.texts(a.getWindow().getDecorView()).contains(TimeUtils.millis2String(T, "yyyy-MM-dd HH:mm:ss") + "|"));
        assertEquals("北京市东城区", text(a, R.id.handle_place));
        awaitBanner(a);
        // The first tap claims the reward on the server and the button switches to its claimed
        // text.
        tap(a, R.id.handle_button, "领取成功，获得10侠力值");
        assertEquals("奖励已领取", text(a, R.id.handle_button));
        // The same screen now knows the reward is taken and answers with its own message, the one
        // a receiveFlag of 1 also produces.
        tap(a, R.id.handle_button, "奖励已经获取");
        // A new screen built from the unchanged r still offers the claim, so its tap reaches the
        // server, whose refusal text differs from the screen's.
        tap(open(HandleActivity.class, r), R.id.handle_button, "奖励已领取");
    }

    @Test
    public void failedAndPendingRecordsShowTheirState() {
        HandleActivity failed = open(HandleActivity.class, record("2"));
        assertEquals("审核失败", text(failed, R.id.handle_title));
        // A failed audit hides the action button completely (GONE), rather than just disabling it.
        assertEquals(View.GONE, failed.findViewById(R.id.handle_button).getVisibility());
        HandleActivity pending = open(HandleActivity.class, record("0"));
        assertEquals("受理中...", text(pending, R.id.handle_title));
        assertEquals("解锁加速受理", text(pending, R.id.handle_button));
    }

    /** A remind on an earlier day allows one more; after it the same server day refuses. */
    @Test
    public void remindsOncePerServerDay() {
        ViolationListBean.RowsBean r = record("0");
        // One earlier remind stamped exactly one day (86400000 ms) ago means the last remind fell
        // on an earlier day, so one more is allowed.
        r.setRemindNum(1);
        r.setRemindTime(String.valueOf(System.currentTimeMillis() - 86400000L));
        HandleActivity a = open(HandleActivity.class, r);
        // The button text may be set after setup returns, so the test waits for it instead of
        // asserting at once.
        awaitText(a, R.id.handle_button, "解锁加速受理");
        tap(a, R.id.handle_button, "催促成功，已为您加速受理");
        // After a successful remind, both the button text and a repeated tap report the daily
        // limit.
        awaitText(a, R.id.handle_button, "今日已催促，明日看看");
        tap(a, R.id.handle_button, "今日已催促，明日看看");
    }

    /** A second tap within 3 s is refused, one after 3 s goes through; tapping an image opens the viewer. */
    @Test
    public void clickGuardAndImageViewer() throws InterruptedException {
        ViolationListBean.RowsBean r = record("1");
        // receiveFlag 1 makes the screen treat the reward as already claimed without asking the
        // server.
        r.setReceiveFlag(1);
        HandleActivity a = open(HandleActivity.class, r);
        assertEquals("奖励已领取", text(a, R.id.handle_button));
        tap(a, R.id.handle_button, "奖励已经获取");
        // performClick is called directly, without click(), so lastClickTime keeps the previous
        // tap's time and the guard refuses this one.
        a.findViewById(R.id.handle_button).performClick();
        TestSupport.await(() -> toasted("点击速度过快"));
        // The guard is passed by real elapsed time here, so the test sleeps the full 3 s rather
        // than advancing the Robolectric clock.
        Thread.sleep(3000);
        a.findViewById(R.id.handle_button).performClick();
        TestSupport.await(() -> toasted("奖励已经获取"));
        ((RecyclerView) a.findViewById(R.id.handle_img_rv)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Someone's approved report with its times, data, reward, city and image grid. */
    @Test
    public void handle222ShowsTheApprovedReport() {
        // This row is built locally and never sent to the server, because Handle222Activity only
        // displays it.
        HistoryBean.RowsBean h = new HistoryBean.RowsBean();
        // Audit time is one hour and create time one minute after submit, so each of the three
        // time views can be told apart.
        h.setAuditTime(T + 3600000L);
        h.setSubmitTime(T);
        h.setCreateTime(T + 60000L);
        h.setSubmitType("违停");
        h.setDataType("小汽车");
        h.setDataMsg("京A12345");
        h.setSubmitAddress("北京市东城区");
        h.setProductValue(10);
        h.setCity("北京");
        h.setImgList(Arrays.asList("https://img.example/1.jpg", "https://img.example/2.jpg"));
        Handle222Activity a = open(Handle222Activity.class, h);
        // The audit time uses a year/month/day pattern with Chinese characters, unlike the dash
        // format of the other two times.
        assertEquals("审核通过时间：" + TimeUtils.millis2String(T + 3600000L, "yyyy年MM月dd日 HH:mm:ss"), text(a, R.id.handle_button));
        assertEquals(TimeUtils.millis2String(T, "yyyy-MM-dd HH:mm:ss"), text(a, R.id.handle_vt_time));
        assertEquals(TimeUtils.millis2String(T + 60000L, "yyyy-MM-dd HH:mm:ss"), text(a, R.id.handle_rt_time));
        // The six views are joined with "|" so a single assertion compares them in order.
        assertEquals("违停|小汽车|京A12345|北京市东城区|获得10侠力值|来自北京的侠客", String.join("|", text(a, R.id.handle_rt_type),
                text(a, R.id.handle_car_type), text(a, R.id.handle_car_num), text(a, R.id.handle_place),
                text(a, R.id.handle_desc), text(a, R.id.handle_title)));
        // Two image URLs give two children in the image grid.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.handle_img_rv)).getChildCount());
        awaitBanner(a);
    }

    /** The newest record, reminded on an earlier day, is reminded (the older approved one would be refused),
     * then refused the same day. */
    @Test
    public void successRemindsTheNewestRecordAndWelfareOpensMain() {
        // An older approved violation and a newer pending one; the screen must pick the newer one
        // to remind.
        ApiServer.addViolation(token, "1");
        ApiServer.addViolation(token, "0");
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        awaitBanner(a);
        // SuccessActivity loads its record asynchronously into the private recordBean field, read
        // here by reflection.
        TestSupport.await(() -> ReflectionHelpers.getField(a, "recordBean") != null);
        ViolationListBean.RowsBean shown = ReflectionHelpers.getField(a, "recordBean");
        // Changes the screen's own copy so the remind check sees one remind made on an earlier
        // day.
        shown.setRemindNum(1);
        shown.setRemindTime(String.valueOf(System.currentTimeMillis() - 86400000L));
        // click rather than tap, because a successful remind here raises no toast, as the
        // assertNull below checks.
        click(a, R.id.submit);
        awaitText(a, R.id.submit, "今日已催促，明日看看");
        assertNull(TestSupport.lastToast());
        tap(a, R.id.submit, "今日已催促，明日看看");
        // A new SuccessActivity shows the limit straight away, so the remind state comes from the
        // server, not from the first screen.
        SuccessActivity again = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        awaitText(again, R.id.submit, "今日已催促，明日看看");
        again.findViewById(R.id.welfare).performClick();
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The welfare button opens MainActivity on tab 2 and finishes this screen.
        assertEquals(2, main.getIntExtra("tab", 0));
        assertTrue(again.isFinishing());
    }

    @Test
    public void successSubmitBeforeAnyRecordToasts() {
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        // Lets 500 ms of looper time pass so the empty record request completes before the tap.
        TestSupport.run(500);
        tap(a, R.id.submit, "暂无举报记录");
    }
}
