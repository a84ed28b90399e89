/*
 * Signs the user in with WeChat in two asynchronous steps. authLogin asks the sharing SDK for the
 * user's WeChat profile. On success, login sends that profile, marked as "wechat", to
 * RequestLogin.login. A reply that passes ResponseUtils.isSuccess and carries a non-empty token
 * ends with the token stored, the login state refreshed and a success toast. Auth errors,
 * cancellation, request errors and replies without a token each show a toast; exceptions thrown
 * while the request is being set up are only logged.
 */
package com.mirilin.suishoupai.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.request.RequestLogin;

import java.util.Map;

import okhttp3.Call;

/**
 * WeChat sign-in: WeChat authorisation gives the user's profile, the API server turns it into a
 * login token, which is stored; the user info is then refreshed (ResponseUtils.updateLogin).
 */
public class LoginUtils {
    private static final String TAG = "LoginUtils";
    /**
     * Passed to the SDK both to get its instance and as the activity for the authorisation
     * request.
     */
    private final Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void authLogin() {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                login(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.e(TAG, "auth error: " + t.getMessage());
                ToastUtils.showShort("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShort("已取消登录");
            }
        });
    }

    private void login(Map<String, String> data) {
        try {
            RequestLogin.login(ResponseUtils.getUserInfo(data, "wechat"), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "login error: " + e.getMessage());
                    ToastUtils.showShort("登录失败，请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw reply is first unwrapped by ResponseBaseUtils; the success check and
                    // the token read both use the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        JsonObject json = JsonParser.parseString(realResponse).getAsJsonObject();
                        // A reply without a token field gives an empty string, which falls through
                        // to the failure toast just like an empty token.
                        String token = json.has("token") ? json.get("token").getAsString() : "";
                        if (!StringUtils.isEmpty(token)) {
                            ResponseUtils.setUserToken(token);
                            ResponseUtils.updateLogin();
                            ToastUtils.showShort("登录成功");
                            return;
                        }
                    }
                    ToastUtils.showShort("登录失败，请稍后重试");
                }
            });
        } catch (Exception e) {
            // Exceptions raised while preparing or starting the request are logged here, with no
            // toast.
            Log.e(TAG, "login: " + e);
        }
    }
}
