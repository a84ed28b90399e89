package com.mirilin.suishoupai;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: sets the layout from initLayout(), then runs initView() and initData() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        initView();
        initData();
    }

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Click listener that ignores a second click arriving within one second of the last one.
     */
    public abstract static class OnSingleClickListener implements View.OnClickListener {
        private static final long MIN_CLICK_DELAY = 1000;
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= MIN_CLICK_DELAY) {
                lastClickTime = now;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);
    }
}
