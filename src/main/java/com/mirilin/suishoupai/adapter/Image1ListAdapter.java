/*
 * Shows one thumbnail per image URL string in the item_image layout.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;

import java.util.List;

public class Image1ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Image1ListAdapter(List datas) {
        super(R.layout.item_image, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Appends an image-processing query asking the host for a 276 by 368 fill resize at
        // quality 70, so the URL must not already carry a query string; dontAnimate skips the
        // fade-in.
        Glide.with(getContext()).load(item+"?x-oss-process=image/resize,m_fill,w_276,h_368/quality,q_70").centerCrop().dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(((ImageView) helper.getView(R.id.item_report_img)));
    }
}
