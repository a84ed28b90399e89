/*
 * Lists purchasable products, showing each product's name and use value in an item_class row.
 */
package com.mirilin.suishoupai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.bean.ProductBean;

import java.util.List;

public class MoneyListAdapter extends BaseQuickAdapter<ProductBean.RowsBean, BaseViewHolder> {

    public MoneyListAdapter(List datas) {
        super(R.layout.item_class, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.RowsBean item) {
        helper.setText(R.id.item_shop_title,item.getName());
        // String.valueOf turns the numeric use value into text, since passing an int to setText
        // would be read as a string resource id.
        helper.setText(R.id.item_shop_num,String.valueOf(item.getUseValue()));
    }
}
