/*
 * Binds report-history rows into a multi-type list: type 1 rows show the submission message,
 * timestamp, city and submit type, plus a nested three-column grid of the row's images. Tapping
 * any image in that grid opens Handle222Activity for the whole report. LoadMoreModule is mixed in
 * so the hosting screen can page more rows into the same adapter.
 */
package com.mirilin.suishoupai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.activity.Handle222Activity;
import com.mirilin.suishoupai.bean.HistoryBean;

import java.util.List;

public class ReportListAdapter extends BaseMultiItemQuickAdapter<HistoryBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    private Activity activity;

    /**
     * Each row's item type picks its layout: type 1 uses item_report and type 2 uses
     * item_report_ad.
     */
    public ReportListAdapter(Activity activity, List<HistoryBean.RowsBean> data) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.item_report);
        addItemType(2, R.layout.item_report_ad);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryBean.RowsBean item) {
        // Only type 1 has a case, so type 2 rows are inflated from the ad layout but get no data
        // bound here.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.item_report_title, item.getSubmitMsg());
                holder.setText(R.id.item_report_time, TimeUtils.millis2String(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                holder.setText(R.id.item_report_place, "来自"+item.getCity()+"的侠客");
                holder.setText(R.id.item_report_type, "#"+item.getSubmitType());
                // A new ImageListAdapter and GridLayoutManager are built on every bind, so a
                // recycled holder always shows the current row's images. Nested scrolling is off
                // so the outer list handles scrolling.
                RecyclerView recyclerView = holder.getView(R.id.report_img_rv);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                ImageListAdapter imageListAdapter = new ImageListAdapter(item.getImgList());
                recyclerView.setAdapter(imageListAdapter);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setFocusable(true);
                recyclerView.setNestedScrollingEnabled(false);
                // The click ignores which image was tapped; it passes the whole report row as the
                // "recordBean" extra.
                imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getContext(), Handle222Activity.class);
                        intent.putExtra("recordBean", item);
                        getContext().startActivity(intent);
                    }
                });
        }
    }
}
