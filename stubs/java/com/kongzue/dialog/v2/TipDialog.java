// Stand-in for Kongzue Dialog v2: a short tip in a small dialog that closes itself, after 3.5 s for
// howLong 1 (SHOW_TIME_LONG) and 2 s otherwise. The type (warning, error, finish) draws no icon here.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

public class TipDialog {

    public static void show(Context context, String tip, int howLong, int type) {
        boolean dark = DialogSettings.tip_theme == 1;
        TextView text = new TextView(context);
        text.setText(tip);
        text.setTextColor(dark ? Color.WHITE : Color.BLACK);
        text.setBackgroundColor(dark ? 0xE6333333 : Color.WHITE);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, howLong == 1 ? 3500 : 2000);
    }
}
