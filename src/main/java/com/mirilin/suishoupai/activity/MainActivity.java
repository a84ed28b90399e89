/*
 * Home screen that wires fixed buttons to screens, and five city buttons to one detail screen
 * carrying the city index and label.
 */
package com.mirilin.suishoupai.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilin.suishoupai.R;

/**
 * 主页: one button per screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Parallel to CITY_BUTTONS: the same index picks a button and its label, so both arrays must
     * keep equal length and order.
     */
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "更多城市"};
    private static final int[] CITY_BUTTONS = {R.id.main_city_0, R.id.main_city_1, R.id.main_city_2,
            R.id.main_city_3, R.id.main_city_4};
    // Tab asked for by the caller (2 = the welfare tab, sent by SuccessActivity); this plain hub has
    // no tabs, so it only keeps the value.
    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Falls back to 0 when the caller sends no tab extra.
        tab = getIntent().getIntExtra("tab", 0);
        open(R.id.main_case, CaseActivity.class);
        open(R.id.main_city, CityActivity.class);
        open(R.id.main_declare, DeclareActivity.class);
        open(R.id.main_about, AboutUsActivity.class);
        open(R.id.main_feedback, FeedBackResultActivity.class);
        open(R.id.main_vip, RechargeActivity.class);
        open(R.id.main_task, TaskListActivity.class);
        for (int i = 0; i < CITY_BUTTONS.length; i++) {
            // A final copy of the loop index for the lambda; example: the third button sends city
            // 2 and title CITIES[2].
            int city = i;
            findViewById(CITY_BUTTONS[i]).setOnClickListener(v -> {
                Intent intent = new Intent(this, CityDetailActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("title", CITIES[city]);
                startActivity(intent);
            });
        }
    }

    /**
     * Each call adds a click listener that starts the given screen with no extras.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
