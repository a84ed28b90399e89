/*
 * Hosts two ImageFragment pages, built with true and false, in a ViewPager whose tabs come from a
 * SlidingTabLayout. initView fills mFragments, attaches MyPagerAdapter, binds the tab layout to
 * the pager with mTitles and selects the first tab.
 */
package com.mirilin.suishoupai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.fragment.ImageFragment;

import java.util.ArrayList;

/**
 * @Description: 案例
 */
public class CaseActivity extends AppCompatActivity implements View.OnClickListener {

    private View mTopbarMy;
    private ImageView mBackIv;
    private SlidingTabLayout m7Tl;
    private ViewPager mVp;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index-aligned with mFragments: the first title labels the page created with true, the second
     * the page created with false.
     */
    private final String[] mTitles = {"成功案例", "失败案例"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        initView();
    }

    private void initView() {
        mTopbarMy = findViewById(R.id.my_topbar);
        StatusBarUtil.setMyBarHeight(mTopbarMy, this);
        mBackIv = findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);
        m7Tl = findViewById(R.id.tl_7);
        mVp = findViewById(R.id.vp);

        // Guards against adding the pair twice if initView runs again on the same instance, which
        // would give the adapter four pages but only two titles.
        if (mFragments.size() <= 0) {
            mFragments.add(new ImageFragment(true));
            mFragments.add(new ImageFragment(false));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(mAdapter);
        m7Tl.setViewPager(mVp, mTitles);
        m7Tl.setCurrentTab(0);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.iv_back:
               supportFinishAfterTransition();
               break;
       }
    }


    /**
     * Pages come straight from mFragments, so getCount follows its size. getPageTitle indexes
     * mTitles with the same position, so every fragment needs a matching title or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
