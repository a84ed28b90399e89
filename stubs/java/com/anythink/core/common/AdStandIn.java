// Stand-in for the TopOn ad SDK: what the stand-in ad formats share (not a TopOn API; the framework's
// AdCommonUtils stand-in uses it too). A load with a non-empty placement or code id fills with a blank
// ad, an empty id gets no fill; every outcome is posted on the main looper, never delivered inside load.
package com.anythink.core.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public final class AdStandIn {
    /** How long a splash stays before it closes itself. */
    public static final long SPLASH_SHOW_MS = 2000;
    /** How long an interstitial or rewarded video stays before it closes itself. */
    public static final long DIALOG_SHOW_MS = 1000;

    private AdStandIn() {
    }

    public static boolean fills(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }

    public static AdError noFill(String placementId) {
        return new AdError("4001", "no fill for placement id '" + placementId + "'");
    }

    public static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** Tells a source-status listener (if any) that the one source was tried and filled (error null) or not. */
    public static void reportSource(ATAdSourceStatusListener listener, ATAdInfo info, AdError error) {
        if (listener == null) {
            return;
        }
        listener.onAdSourceAttempt(info);
        if (error == null) {
            listener.onAdSourceLoadFilled(info);
        } else {
            listener.onAdSourceLoadFail(info, error);
        }
    }

    /** The blank ad: a grey block labelled "广告". */
    public static View blankAd(Context context) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        ad.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return ad;
    }

    /** Shows the blank ad full screen over the activity; the caller dismisses it. */
    public static Dialog showDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(blankAd(activity));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
