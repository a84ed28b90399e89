/*
 * Sends violation requests (add, list, totals, history, remind and receive), each as a signed JSON
 * POST to its own taskManage endpoint, and passes the outcome to the caller's StringCallback.
 * Every method repeats one signing sequence. The bean is serialized by Gson and Base64-encoded
 * into X-Param, X-CurTime holds the current Unix time in seconds, and X-CheckSum is the MD5 hex of
 * app id, time and X-Param joined in that order. The body carries only the checksum under data,
 * and the token header uses the bean's token when one is present. Add, VlRemind and VlReceive take
 * a VLbean, while the three list-style calls take a VLListbean.
 */
package com.mirilin.suishoupai.request;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mirilin.suishoupai.bean.VLListbean;
import com.mirilin.suishoupai.bean.VLbean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.base.CommonUtils;
import com.zsxf.framework.util.EmptyUtils;
import com.zsxf.framework.util.codec.Base64;
import com.zsxf.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * The class has no fields; each call builds its own header map and body.
 */
public class RequestGetViolation {

    /**
     * 新增
     */
    public static void Add(VLbean lbean, StringCallback call) {
        // This value is used for the token header only when lbean has no token of its own.
        String DEFAULT_TOKEN = "";
        // This line sits outside the try below, so an exception thrown here reaches the caller
        // before any request is made.
        String Rparam = new Gson().toJson(lbean);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            // The bean's app id wins, and CommonUtils.getMyAppId() is used when it is empty.
            String X_AppId = EmptyUtils.isNotEmpty(lbean.getAppId())?lbean.getAppId():CommonUtils.getMyAppId();
            // Dividing milliseconds by 1000 truncates to whole seconds; for example, 1234999 ms
            // becomes "1234".
            String X_CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(Rparam.getBytes("UTF-8")));
            // Order matters: a1 + 1234 + e30= hashes the string a11234e30=, and any other order
            // gives a different digest.
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            header.put("X-Param", X_Param);
            header.put("X-AppId", X_AppId);
            header.put("X-CurTime", X_CurTime);
            header.put("X-CheckSum", X_CheckSum);
            header.put("Content-Type", "application/json");
            // The checksum doubles as the body payload, and the bean's own fields travel only in
            // X-Param.
            data = X_CheckSum;
        } catch (Exception e) {
            // Any failure is only printed: the header map stays empty, data keeps its initial
            // value, and the request is still sent.
            e.printStackTrace();
        }

        OkHttpUtils.postString().url("https://api.service.example/api/taskManage/violationAdd")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(lbean.getToken()) ? lbean.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }

    /**
     * 违规列表
     */
    public static void getList(VLListbean listbean, StringCallback call) {
        // This is identical to Add apart from the bean type and the violationList path.
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(listbean);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            // VLListbean supplies the app id and token just as VLbean does in Add.
            String X_AppId = EmptyUtils.isNotEmpty(listbean.getAppId())?listbean.getAppId():CommonUtils.getMyAppId();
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
            // Here too, a failure leaves the request unsigned and it is sent anyway.
            e.printStackTrace();
        }

        OkHttpUtils.postString().url("https://api.service.example/api/taskManage/violationList")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(listbean.getToken()) ? listbean.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }


    /**
     * 违规统计
     *
     */
    public static void getTotal(VLListbean listbean, StringCallback call) {
        // The steps are the same as in getList; only the violationTotal path differs.
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(listbean);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            String X_AppId = EmptyUtils.isNotEmpty(listbean.getAppId())?listbean.getAppId():CommonUtils.getMyAppId();
            String X_CurTime = System.currentTimeMillis() / 1000 + "";
            // The UTF-8 bytes are encoded, so non-ASCII text in the bean survives the Base64 step
            // unchanged.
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

        OkHttpUtils.postString().url("https://api.service.example/api/taskManage/violationTotal")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(listbean.getToken()) ? listbean.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }



    /**
     * 违规历史列表
     *
     */
    public static void getHistoryList(VLListbean listbean, StringCallback call) {
        // getHistoryList is the only method here that also logs the signing headers.
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(listbean);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            String X_AppId = EmptyUtils.isNotEmpty(listbean.getAppId())?listbean.getAppId():CommonUtils.getMyAppId();
            String X_CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(Rparam.getBytes("UTF-8")));
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            header.put("X-Param", X_Param);
            header.put("X-AppId", X_AppId);
            header.put("X-CurTime", X_CurTime);
            header.put("X-CheckSum", X_CheckSum);
            header.put("Content-Type", "application/json");
            data = X_CheckSum;
            // This logs the filled header map, including X-Param and X-CheckSum, at debug level,
            // and it runs only when every earlier step succeeded.
            LogUtils.d(header);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString().url("https://api.service.example/api/taskManage/violationHistory")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(listbean.getToken()) ? listbean.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }


    /**
     * 违规提醒
     */
    public static void VlRemind(VLbean lbean, StringCallback call) {
        // VlRemind signs a VLbean the same way Add does and posts it to violationRemind.
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(lbean);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            String X_AppId = EmptyUtils.isNotEmpty(lbean.getAppId())?lbean.getAppId():CommonUtils.getMyAppId();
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

        OkHttpUtils.postString().url("https://api.service.example/api/taskManage/violationRemind")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(lbean.getToken()) ? lbean.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }


    /**
     * 违规领取
     */
    public static void VlReceive(VLbean lbean, StringCallback call) {
        // VlReceive matches VlRemind except for the violationReceive path.
        String DEFAULT_TOKEN = "";
        String Rparam = new Gson().toJson(lbean);

        Map<String, String> header = new HashMap<>();
        String data = "";
        try {
            String X_AppId = EmptyUtils.isNotEmpty(lbean.getAppId())?lbean.getAppId():CommonUtils.getMyAppId();
            String X_CurTime = System.currentTimeMillis() / 1000 + "";
            String X_Param = new String(Base64.encodeBase64(Rparam.getBytes("UTF-8")));
            // The checksum is recomputed on every call, so each request carries a fresh X-CurTime
            // and checksum even for the same bean.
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

        // The token header is added after the header map, so the bean's token or DEFAULT_TOKEN is
        // sent alongside the signing headers.
        OkHttpUtils.postString().url("https://api.service.example/api/taskManage/violationReceive")
                .content("{\"data\":" + data + "}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(lbean.getToken()) ? lbean.getToken() : DEFAULT_TOKEN)
                .build()
                .execute(call);
    }

}
