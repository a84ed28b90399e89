/*
 * Shows a city screen whose content comes entirely from the activity_city layout; the code only
 * keeps the generated binding, wires the back arrow and styles the system bars.
 */
package com.mirilin.suishoupai.activity;

import android.view.View;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.activity.BaseActivity;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.databinding.ActivityCityBinding;

public class CityActivity extends BaseActivity {

    private ActivityCityBinding binding;

    @Override
    protected void getBinding() {
        // dataBinding comes from BaseActivity; this cast holds only while getLayoutId returns
        // activity_city.
        binding = (ActivityCityBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    /**
     * Left empty because initView already sets the top bar height through findViewById.
     */
    @Override
    protected void initStatusBarHeight() {

    }
}
