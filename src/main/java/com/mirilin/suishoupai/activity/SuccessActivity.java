/*
 * Result screen that loads the user's report list, keeps its first row as recordBean and styles
 * the submit button by whether that row was already reminded today. Presses on submit are
 * throttled to one per three seconds. A press is refused when no record is loaded or the record
 * was reminded on the current date; otherwise it sends a remind for that row's request number. A
 * successful remind reloads the list, which replaces recordBean and restyles the button through
 * upLoad. The welfare image opens MainActivity on tab 2, and a banner ad is added when
 * InitAdConfig enables it.
 */
package com.mirilin.suishoupai.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.bean.VLListbean;
import com.mirilin.suishoupai.bean.VLbean;
import com.mirilin.suishoupai.bean.ViolationListBean;
import com.mirilin.suishoupai.config.InitAdConfig;
import com.mirilin.suishoupai.util.PlatFormAdUtil;
import com.mirilin.suishoupai.request.RequestGetViolation;
import com.mirilin.suishoupai.util.DateUtils;
import com.mirilin.suishoupai.util.Md5;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

public class SuccessActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "SuccessActivity";
    private ImageView mBackIv;
    private TextView mTitle;
    private View mTopbarMy;
    private SuperTextView mSubmit;
    /**
     * Static, so the 3 second throttle in isFastClick spans every SuccessActivity instance. It
     * starts at 0, so the first press passes.
     */
    private static long lastClickTime;
    private RoundedImageView mWelfare;
    /**
     * Holds the first row of the latest list reply and is replaced on each refresh; toRemind reads
     * its request number.
     */
    private ViolationListBean.RowsBean recordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        initView();

    }

    private void initView() {
        mTopbarMy = findViewById(R.id.my_topbar);
        StatusBarUtil.setMyBarHeight(mTopbarMy, this);
        mBackIv = findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);
        mTitle = findViewById(R.id.title);
        mSubmit = findViewById(R.id.submit);
        mSubmit.setOnClickListener(this);
        mWelfare = findViewById(R.id.welfare);
        mWelfare.setOnClickListener(this);
        // The list is requested with a timestamp from DateUtils and status "-1"; that same
        // timestamp feeds both the sign and the nonce.
        new DateUtils().getDate(date -> getRecordList(date, "-1"));
        FrameLayout layout = findViewById(R.id.ad_frl);
        if (InitAdConfig.isOpenFlag()) {
            PlatFormAdUtil.getBannerAd(this, "", layout, false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            //退出这个Activity
            supportFinishAfterTransition();

        } else if (id == R.id.submit) {
            if (isFastClick()) {
                ToastUtils.showShort("点击速度过快");
                return;
            }
            // recordBean is set only once getRecordList returns at least one row.
            if (recordBean == null) {
                ToastUtils.showShort("暂无举报记录");
                return;
            }
            // A fresh timestamp is fetched for each press, so the today check and the remind
            // request use the same date value.
            new DateUtils().getDate(date -> {
                if (recordBean.isRemindedOn(date)) {
                    ToastUtils.showShort("今日已催促，明日看看");
                } else {
                    toRemind(date);
                }
            });
        } else if (id == R.id.welfare) {
            Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
            intent.putExtra("tab", 2);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Signs the request by joining app id, channel, app code and timestamp in that order and
     * passing the result to Md5.md5 with the key; the timestamp is also sent as the nonce. Only a
     * non-empty reply with at least one row updates recordBean and the button. Errors and empty
     * lists leave the previous state in place.
     */
    private void getRecordList(long timestamp, String status) {
        VLListbean vLbean = new VLListbean();
        vLbean.setAppId("violation_photos");
        vLbean.setChannelNo(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        vLbean.setAppCode("1.5.1");
        vLbean.setPlatform("android");
        vLbean.setSign(Md5.md5("violation_photos" + SPUtils.getInstance().getString("app_channel_no",
                "Umeng")
                + "1.5.1" + timestamp, "YOUR_SIGN_KEY"));
        vLbean.setNonceStr(String.valueOf(timestamp));
        vLbean.setStatus(status);
        vLbean.setToken(ResponseUtils.getUserToken());
        RequestGetViolation.getList(vLbean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                if (!EmptyUtils.isEmpty(realResponse)) {
                    ViolationListBean results = new Gson().fromJson(realResponse, ViolationListBean.class);
                    if (results != null) {
                        if (results.getRows() != null && results.getRows().size() > 0) {
                            recordBean = results.getRows().get(0);
                            upLoad(recordBean);
                        }

                    }
                }

            }
        });
    }

    /**
     * Sends a remind for recordBean's request number, signed the same way as getRecordList, so
     * recordBean must already be set, as onClick checks. Code 0 reloads the list with the same
     * timestamp so the button is restyled from the refreshed row; any other code shows the reply's
     * msg text.
     */
    private void toRemind(long timestamp) {
        VLbean vLbean = new VLbean();
        vLbean.setAppId("violation_photos");
        vLbean.setChannelNo(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        vLbean.setAppCode("1.5.1");
        vLbean.setRequestNo(recordBean.getRequestNo());
        vLbean.setPlatform("android");
        vLbean.setSign(Md5.md5("violation_photos" + SPUtils.getInstance().getString("app_channel_no",
                "Umeng")
                + "1.5.1" + timestamp, "YOUR_SIGN_KEY"));
        vLbean.setNonceStr(String.valueOf(timestamp));
        vLbean.setToken(ResponseUtils.getUserToken());
        RequestGetViolation.VlRemind(vLbean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                LogUtils.json(realResponse);
                if (!EmptyUtils.isEmpty(realResponse)) {
                    JsonObject results = new Gson().fromJson(realResponse, JsonObject.class);
                    int code = results.get("code").getAsInt();
                    if (code == 0) {
                        getRecordList(timestamp, "-1");
                    } else {
                        ToastUtils.showShort(results.get("msg").getAsString());
                    }


                }

            }
        });
    }

    /**
     * Returns true when less than 3000 ms have passed since the last accepted press, and only
     * accepted presses move lastClickTime. Example: a press accepted at 10000 ms makes a press at
     * 12000 fail (2000 < 3000) without resetting the window, so a press at 13000 is accepted.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Shows the reminded style only when remindTime is set, remindNum is above zero, and
     * remindTime read as epoch milliseconds falls on the same yyyy/MM/dd day as the current
     * DateUtils time. Every other case shows the default unlock style. For example, a remindTime
     * from yesterday gives a different day string and the default style.
     */
    private void upLoad(ViolationListBean.RowsBean recordBean) {
        if (recordBean.getRemindTime() != null && recordBean.getRemindNum() > 0) {
            new DateUtils().getDate(date -> {
                String today = TimeUtils.millis2String(date, "yyyy/MM/dd");
                String remindDay = TimeUtils.millis2String(Long.valueOf(recordBean.getRemindTime()), "yyyy/MM/dd");
                if (!today.equals(remindDay)) {
                    mSubmit.setText("解锁加速受理");
                    mSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                    mSubmit.setSolid(Color.parseColor("#4393F4"));

                } else {
                    mSubmit.setText("今日已催促，明日看看");
                    mSubmit.setTextColor(Color.parseColor("#87BCFF"));
                    mSubmit.setSolid(Color.parseColor("#4489DC"));
                }
            });


        } else {
            mSubmit.setText("解锁加速受理");
            mSubmit.setTextColor(Color.parseColor("#FFFFFF"));
            mSubmit.setSolid(Color.parseColor("#4393F4"));
        }
    }

    /**
     * Opens the launcher activity named by the ComponentName in a new task; if that activity
     * cannot be found, a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
