/*
 * Binds each submitted report row to a card showing its message, submission time, origin city and
 * type tag, plus a nested three-column grid of its images. The grid gets a fresh ImageListAdapter
 * on every bind, and tapping any image opens Handle222Activity with the whole row passed as the
 * "recordBean" extra.
 */
package com.mirilin.suishoupai.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.activity.Handle222Activity;
import com.mirilin.suishoupai.bean.HistoryBean;

import java.util.Date;
import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<HistoryBean.RowsBean, BaseViewHolder> {
    public ClassAdapter(int layoutResId,  List<HistoryBean.RowsBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean.RowsBean item) {
        helper.setText(R.id.item_report_title, item.getSubmitMsg());
        // Submit time is read as epoch milliseconds and rendered with the fixed date-time pattern.
        helper.setText(R.id.item_report_time, TimeUtils.millis2String(item.getSubmitTime(),"yyyy-MM-dd HH:mm:ss"));
        // The city is wrapped in a fixed phrase; a null city is concatenated as the text "null".
        helper.setText(R.id.item_report_place, "来自"+item.getCity()+"的侠客");
        helper.setText(R.id.item_report_type, "#" + item.getSubmitType());
        RecyclerView recyclerView = helper.getView(R.id.report_img_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        ImageListAdapter adapter = new ImageListAdapter(item.getImgList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Not focusable and with nested scrolling off, so the inner grid neither takes focus nor
        // scrolls on its own inside the outer list.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), Handle222Activity.class);
                // The row bean itself travels in the Intent, so its type has to be Serializable or
                // Parcelable for this putExtra call to compile; the tapped position is ignored.
                intent.putExtra("recordBean", item);
                getContext().startActivity(intent);
            }
        });
    }
}
