/*
 * Binds locally stored records to report cards: description, formatted date, a fixed place label,
 * a # type tag and a three-column image grid. Unlike ClassAdapter, the grid has no click handler.
 */
package com.mirilin.suishoupai.adapter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.Entity.RecordBean;
import com.mirilin.suishoupai.R;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public RecordAdapter(int layoutResId, List<RecordBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        helper.setText(R.id.item_report_title,item.getDesc());
        // Formats a Date object rather than epoch milliseconds, using the same pattern as
        // ClassAdapter and RecordListAdapter.
        helper.setText(R.id.item_report_time,TimeUtils.date2String(item.getDate(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.item_report_place,"我的侠客记录");
        helper.setText(R.id.item_report_type,"#"+item.getType());
        // The image list must not be null; both the loop and the grid read it.
        // Logs every image path on every bind, which is for debugging only.
        for (String s:item.getImgs()){
            Log.e("===============",item.getDesc()+"=convert: "+s );

        }

        RecyclerView recyclerView = helper.getView(R.id.report_img_rv);
        // A new vertical three-column manager and ImageListAdapter are created on every bind,
        // replacing whatever the recycled row's grid showed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ImageListAdapter adapter = new ImageListAdapter(item.getImgs());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Focus and nested scrolling are turned off so the inner grid neither grabs focus nor
        // scrolls apart from the outer list.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

    }
}
