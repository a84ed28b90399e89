/*
 * Shows one city's detail, chosen by the city extra, under a title from the title extra, with a
 * lock bar and button that open RechargeActivity. initView picks the content once, while onResume
 * decides again whether to show the lock bar each time the screen returns to the front.
 */
package com.mirilin.suishoupai.activity;

import android.content.Intent;
import android.view.View;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.activity.BaseActivity;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.config.InitAdConfig;
import com.mirilin.suishoupai.databinding.ActivityCityDetailBinding;

public class CityDetailActivity extends BaseActivity {

    private ActivityCityDetailBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityCityDetailBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
        binding.btnLock.setOnClickListener(v -> {
            startActivity(new Intent(this, RechargeActivity.class));
        });
        // Registering a listener makes the container clickable, so taps on it are consumed instead
        // of passing to views behind it.
        binding.topContainer.setOnClickListener(v -> {

        });

    }


    @Override
    protected void initData() {
        binding.title.setText(getIntent().getStringExtra("title"));
    }


    @Override
    protected void initView() {
        // Values 0 to 3 each show one fixed image and hide moreContainer, and 4 does the reverse.
        // A missing extra reads as 0, and any other value leaves both views as the layout declares
        // them.
        int type = getIntent().getIntExtra("city", 0);
        switch (type) {
            case 0:
                binding.moreContainer.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.setImageResource(R.mipmap.beijing1);
                break;
            case 1:
                binding.moreContainer.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.setImageResource(R.mipmap.shanghai1);
                break;
            case 2:
                binding.moreContainer.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.setImageResource(R.mipmap.guangzhou1);
                break;
            case 3:
                binding.moreContainer.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.setImageResource(R.mipmap.shenzhen1);
                break;
            case 4:
                binding.moreContainer.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
                break;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_detail;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown only when the pay flag is on and the user is not a VIP. This is checked again on
        // every resume, so a change made while RechargeActivity was on top applies on return.
        if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
            binding.topContainer.setVisibility(View.VISIBLE);
        } else {
            binding.topContainer.setVisibility(View.GONE);
        }
    }
}
