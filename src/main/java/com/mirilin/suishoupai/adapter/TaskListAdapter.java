/*
 * Binds each VideoInfoBean to the item_task_list layout, showing only its title in one text view;
 * it has no click handling or per-row state.
 */
package com.mirilin.suishoupai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public TaskListAdapter(List<VideoInfoBean> data) {
        super(R.layout.item_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean item) {
        holder.setText(R.id.item_task_list_title, item.getTitle());
    }
}
