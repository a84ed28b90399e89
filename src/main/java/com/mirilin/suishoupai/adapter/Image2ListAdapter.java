/*
 * Shows one image per item in the item_image2 layout, accepting any model object Glide can load.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;

import java.util.List;

public class Image2ListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public Image2ListAdapter(List datas) {
        super(R.layout.item_image2, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The item goes to Glide as a plain Object, so URL strings, Uris, files or resource ids
        // all work; SIZE_ORIGINAL decodes at the source's own size before center-cropping, with no
        // fade.
        Glide.with(getContext()).load(item
        ).centerCrop().dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(((ImageView) helper.getView(R.id.item_report_img)));
    }
}
