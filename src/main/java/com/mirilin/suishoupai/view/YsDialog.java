/*
 * Gates app start on consent: showYsDialog calls the listener's success at once when
 * ResponseUtils.isAgreement() is true; otherwise it shows a modal dialog whose agree button stores
 * "1" under "ysxy" before calling success, while the disagree button calls error.
 */
package com.mirilin.suishoupai.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.mirilin.suishoupai.bean.ResponseUtils;

/**
 * The user agreement and privacy consent dialog, shown until the user has agreed once.
 */
public class YsDialog {

    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Context context, YsDialogListener listener) {
        if (ResponseUtils.isAgreement()) {
            listener.success();
            return;
        }
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user can leave it only through one of its two buttons.
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用随手拍！在使用前，请您仔细阅读并同意《用户协议》和《隐私政策》。"
                        + "我们会在您同意后获取设备信息和位置信息，用于设备识别、所在城市展示及举报服务。"
                        + "不同意将无法使用本应用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    SPUtils.getInstance().put("ysxy", "1");
                    listener.success();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.error())
                .show();
    }
}
