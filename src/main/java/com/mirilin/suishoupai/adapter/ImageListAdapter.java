/*
 * Shows one image per URL string in the item_image layout; ClassAdapter and RecordAdapter use it
 * for their nested three-column grids.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter( List datas) {
        super(R.layout.item_image, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Loads the URL unchanged at original size, unlike Image1ListAdapter, which asks the host
        // for a resized copy; center-crop fills the cell and dontAnimate removes the fade.
        Glide.with(getContext()).load(item).centerCrop().dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(((ImageView) helper.getView(R.id.item_report_img)));
    }
}
