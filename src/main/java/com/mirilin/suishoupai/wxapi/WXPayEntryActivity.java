/*
 * Receives WeChat payment results and closes once the user has seen the outcome. onCreate builds
 * an IWXAPI for InitPayConfig.WECHAT_APP_ID and hands it the launch intent, which calls back onReq
 * or onResp here. onNewIntent does the same for intents sent to an instance that already exists.
 * onResp acts only on pay responses and branches on errCode. Code 0 refreshes login through
 * ResponseUtils.updateLogin, -1 and -2 show a confirm popup, and other codes show an error prompt.
 * Each of these branches sets RESULT_OK.
 */
package com.mirilin.suishoupai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kongzue.dialog.v2.DialogSettings;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.zsxf.framework.pay.InitPayConfig;

import me.leefeng.promptlibrary.PromptDialog;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    /**
     * Set in onCreate; onNewIntent depends on it, since it only runs on an instance that has
     * already been created.
     */
    private IWXAPI api;
    /**
     * Rebuilt on every onResp call and used only by the default branch.
     */
    private PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, InitPayConfig.WECHAT_APP_ID);
        // Parses the intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);

        //打开这个会有毛玻璃效果
        DialogSettings.use_blur = true;
        // These are static fields, so the values hold for every later dialog from this library in
        // the process, not just this activity.
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see the new intent rather than
        // the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(final BaseResp resp) {

        Log.e(TAG, "Rowan = " + resp.toString());
        promptDialog = new PromptDialog(this);
        // Responses of any other type skip every branch, so finish is never called and the
        // activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
            Log.d(TAG, "resp.errCode: " + resp.errCode);
            switch (errCode){
                case 0:
                    Log.d(TAG, "======支付成功======");
                    setResult(RESULT_OK);
                    // The login refresh runs before finish, on success only.
                    ResponseUtils.updateLogin();
                    finish();
                    break;
                case -1:
                    Log.e(TAG, "======支付失败======");
                    setResult(RESULT_OK);
                    // finish waits for the popup's confirm or cancel callback, so the activity
                    // stays on screen until the user dismisses the popup.
                    new XPopup.Builder(this)
                            .asConfirm("提示", "支付失败", "", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            finish();
                                        }
                                    }, false)
                            .show();
                    break;
                case -2:
                    Log.d(TAG, "======支付取消======");
                    setResult(RESULT_OK);
                    // Same popup as the failure case with a different message; either button
                    // closes the activity.
                    new XPopup.Builder(this)
                            .asConfirm("提示", "支付取消", "", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            finish();
                                        }
                                    }, false)
                            .show();
                    break;
                // Any code other than 0, -1 or -2 lands here; finish follows the prompt at once,
                // with no wait for the user.
                default:
                    Log.e(TAG, "======支付失败======");
                    promptDialog.showError("支付失败");
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
