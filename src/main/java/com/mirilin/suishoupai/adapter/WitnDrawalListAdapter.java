/*
 * Lists withdrawal options, showing each product's amount, use value and optional tag badge. One
 * row, held by pos, is drawn in blue highlight colours and every other row in grey; upLoad moves
 * that highlight.
 */
package com.mirilin.suishoupai.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.bean.ProductBean;

import java.util.List;

public class WitnDrawalListAdapter extends BaseQuickAdapter<ProductBean.RowsBean, BaseViewHolder> {
    private int pos = 0;
    public WitnDrawalListAdapter(List<ProductBean.RowsBean> data) {
        super(R.layout.item_with_drawal, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, ProductBean.RowsBean item) {
        // The product value is divided by 100 as a float, so 150 is shown as 1.5.
        holder.setText(R.id.item_with_drawal_money, ""+(Float.valueOf(item.getProductValue())/100));
        holder.setText(R.id.item_with_drawal_num, String.valueOf(item.getUseValue()));
        if(!StringUtils.isEmpty(item.getTags())){
            holder.setGone(R.id.item_with_drawal_icon, false);
            // Each "aa" in the tags becomes a line break, so "xaay" shows as two lines; empty tags
            // hide the badge.
            holder.setText(R.id.item_with_drawal_icon, item.getTags().replaceAll("aa","\n"));
        }else{
            holder.setGone(R.id.item_with_drawal_icon, true);
        }
        // pos starts at 0, so the first row is highlighted until upLoad is called.
        if (pos==holder.getLayoutPosition()){
            holder.itemView.setBackgroundColor(Color.parseColor("#2A95FF"));
            holder.setTextColor(R.id.item_with_drawal_money, Color.parseColor("#FFFFFF"));
            holder.setTextColor(R.id.item_with_drawal_money_unit, Color.parseColor("#FFFFFF"));
            holder.setTextColor(R.id.item_with_drawal_num, Color.parseColor("#83C1FF"));
            holder.setTextColor(R.id.item_with_drawal_num_type, Color.parseColor("#83C1FF"));
        }else{
            holder.itemView.setBackgroundColor(Color.parseColor("#E8E8E8"));
            holder.setTextColor(R.id.item_with_drawal_money, Color.parseColor("#3E3A39"));
            holder.setTextColor(R.id.item_with_drawal_money_unit, Color.parseColor("#3E3A39"));
            holder.setTextColor(R.id.item_with_drawal_num, Color.parseColor("#AFB0B0"));
            holder.setTextColor(R.id.item_with_drawal_num_type, Color.parseColor("#AFB0B0"));
        }
    }
    /**
     * Rebinds every row, which is what clears the old highlight and paints the new one.
     */
    public void upLoad(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }
}
