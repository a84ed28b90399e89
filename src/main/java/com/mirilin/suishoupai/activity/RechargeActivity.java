/*
 * Shows a membership recharge screen. It loads the products for sale into a list, lets the user
 * pick one and a payment method, places an order, and launches WeChat (in-app or H5 page) or
 * Alipay payment. After that it refreshes the user profile so the header shows the new membership
 * state. Item clicks, the pay buttons and toPay share three fields: rechageList, currentPosition
 * and payType. The InitPayConfig flags decide which payment buttons can appear and which one is
 * selected by default.
 */
package com.mirilin.suishoupai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.UMShareAPI;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.adapter.RechageProductDataAdapter;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.mirilin.suishoupai.util.LoginUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.PayWebBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 会员充值界面
 */
public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RechangeActivity";
    private Context mcontext;
    private Activity mActivity;
    private FrameLayout  rechage_alipay_btn, rechage_wxpay_btn;
    private ImageView rechage_user_head,ivBack,  rechage_wxpay_img, rechage_alipay_img, recharge_user_vip;
    private TextView rechage_user_name, pay_confirm_btn,pay_price,originalPrice;
    private LinearLayout pay_confirm;
    private TextView rechage_vip_desc;
    private PromptDialog promptDialog;
    private ViewFlipper flipper;// 开通会员滚动条
    private RecyclerView rechageRecView;
    private RechageProductDataAdapter rechageAapter;
    /**
     * Holds the products on offer. The product response replaces it with a new list object, and
     * both item clicks and toPay index into it through currentPosition.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    /**
     * Index into rechageList of the product toPay orders. It stays 0 until an item is clicked, so
     * the first product is ordered by default.
     */
    private int currentPosition = 0; // 当前充值项
    private String userNameString = "开通会员服务"; //用户昵称
    private String vipDescString = "专享服务 会员特权"; //会员状态 VIP 用户
    /**
     * The %s takes the remaining-days string from ResponseUtils.getExpiresDateDays().
     */
    private String vipDaysString = "会员到期时间还剩%s天";
    /**
     * Holds 1 for WeChat and 2 for Alipay, as the onClick cases show. It is sent unchanged as the
     * order's pay type, and updatePayBtnCss overwrites it whenever it is called.
     */
    private int payType = 1; //支付方式
    TextView dyTxt;
    /**
     * Shown only for products whose signType is 1. The %s is filled with the product's single
     * amount.
     */
    private String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // The dialog is used later by toPay to show error prompts.
        promptDialog = new PromptDialog(this);
        //设置动画时间
        promptDialog.setViewAnimDuration(1000);
        StatusBarUtil.setNavbarColor(this);//设置底部导航栏
        StatusBarUtil.setStatusBar(this,R.color.color_FFFFFF);
        mcontext = this;
        mActivity = this;
        // WeChat registration happens here, before any path that can call WXPayUtil.startPay.
        WXPayUtil.registerApp(this);
        flipper = findViewById(R.id.flipper);
        // The flipper starts hidden, but it is still passed below to SuccOrderUtils together with
        // a request for page 1 of 20 successful orders.
        flipper.setVisibility(View.GONE); //隐藏滚动条
        //滚动充值记录
        ReqOrderBean orderBean = new ReqOrderBean();
        orderBean.setAppId("violation_photos");
        orderBean.setPageIndex("1");
        orderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(orderBean, mcontext, flipper);
        // Runs after the flipper request so that all remaining views are bound inside initView.
        initView();
    }

    /**
     * Binds views, starts the product request, wires item selection, fills the header from the
     * stored login state, and picks the default payment method from the InitPayConfig flags.
     */
    private void initView() {
        dyTxt = findViewById(R.id.dy_txt);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);
        rechageRecView = findViewById(R.id.rechage_rec_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rechageAapter = new RechageProductDataAdapter(this, rechageList);
        //加载网络数据
        getProductDataList();
        rechageRecView.setLayoutManager(layoutManager);
        rechageRecView.setAdapter(rechageAapter);
        // The bounds check ignores positions outside the current list. When a product is selected,
        // the price text is updated. For signType 1 the WeChat button is hidden and Alipay is
        // chosen if it is enabled; otherwise WeChat is shown again when either WeChat mode is on.
        // Finally show(position) runs, and because it calls updatePayBtnCss, payType ends as 2 for
        // signType 1 and 1 for every other product.
        rechageAapter.setOnItemClickListener(position -> {
            try {
                if (position >= 0 && position < rechageList.size()) {
                    currentPosition = position;
                    RechageBean item = rechageList.get(position);
                    updatePriceDesc(item);
                    // getSignType() can return null, so it is null-checked before being compared
                    // with 1 here.
                    if(item.getSignType() != null && item.getSignType() == 1) {
                        rechage_wxpay_btn.setVisibility(View.GONE);
                        if (InitPayConfig.ALI_INIT_FLAG) { // 免密支付需要支付宝支付功能
                            payType = 2;
                            updatePayBtnCss(payType);
                        }
                    } else if(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG ) { //微信APP支付功能有效
                        rechage_wxpay_btn.setVisibility(View.VISIBLE);
                    }
                    show(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);
        rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        rechage_alipay_img = findViewById(R.id.rechage_alipay_img);
        pay_confirm_btn = findViewById(R.id.pay_confirm_btn);
        pay_price = findViewById(R.id.pay_price);
        originalPrice = findViewById(R.id.originalPrice);
        rechage_wxpay_btn.setOnClickListener(this);
        rechage_alipay_btn.setOnClickListener(this);
        pay_confirm_btn.setOnClickListener(this);
        rechage_user_name = findViewById(R.id.rechage_user_name);
        rechage_vip_desc = findViewById(R.id.rechage_vip_desc);
        rechage_user_name.setText(userNameString);
        rechage_vip_desc.setText(vipDescString);
        rechage_user_head = findViewById(R.id.rechage_user_head);
        recharge_user_vip = findViewById(R.id.recharge_user_vip);
        // A logged-in user gets their stored name, their avatar (or the default one) and, if they
        // are a VIP, the remaining days with the VIP badge. A guest gets the default avatar and
        // the non-VIP badge.
        if (ResponseUtils.isLogin()) {
            rechage_user_name.setText(ResponseUtils.getUserName());
            if (StringUtils.isEmpty(ResponseUtils.getUserAvatar())) {
                Glide.with(this).load(R.mipmap.default_avatar).fitCenter().into(rechage_user_head);
            } else {
                Glide.with(this).load(ResponseUtils.getUserAvatar()).fitCenter().into(rechage_user_head);
            }
            if (ResponseUtils.isVipUser()) {
                rechage_vip_desc.setText(String.format(vipDaysString, ResponseUtils.getExpiresDateDays()));
                Glide.with(mcontext).load(R.mipmap.vip_s).into(recharge_user_vip);
            }
        } else {
            Glide.with(this).load(R.mipmap.default_avatar).fitCenter().into(rechage_user_head);
            Glide.with(mcontext).load(R.mipmap.vip_n).into(recharge_user_vip);
        }
        //默认支付方式
        if (!InitPayConfig.WX_INIT_FLAG && !InitPayConfig.WX_H5_INIT_FLAG) {
            rechage_wxpay_btn.setVisibility(View.GONE);
            if (InitPayConfig.ALI_INIT_FLAG) {
                payType = 2;
                updatePayBtnCss(payType);
            }
        }
        // With Alipay off, its button is hidden and WeChat is selected if either WeChat mode is
        // on. If every flag is off, both buttons are hidden and payType keeps its initial 1.
        if (!InitPayConfig.ALI_INIT_FLAG) {
            rechage_alipay_btn.setVisibility(View.GONE);
            if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                payType = 1;
                updatePayBtnCss(payType);
            }
        }
        initDy();
    }

    /**
     * Wires the four agreement links. The renewal and membership links read a URL from SPUtils and
     * fall back to a fixed address when it is empty. The privacy and user-agreement links pass
     * only a preference key through toIntent.
     */
    private void initDy()
    {
        findViewById(R.id.btn_dy).setOnClickListener(v -> {
            String url = SPUtils.getInstance().getString("app.renewal.agreement");
            if (StringUtils.isEmpty(url)) {
                url = "https://docs.example/doc/renewal-agreement";
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "自动续费协议");
            startActivity(intent);
        });
        findViewById(R.id.vip_privacy).setOnClickListener(v -> {
            String url = SPUtils.getInstance().getString("app.vip.service.protocol");
            if (StringUtils.isEmpty(url)) {
                url = "https://docs.example/doc/vip-service-protocol";
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "会员服务协议");
            startActivity(intent);
        });

        findViewById(R.id.privacy).setOnClickListener(v -> {
            toIntent("隐私政策", "app.privacy.url");
        });
        findViewById(R.id.agreement).setOnClickListener(v -> {
            toIntent("用户协议", "app.protocol.url");
        });
    }
    /**
     * The url parameter is actually a preference key. It is sent under the "configKey" extra, not
     * under "url".
     */
    private void toIntent(String title,String url)
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("configKey", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    /**
     * Adjusts the agreement area and payment method for the product at position, and unchecks
     * ys_check on every call. For signType 1 it hides WeChat, shows the renewal-agreement link and
     * the renewal text, hides the membership-agreement link and selects Alipay. Any other signType
     * reverses these and selects WeChat.
     */
    private void show(int position) {
        CheckBox ysCheck = findViewById(R.id.ys_check);
        ysCheck.setChecked(false);
        RechageBean item = rechageList.get(position);
        // getSignType() is unboxed to an int here, with no null check like the one in the item
        // click listener.
        if(item.getSignType() == 1) {
            findViewById(R.id.rechage_wxpay_btn).setVisibility(View.GONE);
            findViewById(R.id.btn_dy).setVisibility(View.VISIBLE);
            findViewById(R.id.vip_privacy).setVisibility(View.GONE);
            updatePayBtnCss(2);
            dyTxt.setVisibility(View.VISIBLE);
            // For example, a single amount of 15 makes the text begin "体验结束后15元/月".
            dyTxt.setText(String.format(renewal, item.getSingleAmount()));
        } else {
            findViewById(R.id.rechage_wxpay_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_dy).setVisibility(View.GONE);
            findViewById(R.id.vip_privacy).setVisibility(View.VISIBLE);
            updatePayBtnCss(1);
            dyTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm pays with the current payType. The two payment buttons re-select their method;
     * updatePayBtnCss has already stored payType before the assignment that follows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_confirm_btn://确认充值
                toPay(payType);
                break;
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.rechage_wxpay_btn://微信支付按钮
                updatePayBtnCss(1);
                payType = 1;
                break;
            case R.id.rechage_alipay_btn://支付宝支付按钮
                updatePayBtnCss(2);
                payType = 2;
                break;
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // Back and the back icon both close the screen the same way, through
        // supportFinishAfterTransition.
        supportFinishAfterTransition();
    }

    //更新充值按钮状态
    private void updatePayBtnCss(int payType) {
        int selectIcon;
        this.payType = payType;
        selectIcon = R.mipmap.select_s;
        int selectIconN = R.mipmap.select_s1;
        if (payType == 1) {
            Glide.with(this).load(selectIcon).into(rechage_wxpay_img);
            Glide.with(this).load(selectIconN).into(rechage_alipay_img);
        } else if (payType == 2) {
            Glide.with(this).load(selectIcon).into(rechage_alipay_img);
            Glide.with(this).load(selectIconN).into(rechage_wxpay_img);
        } else {
            Glide.with(this).load(selectIcon).into(rechage_wxpay_img);
            Glide.with(this).load(selectIconN).into(rechage_alipay_img);
        }
    }

    /**
     * 获取充值列表
     */
    public void getProductDataList() {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("0");
            req.setAppId("violation_photos");
            req.setToken(ResponseUtils.getUserToken());
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "h返回:" + response);
                    // The raw body is unwrapped by getRealResponse before the success check and
                    // parsing.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespRechageBean info = new Gson().fromJson(realResponse, RespRechageBean.class);
                        if (info.getData() != null && info.getData().size() > 0) {
                            // The adapter receives the same data list through updateData, so item
                            // positions from clicks match indexes into rechageList.
                            rechageList = info.getData();
                            RechageBean item = rechageList.get(0);
                            updatePriceDesc(item);
                            rechageAapter.updateData(info.getData());
                            show(0);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Puts the sale price into pay_price. The discount is computed as price minus sale price,
     * rounded to two decimals with rounding mode 4 (half-up), and written without trailing zeros.
     * For example, 30 minus 19.9 gives 10.10, which is shown as "10.1".
     */
    private void updatePriceDesc(RechageBean item) {
        pay_price.setText(item.getSalePrice() + "");
        BigDecimal price = new BigDecimal(item.getPrice());
        BigDecimal salePrice = new BigDecimal( item.getSalePrice());
        double difference = price.subtract(salePrice).setScale(2, 4).doubleValue();
        // With a price of 30 and a sale price of 20, the text reads "优惠金额￥10".
        originalPrice.setText("优惠金额￥" + BigDecimal.valueOf(difference).stripTrailingZeros().toPlainString());
    }


    /**
     * 发起支付：向后台下单后，按支付方式调起微信或支付宝支付
     */
    private void toPay(int payType) {
        try {
            if (ResponseUtils.isLogin()) {
                // An empty list shows the error prompt. The bounds check that follows then fails,
                // so no order is sent.
                if (rechageList == null || rechageList.size() == 0) {
                    promptDialog.showError("获取不到支付产品");
                }
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    final RechageBean rechageBean = rechageList.get(currentPosition);
                    ReqOrderBean orderBean = new ReqOrderBean();
                    orderBean.setPayType(payType); //支付类型（wx /ali）
                    orderBean.setProductId(rechageBean.getProductId()); //产品ID
                    orderBean.setAppId("violation_photos");
                    orderBean.setToken(ResponseUtils.getUserToken()); //用户信息
                    // The channel number comes from SPUtils under "app_channel_no", and a fixed
                    // default is used when that key is absent.
                    orderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));//渠道号
                    RequestGetOrderInfo.getData(orderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            Log.d(TAG, "getPrepayId success=====" + response);
                            // The body is unwrapped before the parsing below. It is parsed twice:
                            // first as RespCommon to read the code, then as RespOrderBean to read
                            // the payment data.
                            response = ResponseBaseUtils.getRealResponse(response);
                            if (EmptyUtils.isNotEmpty(response)) {
                                final RespCommon bean = new Gson().fromJson(response, RespCommon.class);
                                if (bean != null && "0".equals(bean.getCode())) { //请求成功
                                    RespOrderBean orderInfo = new Gson().fromJson(response, RespOrderBean.class);
                                    // 加载微信支付流程
                                    if (payType == 1) {
                                        //有微信H5支付路径就走微信H5支付
                                        if (!StringUtils.isTrimEmpty(orderInfo.getData().getMwebUrl())) {
                                            Intent intent = new Intent(mActivity, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "violation_photos");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderInfo.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderInfo.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderInfo.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            // The result returns through onActivityResult under
                                            // the same request code, 2184, which refreshes the
                                            // profile again.
                                            startActivityForResult(intent, 2184);
                                        } else {
                                            WXPayUtil.startPay(orderInfo, rechageBean);
                                        }
                                        // This refresh runs as soon as payment is launched, not
                                        // when it finishes.
                                        getUserInfo(); //刷新用户信息
                                    } else if (payType == 2) {
                                        // 加载支付宝支付流程
                                        AlipayUtils aliPay = new AlipayUtils(RechargeActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object o) {
                                                //通知后台支付成功
                                                AlipayUtils.notifyOrder(orderInfo.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                                new XPopup.Builder(mcontext)
                                                        .asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                                                            @Override //回调
                                                            public void onConfirm() {
                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override //取消的回调
                                                            public void onCancel() {
                                                            }
                                                        }, false)
                                                        .show();
                                                getUserInfo(); //刷新用户信息
                                            }
                                            @Override
                                            public void error(Object o) {
                                                new XPopup.Builder(mcontext)
                                                        .asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                                                            @Override //回调
                                                            public void onConfirm() {
                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override //取消的回调
                                                            public void onCancel() {
                                                            }
                                                        }, false)
                                                        .show();
                                            }
                                        });
                                        aliPay.startPay(orderInfo, rechageBean);
                                    }
                                } else { //请求失败
                                    // The server's message is shown as-is. Appending "" turns a
                                    // null message into the text "null".
                                    new XPopup.Builder(mcontext)
                                            .asConfirm("提示", bean.getMsg() + "", "", "确定", new OnConfirmListener() {
                                                @Override //回调
                                                public void onConfirm() {
                                                }
                                            }, new OnCancelListener() {
                                                @Override //取消的回调
                                                public void onCancel() {
                                                }
                                            }, false)
                                            .show();
                                }
                            } else {
                                // This popup covers an empty unwrapped response.
                                new XPopup.Builder(mcontext)
                                        .asConfirm("提示", "支付异常,请稍微重试", "", "确定", new OnConfirmListener() {
                                            @Override // 回调
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override // 取消的回调
                                            public void onCancel() {
                                            }
                                        }, false)
                                        .show();
                            }
                        }
                    });
                }
            } else { //调起登录
                // The login flow is started here instead of placing an order.
                LoginUtils loginUtils = new LoginUtils(this);
                loginUtils.authLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }

    }

    /**
     * 统一接收支付返回的 响应
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to UMShareAPI before this screen checks its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request code 2457, a non-empty "resultKey" string is stored as the new user token
        // and the profile is refreshed.
        if (requestCode == 2457) {
            try {
                if (data != null) {
                    String token = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(token)) {
                        ResponseUtils.setUserToken(token);
                        getUserInfo(); //刷新用户信息
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Request code 2184 is the H5 payment page started in toPay. Any returned data triggers a
        // profile refresh, whatever the result code is.
        if (requestCode == 2184 && data != null) {
            try {
                getUserInfo(); //刷新用户信息
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("violation_photos");
                reqUser.setToken(ResponseUtils.getUserToken());
                // The callback needs the screen itself for Glide, but inside the anonymous class
                // "this" refers to the callback, so the screen is captured here first.
                Context context = this;
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String res, int i) {
                        Log.d(TAG, "getUserInfo resp:" + res);
                        res = ResponseBaseUtils.getRealResponse(res);
                        if (ResponseUtils.isSuccess(res)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(res, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo user = userInfoBean.getData();
                            rechage_user_name.setText(user.getUserName());
                            ResponseUtils.setUserType(user.getUserType());
                            ResponseUtils.setLoginName(user.getLoginName());
                            ResponseUtils.setPhoneNumber(user.getPhonenumber());
                            ResponseUtils.setExpiresDate(user.getEndDate());
                            ResponseUtils.setUserName(user.getUserName());
                            ResponseUtils.setUserAvatar(user.getAvatar());

                            if (StringUtils.isEmpty(user.getAvatar())) {
                                Glide.with(context).load(R.mipmap.default_avatar).fitCenter().into(rechage_user_head);
                            } else {
                                Glide.with(context).load(user.getAvatar()).fitCenter().into(rechage_user_head);
                            }

                            // User type "1" is treated as a member. For example, a remaining-days
                            // value of "400" shows "会员到期时间还剩400天", while 3650 or more shows the
                            // permanent-member text instead. The days string must parse as an
                            // integer.
                            if ("1".equals(user.getUserType())) {
                                String expiresDateDays = ResponseUtils.getExpiresDateDays();
                                Log.e(TAG, "会员时长" + expiresDateDays);
                                if (Integer.parseInt(expiresDateDays) >= 3650) { //10年
                                    rechage_vip_desc.setText("尊敬的永久会员");
                                } else {
                                    rechage_vip_desc.setText(String.format(vipDaysString, expiresDateDays));
                                }
                                Glide.with(mcontext).load(R.mipmap.vip_s).into(recharge_user_vip);
                            } else {
                                // Every other user type gets the default membership text and the
                                // non-VIP badge.
                                rechage_vip_desc.setText(vipDescString);
                                Glide.with(mcontext).load(R.mipmap.vip_n).into(recharge_user_vip);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        if (ResponseUtils.isLogin()) {
            getUserInfo();
        } else {
            if (rechage_user_name != null) {
                rechage_user_name.setText("请登录账号");
            }
            if (rechage_user_head != null) {
                Glide.with(this).load(R.mipmap.default_avatar).fitCenter().into(rechage_user_head);
            }
            if (recharge_user_vip != null) {
                Glide.with(mcontext).load(R.mipmap.vip_n).into(recharge_user_vip);
            }
        }
        super.onResume();
    }
}
