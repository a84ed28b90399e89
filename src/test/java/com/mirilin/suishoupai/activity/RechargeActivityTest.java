/*
 * Robolectric tests for the VIP purchase screen. Most tests log in a seeded user with
 * ResponseUtils.setUserToken, open the screen with open (which waits until the price "20" shows),
 * pick products with tapProduct and then pay. started waits for the next activity the app starts,
 * and dialog reads the newest dialog's texts. serve points the app at a server whose user/info
 * reply comes from the userInfo and status fields. tearDown puts both InitPayConfig flags back to
 * true and closes that server.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.wxapi.WXPayEntryActivity;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.ui.PayWebBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private AutoCloseable own;
    /**
     * volatile because the handler threads of the test's own server read these fields while the
     * test thread changes them between resumes.
     */
    private volatile int status;
    private volatile String userInfo;

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @After
    public void tearDown() throws Exception {
        // Both flags are static, so a test that clears one would otherwise change the pay methods
        // offered in later tests.
        InitPayConfig.WX_INIT_FLAG = InitPayConfig.ALI_INIT_FLAG = true;
        if (own != null) {
            own.close();
        }
    }

    @Test
    public void buyingVipWithWeChatStaysUnpaid() {
        ResponseUtils.setUserToken(ApiServer.addUser("张三"));
        Activity a = open();
        TestSupport.await(() -> "张三".equals(text(a, R.id.rechage_user_name)));
        assertEquals("20", text(a, R.id.pay_price));
        assertEquals("优惠金额￥10", text(a, R.id.originalPrice));
        TestSupport.await(() -> TestSupport.texts(a.findViewById(R.id.flipper)).contains("138****5678 购买了年度会员"));
        a.findViewById(R.id.pay_confirm_btn).performClick();
        Intent pay = started();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // Building WXPayEntryActivity from the started intent plays the return from the WeChat
        // step; with no real payment made, it shows the failure dialog and the user stays non-VIP.
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        assertTrue(dialog().contains("支付失败"));
        TestSupport.run(500);
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void renewalProductForcesAlipayAndPayButtonsChooseTheMethod() {
        ResponseUtils.setUserToken(ApiServer.addUser("张三"));
        Activity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.vip_privacy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_dy).getVisibility());
        // Product 3 is a renewal product: it hides the WeChat button, shows the renewal terms and
        // pays through Alipay, whose failure dialog follows the pay tap.
        tapProduct(a, 3);
        assertEquals(View.GONE, a.findViewById(R.id.rechage_wxpay_btn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_dy).getVisibility());
        assertTrue(text(a, R.id.dy_txt).startsWith("体验结束后15元/月"));
        assertEquals("优惠金额￥21", text(a, R.id.originalPrice));
        a.findViewById(R.id.pay_confirm_btn).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialog().contains("支付失败"));
        ShadowDialog.getLatestDialog().dismiss();
        tapProduct(a, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rechage_wxpay_btn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.dy_txt).getVisibility());
        // Tapping Alipay then WeChat leaves WeChat chosen, so the pay tap opens
        // WXPayEntryActivity; choosing Alipay again makes the next pay tap show the failure
        // dialog.
        a.findViewById(R.id.rechage_alipay_btn).performClick();
        a.findViewById(R.id.rechage_wxpay_btn).performClick();
        a.findViewById(R.id.pay_confirm_btn).performClick();
        assertEquals(WXPayEntryActivity.class.getName(), started().getComponent().getClassName());
        a.findViewById(R.id.rechage_alipay_btn).performClick();
        a.findViewById(R.id.pay_confirm_btn).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog().contains("支付失败"));
    }

    /** A price with decimals keeps them in the discount; an order with an H5 address goes to the H5 pay page. */
    @Test
    public void decimalDiscountAndH5Pay() {
        // Adds a fifth product carrying an "mwebUrl"; when it is paid for, that address reaches
        // PayWebBaseActivity as the "url" extra.
        ApiServer.addProduct("{\"productId\":\"1005\",\"name\":\"季度会员\",\"price\":29.9,\"salePrice\":20,"
                + "\"signType\":0,\"singleAmount\":\"20\",\"mwebUrl\":\"https://pay.example/h5\"}");
        ResponseUtils.setUserToken(ApiServer.addUser("张三"));
        Activity a = open();
        tapProduct(a, 4);
        // The list price 29.9 minus the sale price 20 gives 9.9; the decimal is kept rather than
        // rounded away.
        assertEquals("优惠金额￥9.9", text(a, R.id.originalPrice));
        a.findViewById(R.id.pay_confirm_btn).performClick();
        Intent pay = started();
        assertEquals(PayWebBaseActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").startsWith("https://pay.example/h5"));
    }

    /** Before any product arrives, the screen offers only the methods InitPayConfig allows. */
    @Test
    public void payMethodFlags() throws Exception {
        // serve(500) makes every request fail with 500, so no product reaches the screen and the
        // buttons follow only the flags.
        serve(500);
        InitPayConfig.WX_INIT_FLAG = false;
        Activity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.rechage_wxpay_btn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rechage_alipay_btn).getVisibility());
        InitPayConfig.WX_INIT_FLAG = true;
        InitPayConfig.ALI_INIT_FLAG = false;
        a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rechage_wxpay_btn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rechage_alipay_btn).getVisibility());
    }

    @Test
    public void agreementLinksOpenWebView() {
        SPUtils.getInstance().put("app.renewal.agreement", "https://docs.example/r");
        Activity a = open();
        a.findViewById(R.id.btn_dy).performClick();
        // The renewal link opens the URL stored under "app.renewal.agreement". The VIP and privacy
        // links are read through loaded, which opens WebViewActivity from the started intent and
        // waits for its first URL.
        assertEquals("https://docs.example/r", started().getStringExtra("url"));
        a.findViewById(R.id.vip_privacy).performClick();
        Intent vip = started();
        assertEquals("会员服务协议", vip.getStringExtra("title"));
        assertEquals("https://docs.example/doc/vip-service-protocol", loaded(vip));
        a.findViewById(R.id.agreement).performClick();
        // The user agreement link passes a config key rather than a URL.
        assertEquals("app.protocol.url", started().getStringExtra("configKey"));
        a.findViewById(R.id.privacy).performClick();
        assertEquals("https://docs.example/doc/privacy-policy", loaded(started()));
    }

    @Test
    public void payWithoutLoginSignsInInstead() {
        Activity a = open();
        assertEquals("请登录账号", text(a, R.id.rechage_user_name));
        // Without a token, the pay tap logs the user in instead of paying; the checks below show
        // that no pay activity or dialog follows.
        a.findViewById(R.id.pay_confirm_btn).performClick();
        TestSupport.await(() -> "微信用户".equals(ResponseUtils.getUserName()));
        assertTrue(ResponseUtils.isLogin());
        assertEquals("登录成功|", TestSupport.lastToast());
        TestSupport.run(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The refresh shows the days left, the permanent text from 3650 days, and logs out when it fails. */
    @Test
    public void vipDaysPermanentAndFailedRefresh() throws Exception {
        ResponseUtils.setUserToken("t");
        // vip builds a user/info reply that ends this many days from now; 3649 days shows as days
        // left, 3650 as permanent, and user type "0" as the non-VIP text.
        vip("1", 3649);
        serve(200);
        ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class).setup();
        Activity a = c.get();
        TestSupport.await(() -> "会员到期时间还剩3649天".equals(text(a, R.id.rechage_vip_desc)));
        assertEquals("老王", text(a, R.id.rechage_user_name));
        vip("1", 3650);
        c.pause().resume();
        TestSupport.await(() -> "尊敬的永久会员".equals(text(a, R.id.rechage_vip_desc)));
        vip("0", 3650);
        c.pause().resume();
        TestSupport.await(() -> "专享服务 会员特权".equals(text(a, R.id.rechage_vip_desc)));
        // Status 500 makes the user/info refresh on the next resume fail, which logs the user out.
        status = 500;
        c.pause().resume();
        TestSupport.await(() -> !ResponseUtils.isLogin());
    }

    private void vip(String type, int days) {
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + days * 86400000L + 2000));
        userInfo = "{\"code\":\"0\",\"data\":{\"userName\":\"老王\",\"userType\":\"" + type
                + "\",\"endDate\":\"" + end + "\"}}";
    }

    /** Points the app at a server of this test: user/info answers userInfo with the status, all else 500. */
    private void serve(int code) throws Exception {
        status = code;
        own = TestSupport.answering(ex -> {
            // status and userInfo are read as each request arrives, so changes made between
            // resumes apply to the next refresh.
            boolean info = ex.getRequestURI().getPath().endsWith("user/info");
            byte[] out = (info ? userInfo : "{}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(info ? status : 500, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
    }

    private static Activity open() {
        Activity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TestSupport.await(() -> "20".equals(text(a, R.id.pay_price)));
        return a;
    }

    private static void tapProduct(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rechage_rec_view);
        // Scrolling brings the row into being; the wait covers the layout pass that binds it
        // before its container is tapped.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rechage_item_container)
                .performClick();
    }

    private static String loaded(Intent intent) {
        WebView web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.web_view);
        // Waits until the WebView has been asked to load a URL, which need not happen during
        // setup.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static Intent started() {
        Intent[] next = new Intent[1];
        // Polls the application-wide queue, so a start from any activity is seen; each call
        // consumes the intent it returns.
        TestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String dialog() {
        return TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
