/*
 * Posts reward requests that carry a checksum signature and delivers each response to the caller's
 * OkHttpUtils StringCallback. Each method serializes the bean with Gson and Base64-encodes that
 * JSON into X-Param. It then takes the MD5 of the app id, the time in seconds and X-Param to form
 * X-CheckSum. The JSON body holds only that checksum under a data key, and the bean's token goes
 * in a token header. postData and toExchange differ only in the endpoint path.
 */
package com.mirilin.suishoupai.request;

import com.google.gson.Gson;
import com.mirilin.suishoupai.bean.RewardBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.base.CommonUtils;
import com.zsxf.framework.util.EmptyUtils;
import com.zsxf.framework.util.codec.Base64;
import com.zsxf.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestGetReward {

    public static void postData(RewardBean rwb, StringCallback call) {
        // This value is sent only when the bean carries no token of its own.
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(rwb);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            // An app id set on the bean takes precedence, and CommonUtils supplies the fallback.
            String X_AppId = EmptyUtils.isNotEmpty(rwb.getAppId())?rwb.getAppId():CommonUtils.getMyAppId();
            String X_CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(Rparam.getBytes("UTF-8")));
            // Example: app id a1, time 1234 and a bean that serializes to {} (Base64 e30=) give
            // the hash of the string a11234e30=.
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            header.put("X-Param", X_Param);
            header.put("X-AppId", X_AppId);
            header.put("X-CurTime", X_CurTime);
            header.put("X-CheckSum", X_CheckSum);
            header.put("Content-Type", "application/json");
            data = X_CheckSum;
        } catch (Exception e) {
            // On failure the header map stays empty and data keeps its initial value, but the
            // request below is still sent.
            e.printStackTrace();
        }

        OkHttpUtils.postString().url("https://api.service.example/api/reward/add")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(rwb.getToken()) ? rwb.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }

    /**
     * 兑换物品
     */
    public static void toExchange(RewardBean rwb, StringCallback call) {
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(rwb);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            String X_AppId = EmptyUtils.isNotEmpty(rwb.getAppId())?rwb.getAppId():CommonUtils.getMyAppId();
            String X_CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(Rparam.getBytes("UTF-8")));
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            header.put("X-Param", X_Param);
            header.put("X-AppId", X_AppId);
            header.put("X-CurTime", X_CurTime);
            header.put("X-CheckSum", X_CheckSum);
            header.put("Content-Type", "application/json");
            data = X_CheckSum;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Signing is the same as in postData; only this URL differs.
        OkHttpUtils.postString().url("https://api.service.example/api/reward/exchange")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(rwb.getToken()) ? rwb.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }

}
