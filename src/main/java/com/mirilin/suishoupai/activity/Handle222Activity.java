/*
 * Shows the details of one audited record handed in through the launching intent. It fills in the
 * audit, submit and create times, the type and data fields, the address, the earned value and the
 * city. It also shows a three-column grid of the record's images and, when enabled, a banner ad.
 * Everything is filled once in initView from the Parcelable extra. onClick handles the back arrow
 * and the video container, which opens a bottom-list popup.
 */
package com.mirilin.suishoupai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.adapter.Image1ListAdapter;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.HistoryBean;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.config.InitAdConfig;
import com.mirilin.suishoupai.util.PlatFormAdUtil;

public class Handle222Activity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "HandleActivity";
    private ImageView mBackIv;

    private View mTopbarMy;

    private RoundedImageView mImgHandle;
    private TextView mTitleHandle;
    private TextView mDescHandle;
    private TextView mButtonHandle;
    private TextView mRtTimeHandle;
    private TextView mRtTypeHandle;
    private FrameLayout mFrlAd;

    private RecyclerView mImgRvHandle;
    private RoundedImageView mVideoHandle;
    private RelativeLayout mVideoContainerHandle;
    private TextView mVtTimeHandle;
    private TextView mPlaceHandle;
    private TextView mCarTypeHandle;
    private TextView mCarNumHandle;

    private HistoryBean.RowsBean recordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle222);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        initView();
    }

    private void initView() {
        mTopbarMy = findViewById(R.id.my_topbar);
        StatusBarUtil.setMyBarHeight(mTopbarMy, this);
        mBackIv = findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);

        mImgHandle = findViewById(R.id.handle_img);
        mTitleHandle = findViewById(R.id.handle_title);
        mDescHandle = findViewById(R.id.handle_desc);
        mButtonHandle = findViewById(R.id.handle_button);
        mButtonHandle.setOnClickListener(this);
        mRtTimeHandle = findViewById(R.id.handle_rt_time);
        mRtTypeHandle = findViewById(R.id.handle_rt_type);
        mImgRvHandle = findViewById(R.id.handle_img_rv);
        mVideoHandle = findViewById(R.id.handle_video);

        mVideoContainerHandle = findViewById(R.id.handle_video_container);
        mVideoContainerHandle.setOnClickListener(this);
        mVtTimeHandle = findViewById(R.id.handle_vt_time);
        mPlaceHandle = findViewById(R.id.handle_place);
        mCarTypeHandle = findViewById(R.id.handle_car_type);
        mCarNumHandle = findViewById(R.id.handle_car_num);

        // The launching intent must carry "recordBean": getParcelableExtra returns null otherwise,
        // and the next line dereferences it right away.
        recordBean = getIntent().getParcelableExtra("recordBean");
        // The times are epoch milliseconds formatted by TimeUtils in the device time zone. The
        // audit time uses a long Chinese date pattern and the other two use yyyy-MM-dd HH:mm:ss.
        // For example, 0 in UTC formats as 1970-01-01 00:00:00.
        mButtonHandle.setText("审核通过时间：" + TimeUtils.millis2String(recordBean.getAuditTime(), "yyyy年MM月dd日 HH:mm:ss"));
        mVtTimeHandle.setText(TimeUtils.millis2String(recordBean.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
        mRtTimeHandle.setText(TimeUtils.millis2String(recordBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        mRtTypeHandle.setText(recordBean.getSubmitType());
        mCarTypeHandle.setText(recordBean.getDataType());
        mCarNumHandle.setText(recordBean.getDataMsg());
        mPlaceHandle.setText(recordBean.getSubmitAddress());

        // %d needs an integral value from getProductValue; a non-integer type would throw
        // IllegalFormatConversionException.
        mDescHandle.setText(String.format("获得%d侠力值", recordBean.getProductValue()));
        mTitleHandle.setText(String.format("来自%s的侠客", recordBean.getCity()));
        mFrlAd = findViewById(R.id.ad_frl);
        // A banner is requested into mFrlAd only while InitAdConfig reports the flag open;
        // otherwise no ad request is made.
        if (InitAdConfig.isOpenFlag()) {
            PlatFormAdUtil.getBannerAd(this, "", mFrlAd, false);
        }

        // Three spans lay the images out three per row, so 7 images give rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The adapter is built directly on the record's image list.
        Image1ListAdapter image1ListAdapter = new Image1ListAdapter(recordBean.getImgList());
        mImgRvHandle.setAdapter(image1ListAdapter);
        mImgRvHandle.setLayoutManager(gridLayoutManager);
        mImgRvHandle.setFocusable(true);
        mImgRvHandle.setNestedScrollingEnabled(false);

        image1ListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The video area is hidden and the image grid shown on every open, regardless of what the
        // record holds.
        mVideoContainerHandle.setVisibility(View.GONE);
        mImgRvHandle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the screen through supportFinishAfterTransition, so any exit transition
                // runs first.
                supportFinishAfterTransition();
                break;
            case R.id.handle_video_container:
                // Opens an XPopup bottom list with a single entry, in a light theme over a
                // shadowed background.
                new XPopup.Builder(this)
                        .isDarkTheme(false)
                        .hasShadowBg(true)
                        .asBottomList("选择你的操作", new String[]{"预览",}
                                , new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                    }
                                })
                        .show();
                break;
        }
    }

}
