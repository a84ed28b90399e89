/*
 * Shows one page in a WebView, taking its address either straight from the intent or from a config
 * value fetched by keyword. onCreate sets up the bars and the view, then takes exactly one of the
 * two paths. The config path sends a request whose callback loads the first returned value once
 * the reply arrives.
 */
package com.mirilin.suishoupai.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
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
 * Shows a web page: extra "url" is loaded as is; extra "configKey" names a config keyword whose
 * value is the address. Extra "title" is shown in the top bar.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        // Back finishes the screen, playing a shared-element exit transition if one was set up.
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        ((TextView) findViewById(R.id.txt_show_title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        // Pages may need JavaScript; setting a plain WebViewClient makes clicked links load inside
        // this view instead of leaving the app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty url means the config path; a non-empty url wins even if configKey is
        // also set.
        if (StringUtils.isEmpty(url)) {
            loadConfigUrl(getIntent().getStringExtra("configKey"));
        } else {
            webView.loadUrl(url);
        }
    }

    private void loadConfigUrl(String configKey) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            // A fixed app id and version code go with the keyword; the channel comes from stored
            // preferences, with a fixed default when none is stored.
            reqConfig.setAppId("violation_photos");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.5.1");
            reqConfig.setKeyword(configKey);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are only logged, so the page stays blank.
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Only the first config entry is used; a missing or empty list leaves the
                        // page blank.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            webView.loadUrl(configBean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "loadConfigUrl: " + e);
        }
    }
}
