/*
 * Shows products as a title, a use-value count and a cover image loaded by Glide into item_shop.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.bean.ProductBean;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ProductBean.RowsBean, BaseViewHolder> {

    public ShopListAdapter( List<ProductBean.RowsBean> data) {
        super(R.layout.item_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean.RowsBean item) {
        holder.setText(R.id.item_shop_title, item.getName());
        holder.setText(R.id.item_shop_num, String.valueOf(item.getUseValue()));

        // SIZE_ORIGINAL asks Glide for the full-resolution image, which centerCrop then fits into
        // the view; dontAnimate skips the fade-in.
        Glide.with(getContext())
                .load(item.getCoverImage())
                .centerCrop()
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into((ImageView) holder.getView(R.id.item_shop_img));
    }
}
