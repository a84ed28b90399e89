/*
 * Task list screen with a ViewPager of four TaskFragment pages and a TaskTabView whose four tabs
 * are linked to the pager. Tab items and fragments pair by index, so tab 0 shows page 0 and so on;
 * adding a page needs both a fragment and a tab item. The back arrow closes the screen with its
 * exit transition.
 */
package com.mirilin.suishoupai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirilin.suishoupai.BaseActivity;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.fragment.TaskFragment;
import com.mirilin.suishoupai.widget.TaskTabView;

import java.util.ArrayList;

public class TaskListActivity extends BaseActivity {

    private View mTopbarMy;
    private ImageView mBackIv;
    private TextView mShowSetBackTxt;
    private TaskTabView mTabTask;
    private ViewPager mViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<TaskTabView.TabItemView> tabItemViews = new ArrayList<>();
    private FragmentPagerAdapter adapter;


    @Override
    protected void initView() {
        mTopbarMy = findViewById(R.id.my_topbar);
        StatusBarUtil.setMyBarHeight(mTopbarMy, this);
        mBackIv = findViewById(R.id.iv_back);
        mShowSetBackTxt = findViewById(R.id.txt_show_set_back);
        mTabTask = findViewById(R.id.task_tab);
        mViewPager = findViewById(R.id.viewPager);
        mBackIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                TaskListActivity.this.supportFinishAfterTransition();
            }
        });

    }

    @Override
    protected void initData() {
        // The list is rebuilt here, so the adapter serves these four new instances.
        fragments = new ArrayList<>();
        if (fragments == null || fragments.isEmpty() || fragments.size() == 0) {
            fragments.add(new TaskFragment());
            fragments.add(new TaskFragment());
            fragments.add(new TaskFragment());
            fragments.add(new TaskFragment());
        }
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance, so each position keeps the same fragment object.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // A limit of 4 is more than the three other pages, so once created all four fragments stay
        // loaded and none is torn down while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);
        // Every tab uses the same colour set for normal and selected title and background; only
        // the label differs.
        tabItemViews.add(new TaskTabView.TabItemView(this, "任务大厅", R.color.task_tab_title_n, R.color.task_tab_title_s, R.color.task_tab_bg_n, R.color.task_tab_bg_s));
        tabItemViews.add(new TaskTabView.TabItemView(this, "已接单", R.color.task_tab_title_n, R.color.task_tab_title_s, R.color.task_tab_bg_n, R.color.task_tab_bg_s));
        tabItemViews.add(new TaskTabView.TabItemView(this, "审核中", R.color.task_tab_title_n, R.color.task_tab_title_s, R.color.task_tab_bg_n, R.color.task_tab_bg_s));
        tabItemViews.add(new TaskTabView.TabItemView(this, "已完成", R.color.task_tab_title_n, R.color.task_tab_title_s, R.color.task_tab_bg_n, R.color.task_tab_bg_s));
        mTabTask.setTabItemViews(tabItemViews);
        mTabTask.setUpWithViewPager(mViewPager);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_task_list;
    }
}
