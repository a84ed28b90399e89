// Stand-in for the PromptLibrary: a short message laid over the activity (in its decor view) that
// fades in over the view anim duration and goes away 1.5 s later. A new message replaces the last.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PromptDialog {
    private static final long SHOW_MS = 1500;
    private final Activity activity;
    private long viewAnimDuration = 300;
    private TextView shown;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
        viewAnimDuration = duration;
    }

    public void showInfo(String msg) {
        show(msg);
    }

    /**
     * showInfo, showError and showSuccess all show the same plain text here, with no icon, unlike
     * PromptLibrary, which draws a different icon for each kind of message.
     */
    public void showError(String msg) {
        show(msg);
    }

    public void showSuccess(String msg) {
        show(msg);
    }

    private void show(String msg) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(shown);
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        float density = activity.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        text.setBackground(background);
        int pad = (int) (16 * density);
        text.setPadding(pad, pad, pad, pad);
        decor.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        text.setAlpha(0f);
        text.animate().alpha(1f).setDuration(viewAnimDuration);
        shown = text;
        new Handler(Looper.getMainLooper()).postDelayed(() -> decor.removeView(text), viewAnimDuration + SHOW_MS);
    }
}
