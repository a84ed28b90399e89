/*
 * Builds an in-memory list of five identical task entries and shows them in a single-column
 * RecyclerView through TaskListAdapter; initData fills the list and initList wires the layout
 * manager and adapter to the view found in initView.
 */
package com.mirilin.suishoupai.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirilin.suishoupai.BaseFragment;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.adapter.TaskListAdapter;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment {

    private RecyclerView mListRvTask;

    @Override
    protected int layoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View view) {
        // initList dereferences this field, so the view has to be bound here before initList runs.
        mListRvTask = view.findViewById(R.id.task_list_rv);
    }

    @Override
    protected void initData(Context mContext) {
        List<VideoInfoBean> mList = new ArrayList<>();
        VideoInfoBean videoInfoBean = new VideoInfoBean();
        videoInfoBean.setTitle("交通随手拍 好评");
        for (int i = 0; i < 5; i++) {
            // The same object is added five times, so every row shares one instance and a change
            // to it appears in all five.
            mList.add(videoInfoBean);
        }

        initList(mList);
    }

    private void initList(List<VideoInfoBean> mList) {
        // A span count of 1 lays the grid out as one vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mListRvTask.setLayoutManager(layoutManager);
        TaskListAdapter adapter = new TaskListAdapter(mList);
        mListRvTask.setAdapter(adapter);
        mListRvTask.setHasFixedSize(true);
        mListRvTask.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }
}
