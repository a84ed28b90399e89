/*
 * Lays out daily sign-in rows in three layouts and styles each day by how it compares with the
 * count of already-signed rows. Rows before that count are drawn as signed, the row at the count
 * is highlighted as today's reward when today is not yet signed, and later rows show their reward
 * icon. Both the count and the signed-today flag are fixed when the adapter is built.
 */
package com.mirilin.suishoupai.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.bean.SignBean;

import java.util.List;

public class SignAdapter extends BaseMultiItemQuickAdapter<SignBean.RowsDTO, BaseViewHolder> {
    /**
     * Read from SPUtils once here, so a change to "isSign" after construction is only seen by a
     * new adapter.
     */
    private boolean isSign = SPUtils.getInstance().getBoolean("isSign", false);
    private int signCount;
    private List<SignBean.RowsDTO> list;
    public SignAdapter(List<SignBean.RowsDTO> data) {
        super(data);
        addItemType(1,R.layout.item_sign);
        addItemType(2,R.layout.item_sign_7);
        addItemType(3,R.layout.item_sign_71);
        list = data;
        // Counts rows whose signFlag is "1". For flags "1","1","0", signCount is 2, so positions 0
        // and 1 render as signed; this holds only while signed rows come first in the list.
        for (SignBean.RowsDTO item : list) {
            if (StringUtils.equals(item.getSignFlag(),"1")){
                signCount++;
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, SignBean.RowsDTO item) {
        switch (holder.getItemViewType()){
            case 1:
                if (holder.getAdapterPosition()<signCount){
                    holder.setImageResource(R.id.iv_item_sign_pic, R.mipmap.sign_in);
                }else{
                    holder.setImageResource(R.id.iv_item_sign_pic, R.mipmap.species);
                }
                break;
            case 2:
            case 3:
                if (holder.getAdapterPosition()<signCount){
                    holder.setImageResource(R.id.iv_item_sign_pic, R.mipmap.sign_in);
                }else{
                    holder.setImageResource(R.id.iv_item_sign_pic, R.mipmap.blessing_bag);
                }
                break;
        }

        holder.setText(R.id.tv_item_sign_num, ""+item.getProductValue());
        holder.setText(R.id.tv_item_sign_time, "第" + (holder.getAdapterPosition()+ 1) + "天");

        // For signed positions this sets sign_in again and applies greyed colours, overriding the
        // background and text set for every row above.
        if (holder.getAdapterPosition()<signCount){
            holder.setImageResource(R.id.iv_item_sign_pic, R.mipmap.sign_in);
            holder.setBackgroundResource(R.id.tv_item_sign_container, R.drawable.bg_sign_unselected);
            holder.setTextColor(R.id.tv_item_sign_num, Color.parseColor("#B3B3B3"));
            holder.setTextColor(R.id.tv_item_sign_time, Color.parseColor("#AFB0B0"));
        }else{
            // Only the first unsigned position gets the selected background and white number, and
            // only when today's sign-in has not happened; with signCount 2 that is position 2,
            // labelled day 3.
            if (holder.getLayoutPosition()==signCount&&!isSign){
                holder.setTextColor(R.id.tv_item_sign_time, Color.parseColor("#AFB0B0"));
                holder.setBackgroundResource(R.id.tv_item_sign_container, R.drawable.bg_sign_selected);
                holder.setTextColor(R.id.tv_item_sign_num, Color.parseColor("#FFFFFF"));
            }else{
                holder.setBackgroundResource(R.id.tv_item_sign_container, R.drawable.bg_sign_unselected);
                holder.setTextColor(R.id.tv_item_sign_num, Color.parseColor("#B3B3B3"));
                holder.setTextColor(R.id.tv_item_sign_time, Color.parseColor("#AFB0B0"));
            }
        }
    }
}
