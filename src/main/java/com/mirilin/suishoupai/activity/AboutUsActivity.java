/*
 * Shows the about screen: a fixed version label, plus contact email and QQ number defaults that
 * remote config values overwrite, and a button that opens the QQ client to join a group. initView
 * wires the views and then calls initData. initData sets the defaults and fires three asynchronous
 * config requests through getContactInfo. Two of the responses replace TextView text; the third
 * only stores the group key in the key field, which onClick later hands to joinQQGroup.
 */
package com.mirilin.suishoupai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.TipDialog;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * @Description: 关于我们
 */
public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private LinearLayout mQqGroupAbout;
    private TextView about_contact_email, about_contact_qq, about_app_version;
    /**
     * Group key from the remote config. It stays empty until the group-key request succeeds with
     * at least one item, and while it is empty or null onClick passes a fixed key instead.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        initView();
    }

    private void initView() {
        mQqGroupAbout = findViewById(R.id.about_qq_group);
        mQqGroupAbout.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        about_contact_email = findViewById(R.id.about_contact_email);
        about_contact_email.setOnClickListener(this);
        about_contact_qq = findViewById(R.id.about_contact_qq);
        about_app_version = findViewById(R.id.about_app_version);
        // The same literal is sent as the app code in getContactInfo, so both need to change
        // together.
        about_app_version.setText("1.5.1");
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.about_qq_group://加入qq群
                joinQQGroup(StringUtils.isEmpty(key) ? "YOUR_QQ_GROUP_KEY" : key);
                break;
        }
    }


    /**
     * Defaults are set first so the screen shows something if a request fails, since onError
     * leaves the texts untouched.
     */
    private void initData() {
        about_contact_email.setText("support@mail.example");
        about_contact_qq.setText("QQ123456789");
        getContactInfo("app.contact.url", about_contact_email);
        getContactInfo("app.contact.qq.url", about_contact_qq);
        // For this keyword the TextView only has to pass the null check; the response writes the
        // key field, never the QQ text.
        getContactInfo("app.contact.qq.group.url", about_contact_qq);
    }

    /**
     * The key parameter shadows the field of the same name: inside the callback the bare key is
     * the requested keyword and AboutUsActivity.this.key is the field. Only the first data item's
     * configValue is used; a non-success or empty response changes nothing.
     */
    private void getContactInfo(String key, TextView textView) {
        if(textView == null){
            return;
        }
        try {
            //请求联系信息：邮箱，qq，qq群
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            // The channel comes from the app_channel_no preference, with a fixed default when it
            // was never stored.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
            reqConfig.setAppCode("1.5.1");
            reqConfig.setKeyword(key);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) { }
                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(response, ConfigBean.class);
                        if (configBean != null && configBean.getData()!=null && configBean.getData().size() > 0) {
                            // Matched on the keyword rather than the TextView because the QQ
                            // number and group requests share about_contact_qq.
                            if("app.contact.qq.group.url".equals(key)){
                                AboutUsActivity.this.key = configBean.getData().get(0).getConfigValue();
                            }else{
                                textView.setText(configBean.getData().get(0).getConfigValue());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true when an activity accepted the intent. If startActivity throws, for example
     * ActivityNotFoundException when no app handles the scheme, it shows a tip and returns false.
     * The key is appended as-is to the end of the URI.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // 未安装手Q或安装的版本不支持
            TipDialog.show(this, "未安装手Q或安装的版本不支持", 1, 1);
            return false;
        }
    }


}
