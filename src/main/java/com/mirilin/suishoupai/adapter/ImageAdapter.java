/*
 * Same image binding as Image2ListAdapter, but inflating item_image1 and targeting its item_img
 * view.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ImageAdapter(List datas) {
        super(R.layout.item_image1, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // SIZE_ORIGINAL makes Glide decode at the source's dimensions instead of the view's, then
        // center-crop to fill; dontAnimate shows the image without a fade.
        Glide.with(getContext()).load(item
        ).centerCrop().dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(((ImageView) helper.getView(R.id.item_img)));
    }
}
