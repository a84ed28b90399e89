/*
 * Fills the item_class card for each video entry with its title, description and cover image.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public ClassListAdapter(List datas) {
        super(R.layout.item_class, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        helper.setText(R.id.item_class_title, item.getTitle());
        helper.setText(R.id.item_class_desc, item.getDescription());
        // Glide loads the cover asynchronously, center-cropped to fill the image view; the request
        // uses the adapter's context, so it follows that context's lifecycle.
        Glide.with(getContext())
                .load(item.getCoverImage()).centerCrop()
                .into(((ImageView) helper.getView(R.id.item_class_img)));
    }
}
