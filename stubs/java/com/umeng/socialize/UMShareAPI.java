// Stand-in for the Umeng share SDK, a sign-in service: WeChat authorisation answers a local identity,
// a per-install uid (kept in SharedPreferences "umeng_socialize") with gender "男", iconurl "" and
// screen_name "微信用户". onStart comes at once, onComplete later on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid());
        data.put("gender", "男");
        data.put("iconurl", "");
        data.put("screen_name", "微信用户");
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data));
    }

    /** Authorisation here opens no other activity, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String uid() {
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String uid = sp.getString("weixin_uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("weixin_uid", uid).apply();
        }
        return uid;
    }
}
