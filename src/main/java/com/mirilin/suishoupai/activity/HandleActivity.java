/*
 * Shows the details and audit result of one violation report passed in through the intent, and
 * lets the user claim a reward or ask for faster handling. initView fills the views from the
 * record, sets up the image grid and an optional banner ad, then calls upLoad, which picks the
 * title, icon and button look from auditStatus, receiveFlag and the remind fields. Button taps
 * pass a shared 3-second click guard, fetch a network time through DateUtils, then call toReceive
 * or toRemind. Those sign the request with that time and, on a success code, update recordBean and
 * call upLoad again so the button shows the new state. recordBean is the shared state every step
 * reads.
 */
package com.mirilin.suishoupai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.adapter.Image1ListAdapter;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.bean.RewardBean;
import com.mirilin.suishoupai.bean.VLbean;
import com.mirilin.suishoupai.bean.ViolationListBean;
import com.mirilin.suishoupai.config.InitAdConfig;
import com.mirilin.suishoupai.util.PlatFormAdUtil;
import com.mirilin.suishoupai.request.RequestGetReward;
import com.mirilin.suishoupai.request.RequestGetViolation;
import com.mirilin.suishoupai.util.DateUtils;
import com.mirilin.suishoupai.util.Md5;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

/**
 * 审核页面信息
 */

public class HandleActivity extends AppCompatActivity implements View.OnClickListener {
  private String TAG = "HandleActivity";
  private View mTopbarMy;
  private ImageView mBackIv;
  private RoundedImageView mImgHandle;
  private TextView mTitleHandle;
  private TextView mDescHandle;
  private SuperTextView mButtonHandle;
  private TextView mRtTimeHandle;
  private TextView mRtTypeHandle;
  private RecyclerView mImgRvHandle;
  private RoundedImageView mVideoHandle;
  private RelativeLayout mVideoContainerHandle;
  private TextView mVtTimeHandle;
  private TextView mPlaceHandle;
  private TextView mCarTypeHandle;
  private TextView mCarNumHandle;
  /**
   * Report record read from the "recordBean" intent extra in initView. Every render and request
   * reads it, and toRemind and toReceive change it before re-rendering, so it must be set before
   * upLoad or onClick run.
   */
  private ViolationListBean.RowsBean recordBean;
  private FrameLayout mFrlAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be inflated before initView looks up views, or each findViewById returns
    // null.
    setContentView(R.layout.activity_handle);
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
    // The extra is read without a null check, so the launching screen must put a parcelable under
    // the key "recordBean"; the setText calls below dereference it at once.
    recordBean = getIntent().getParcelableExtra("recordBean");
    // Submit and create times are epoch milliseconds, shown in the form 2000-01-01 08:00:00.
    mVtTimeHandle.setText(TimeUtils.millis2String(recordBean.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
    mRtTimeHandle.setText(TimeUtils.millis2String(recordBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    mRtTypeHandle.setText(recordBean.getSubmitType());
    mCarTypeHandle.setText(recordBean.getDataType());
    mCarNumHandle.setText(recordBean.getDataMsg());
    mPlaceHandle.setText(recordBean.getSubmitAddress());
    //广告
    mFrlAd = findViewById(R.id.ad_frl);
    // The banner is only requested when the ad switch is on; otherwise the frame stays empty.
    if (InitAdConfig.isOpenFlag()){
      PlatFormAdUtil.getBannerAd(this, "", mFrlAd, false);
    }
    // Three columns, so six images lay out as two rows of three.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    Image1ListAdapter reportImgAdapter = new Image1ListAdapter(recordBean.getImgList());
    mImgRvHandle.setAdapter(reportImgAdapter);
    mImgRvHandle.setLayoutManager(gridLayoutManager);
    mImgRvHandle.setFocusable(true);
    // Nested scrolling is turned off so the grid does not take part in nested scrolling with a
    // parent.
    mImgRvHandle.setNestedScrollingEnabled(false);
    reportImgAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens a full-screen viewer for the tapped image. The transition starts from the tapped
        // cell's ImageView and loads the entry at the same position in the record's image list.
        ImageView iv_img = view.findViewById(R.id.item_report_img);
        new XPopup.Builder(HandleActivity.this).isDestroyOnDismiss(true).asImageViewer(iv_img, recordBean.getImgList().get(position), false,
            Color.parseColor("#f1f1f1"), -1, 0, true, Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher), new OnImageViewerLongPressListener() {
                  @Override
                  public void onLongPressed(BasePopupView popupView, int position) {
                  }
                }
            ).show();
      }
    });
    // The video block is hidden here and only the image grid is shown.
    mVideoContainerHandle.setVisibility(View.GONE);
    mImgRvHandle.setVisibility(View.VISIBLE);
    // Called last, after recordBean and the views are ready, because it reads the audit fields and
    // writes to those views.
    upLoad();
  }

  /**
   * Renders the status from recordBean: 1 means approved, 2 means rejected, and any other value is
   * treated as still in progress. It is also the refresh called after toRemind or toReceive change
   * the record, so it must depend only on recordBean.
   */
  private void upLoad() {
    if (recordBean.getAuditStatus() == 1) {
      mTitleHandle.setText("审核通过");
      mDescHandle.setText("其他：感谢您的路见不平侠义相报");
      Glide.with(this)
          .load(R.mipmap.complete)
          .into(mImgHandle);
      mButtonHandle.setVisibility(View.VISIBLE);
      // receiveFlag 1 means the reward was claimed. The button stays visible but muted, and
      // onClick answers it with a toast.
      if (recordBean.getReceiveFlag() == 1){
        mButtonHandle.setText("奖励已领取");
        mButtonHandle.setTextColor(Color.parseColor("#87BCFF"));
        mButtonHandle.setSolid(Color.parseColor("#4489DC"));
      }else {
        mButtonHandle.setText("领取10侠力值奖励");
        mButtonHandle.setTextColor(Color.parseColor("#FFFFFF"));
        mButtonHandle.setSolid(Color.parseColor("#FE5711"));
      }
    } else if (recordBean.getAuditStatus() == 2) {
      mTitleHandle.setText("审核失败");
      mDescHandle.setText("其他:您好，您的违停举报已收到，但是未能通过审核。感谢您的支持!");
      Glide.with(this)
          .load(R.mipmap.error)
          .into(mImgHandle);
      // Rejected reports get no button, so onClick's handle_button branch is reached only for
      // approved or pending records.
      mButtonHandle.setVisibility(View.GONE);
    } else {
      mTitleHandle.setText("受理中...");
      mDescHandle.setText("我们正在受理您的举报，将在7个工作日反馈结果");
      Glide.with(this)
          .load(R.mipmap.wait)
          .into(mImgHandle);
      mButtonHandle.setVisibility(View.VISIBLE);
      // Only a record reminded at least once with a stored time needs the day check; otherwise the
      // unlock label is shown right away.
      if (recordBean.getRemindTime() != null && recordBean.getRemindNum() > 0) {
        DateUtils dateUtils = new DateUtils();
        // The day comparison uses a time from DateUtils, not the device clock. The label is set in
        // the callback, so until it arrives the button keeps its previous text.
        dateUtils.getDate(new DateUtils.netTimeLister() {
          @Override
          public void Success(long date) {
            // Both times are cut to calendar days. A remindTime of 23:50 and a fetched time of
            // 00:10 the next day give different strings, so a new remind is allowed after only 20
            // minutes.
            String today = TimeUtils.millis2String(date, "yyyy/MM/dd");
            // remindTime is a decimal string of epoch milliseconds, as toRemind writes it, so
            // Long.valueOf parses it; a non-numeric value would throw NumberFormatException.
            String last = TimeUtils.millis2String(Long.valueOf(recordBean.getRemindTime()), "yyyy/MM/dd");
            if (!today.equals(last)) {
              mButtonHandle.setText("解锁加速受理");
              mButtonHandle.setTextColor(Color.parseColor("#5395F8"));
              mButtonHandle.setSolid(Color.parseColor("#FFFFFF"));
            } else {
              mButtonHandle.setText("今日已催促，明日看看");
              mButtonHandle.setTextColor(Color.parseColor("#87BCFF"));
              mButtonHandle.setSolid(Color.parseColor("#4489DC"));
            }
          }
        });
      } else {
        mButtonHandle.setText("解锁加速受理");
        mButtonHandle.setTextColor(Color.parseColor("#5395F8"));
        mButtonHandle.setSolid(Color.parseColor("#FFFFFF"));
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        supportFinishAfterTransition();
        break;
      case R.id.handle_button:
        // Checked before any branch, so even a tap on the already-claimed button counts toward the
        // 3-second window.
        if (isFastClick()){
          ToastUtils.showShort("点击速度过快");
          return;
        }
        if (recordBean.getAuditStatus() == 1) {
          if (recordBean.getReceiveFlag() == 1){
            ToastUtils.showShort("奖励已经获取");
          }else {
            // A fresh network time is fetched for each claim and passed on as both the nonce and
            // the signing input.
            DateUtils dateUtils = new DateUtils();
            dateUtils.getDate(new DateUtils.netTimeLister() {
              @Override
              public void Success(long date) {
                toReceive(date);
              }
            });
          }
        } else {
          DateUtils dateUtils = new DateUtils();
          dateUtils.getDate(new DateUtils.netTimeLister() {
            @Override
            public void Success(long date) {
              // isRemindedOn decides against the fetched time; a remind request is sent only when
              // it returns false.
              if (recordBean.isRemindedOn(date)) ToastUtils.showShort("今日已催促，明日看看");
              else toRemind(date);
            }
          });
        }
        break;
      case R.id.handle_video_container:
        new XPopup.Builder(this).isDarkTheme(false)
            .hasShadowBg(true)
            .asBottomList("选择你的操作", new String[]{"预览"},
                new OnSelectListener() {
                  @Override
                  public void onSelect(int position, String text) {
                  }
                })
            .show();
        break;
    }
  }
  /**
   * Static, so the window is shared by every HandleActivity instance and lasts across leaving and
   * reopening the screen while the process lives.
   */
  private static long lastClickTime;
  /**
   * Returns true for a tap within 3000 ms of the last accepted tap. Blocked taps do not move
   * lastClickTime: taps at 10000, 12000 and 13000 ms give false, true, false. Starting from 0, the
   * first tap passes.
   */
  public static synchronized boolean isFastClick() {
    long time = System.currentTimeMillis();
    if (time - lastClickTime < 3000)
      return true;
    lastClickTime = time;
    return false;
  }

  /**
   * Builds and posts a 10-point reward request. The sign is Md5.md5 over the app id, a fixed digit
   * string and the time, with the sign key as the second argument, and the same time goes out as
   * the nonce.
   */
  private void setAddReward(long date) {
    RewardBean rewardBean = new RewardBean();
    rewardBean.setAppId("YOUR_APP_ID");
    // The channel falls back to a default string when none is stored in preferences.
    rewardBean.setChannelNo(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
    rewardBean.setAppCode("1.5.1");
    rewardBean.setCoinNum(10);
    rewardBean.setCoinType(0);
    rewardBean.setCoinUnit(8);
    rewardBean.setFormType(16);
    rewardBean.setType(7);
    rewardBean.setSign(Md5.md5("YOUR_APP_ID" + "716058" + date, "YOUR_SIGN_KEY"));
    rewardBean.setNonceStr(String.valueOf(date));
    rewardBean.setToken(ResponseUtils.getUserToken());
    RequestGetReward.postData(rewardBean, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        LogUtils.e(e.getMessage());
      }

      @Override
      public void onResponse(String response, int id) {
        String real = ResponseBaseUtils.getRealResponse(response);
        LogUtils.json(real);
        // A null or empty unwrapped body is dropped without any message to the user.
        if (real == null || EmptyUtils.isEmpty(real)) {
        } else {
          Gson gson = new Gson();
          JsonObject jsonObject = gson.fromJson(real, JsonObject.class);
          // code 0 means success; any other code shows the server's msg text.
          if (jsonObject.get("code").getAsInt() == 0) {
            ToastUtils.showShort("侠力值领取成功，加10侠力值");
          } else {
            ToastUtils.showShort(jsonObject.get("msg").getAsString());
          }
        }
      }
    });
  }

  /**
   * Asks the server to speed up this report. The sign covers app id, channel, app code and the
   * time, so the nonce must carry the same date value for the two to match.
   */
  private void toRemind(long date) {
    VLbean vLbean = new VLbean();
    vLbean.setAppId("YOUR_APP_ID");
    vLbean.setChannelNo(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
    vLbean.setAppCode("1.5.1");
    vLbean.setRequestNo(recordBean.getRequestNo());
    vLbean.setPlatform("android");
    vLbean.setSign(Md5.md5("YOUR_APP_ID" + SPUtils.getInstance().getString("app_channel_no", "Umeng") + "1.5.1" + date, "YOUR_SIGN_KEY"));
    vLbean.setNonceStr(String.valueOf(date));
    vLbean.setToken(ResponseUtils.getUserToken());
    RequestGetViolation.VlRemind(vLbean, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        LogUtils.e(e.getMessage());
      }

      @Override
      public void onResponse(String response, int id) {
        String real = ResponseBaseUtils.getRealResponse(response);
        if (real == null || EmptyUtils.isEmpty(real)) {
        } else {
          Gson gson = new Gson();
          JsonObject jsonObject = gson.fromJson(real, JsonObject.class);
          if (jsonObject.get("code").getAsInt() == 0) {
            ToastUtils.showShort(jsonObject.get("msg").getAsString());
            // The record is updated locally instead of reloaded. remindNum goes up and remindTime
            // becomes the request's time, so the following upLoad finds a same-day remind and
            // shows the already-reminded label.
            recordBean.setRemindNum(recordBean.getRemindNum() + 1);
            recordBean.setRemindTime(String.valueOf(date));
            upLoad();
          } else {
            ToastUtils.showShort(jsonObject.get("msg").getAsString());
          }
        }
      }
    });
  }

  /**
   * Claims the approved report's reward with the same signing scheme as toRemind. The success
   * toast shows productValue from the record, while setAddReward's toast uses a fixed 10.
   */
  private void toReceive(long date) {
    VLbean vLbean = new VLbean();
    vLbean.setAppId("YOUR_APP_ID");
    vLbean.setChannelNo(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
    vLbean.setAppCode("1.5.1");
    vLbean.setRequestNo(recordBean.getRequestNo());
    vLbean.setPlatform("android");
    vLbean.setSign(Md5.md5("YOUR_APP_ID" + SPUtils.getInstance().getString("app_channel_no", "Umeng") + "1.5.1" + date, "YOUR_SIGN_KEY"));
    vLbean.setNonceStr(String.valueOf(date));
    vLbean.setToken(ResponseUtils.getUserToken());
    RequestGetViolation.VlReceive(vLbean, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        LogUtils.e(e.getMessage());
        // On a network error the view is re-rendered from the unchanged record, so the button
        // keeps its claim state.
        upLoad();
      }

      @Override
      public void onResponse(String response, int id) {
        String real = ResponseBaseUtils.getRealResponse(response);
        if (real == null || EmptyUtils.isEmpty(real)) {
        } else {
          Gson gson = new Gson();
          JsonObject jsonObject = gson.fromJson(real, JsonObject.class);
          if (jsonObject.get("code").getAsInt() == 0) {
            ToastUtils.showShort(String.format("领取成功，获得%s侠力值", recordBean.getProductValue()));
            // Marking the record claimed and calling upLoad switches the button to the claimed
            // style, so later taps only show a toast.
            recordBean.setReceiveFlag(1);
            upLoad();
          } else {
            ToastUtils.showShort(jsonObject.get("msg").getAsString());
          }
        }
      }
    });
  }
}
