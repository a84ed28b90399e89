/*
 * Binds each video entry to a tile with its title and cover image.
 */
package com.mirilin.suishoupai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.suishoupai.App;
import com.mirilin.suishoupai.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {


    public FindAdapter(int layoutResId, List<VideoInfoBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        helper.setText(R.id.title, item.getTitle());
        // Uses the application context, so the load is tied to the app's lifecycle rather than an
        // activity's, and falls back to the banner mipmap when the cover fails to load.
        Glide.with(App.getContext()).load(item.getCoverImage()).error(R.mipmap.banner).into((ImageView) helper.getView(R.id.img));
    }
}
