package com.mirilin.suishoupai.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base screen for the data-binding pages: binds getLayoutId() as the content view, hands the binding to the
 * subclass through getBinding(), then runs initStatusBarHeight, initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ViewDataBinding dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        getBinding();
        initStatusBarHeight();
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void getBinding();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
