/*
 * Shows a static declaration page from activity_declare. The code only wires the back arrow to
 * close the screen and sizes the top bar, leaving initData and initView empty.
 */
package com.mirilin.suishoupai.activity;

import android.view.View;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.activity.BaseActivity;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.databinding.ActivityDeclareBinding;

/**
 * @Description: 声明
 */
public class DeclareActivity extends BaseActivity {

    private ActivityDeclareBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityDeclareBinding) dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes myTopbar through the binding, so it needs binding to have been assigned by
        // getBinding first.
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }
}
