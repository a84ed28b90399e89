/*
 * Robolectric tests of WXPayEntryActivity, fed through the WeChat open SDK's own message path.
 * deliver() wraps a PayResp with the wanted errCode, sends it, takes the started intent and builds
 * the activity from it. Code 0 must finish the page and reload the signed-in user from ApiServer.
 * Codes -1 and -2 show a failure or cancel dialog whose OK button finishes the page. Another code
 * such as -5 finishes at once, shows "支付失败" in the page and opens no dialog.
 */
package com.mirilin.suishoupai.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zsxf.framework.pay.InitPayConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** A paid answer (given only here) closes the page and refreshes the signed-in user. */
    @Test
    public void paidRefreshesTheUser() {
        // addUser returns the new user's token. It is stored as the signed-in user so that the
        // refresh can fetch "小明".
        ResponseUtils.setUserToken(ApiServer.addUser("小明"));
        Activity a = deliver(0);
        assertTrue(a.isFinishing());
        // The name only arrives after a server call, hence the wait.
        TestSupport.await(() -> "小明".equals(ResponseUtils.getUserName()));
    }

    @Test
    public void failedCancelledAndOtherCodes() {
        // -1 is a failed payment and -2 a cancelled one. Each must keep the page open until the
        // dialog's OK.
        for (int code : new int[] {-1, -2}) {
            Activity a = deliver(code);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(TestSupport.texts(d.getWindow().getDecorView()).contains(code == -1 ? "支付失败" : "支付取消"));
            assertFalse(a.isFinishing());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the main looper run for 100 ms so that work queued by the click runs before the
            // check.
            TestSupport.run(100);
            assertTrue(a.isFinishing());
        }
        Activity a = deliver(-5);
        assertTrue(a.isFinishing());
        assertTrue(TestSupport.texts(a.getWindow().getDecorView()).contains("支付失败"));
        // Only the two dialogs from the loop were shown; code -5 opened none.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /** Sends a pay answer to the app the way WeChat does (as WXPayUtil's stand-in builds it). */
    private static Activity deliver(int errCode) {
        PayResp resp = new PayResp();
        // toBundle copies errCode and the other PayResp fields into the bundle that the SDK sends.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The open SDK delivers pay answers to <package>.wxapi.WXPayEntryActivity, so the target
        // is named that way.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + InitPayConfig.WECHAT_APP_ID;
        args.bundle = bundle;
        // Robolectric records the activity start instead of running it; the next line picks up
        // that intent.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with that intent.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }
}
