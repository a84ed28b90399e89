/*
 * Shows submitted violation reports as a paged list with audit status, submission time, type tag
 * and a thumbnail grid. Implementing LoadMoreModule turns on the adapter library's load-more
 * support for appending pages. Tapping a thumbnail opens HandleActivity with the whole row as the
 * "recordBean" extra, and a reward view appears only for approved, unclaimed reports.
 */
package com.mirilin.suishoupai.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.activity.HandleActivity;
import com.mirilin.suishoupai.bean.ViolationListBean;

import java.util.List;

public class RecordListAdapter extends BaseQuickAdapter<ViolationListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public RecordListAdapter(List datas) {
        super(R.layout.item_record, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationListBean.RowsBean item) {
        // Status 0, 1 and 2 map to under review, approved and failed review; any other value sets
        // no title, so a recycled row keeps its previous text.
        switch (item.getAuditStatus()){
            case 0:
                helper.setText(R.id.item_record_title,"审核中");
                break;
            case 1:
                helper.setText(R.id.item_record_title,"审核通过");
                break;
            case 2:
                helper.setText(R.id.item_record_title,"审核失败");
                break;
        }
        helper.setText(R.id.item_record_time,TimeUtils.millis2String(item.getSubmitTime(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.item_record_type,"#"+item.getSubmitType());
        RecyclerView recyclerView = helper.getView(R.id.item_record_img_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Image1ListAdapter requests resized thumbnails rather than full-size images.
        Image1ListAdapter adapter = new Image1ListAdapter(item.getImgList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setFocusable(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HandleActivity.class);
                intent.putExtra("recordBean", item);
                getContext().startActivity(intent);
            }
        });
        // true means GONE here: the video container is hidden and the image grid shown for every
        // row.
        helper.setGone(R.id.item_record_video_container, true);
        helper.setGone(R.id.item_record_img_rv, false);

        // The reward view is visible only when status is 1 and the receive flag is not 1; e.g.
        // status 1 with flag 0 shows it, while status 1 with flag 1, or status 0, hides it.
        if (item.getAuditStatus()==1){
            if (item.getReceiveFlag()==1){
                helper.setGone(R.id.item_record_reward,true);
            }else {
                helper.setGone(R.id.item_record_reward,false);
            }
        }else {
            helper.setGone(R.id.item_record_reward,true);
        }

    }
}
