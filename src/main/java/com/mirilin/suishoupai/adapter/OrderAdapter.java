/*
 * Builds a one-line purchase notice per successful order: masked user name, a randomly chosen time
 * label and the product name.
 */
package com.mirilin.suishoupai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.R;
import com.zsxf.framework.bean.SuccOrderBean;

import java.util.List;
import java.util.Random;

public class OrderAdapter extends BaseQuickAdapter<SuccOrderBean, BaseViewHolder> {

    private String[] times = {"1分钟前", "三分钟前", "五分钟前"};

    public OrderAdapter(int layoutResId, List<SuccOrderBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuccOrderBean item) {
        // The regex masks the middle four of an 11-digit run, e.g. "13812345678" becomes
        // "138****5678"; the time label is re-picked on every bind, so it can change when a row
        // scrolls back into view.
        helper.setText(R.id.desc, item.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") +
                times[new Random().nextInt(times.length)] + "购买了" + item.getName());
    }
}
