// Stand-in for the maker's framework: how its request classes reach the API server - the Gson of the
// request bean posted as JSON through okhttputils, the user token in header "token".
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

public class RequestBase {

    public static final String API_URL = "https://api.service.example/api/";

    public static void postJson(String path, Object bean, String token, StringCallback callback) {
        OkHttpUtils.postString().url(API_URL + path)
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", token == null ? "" : token)
                .build()
                .execute(callback);
    }
}
