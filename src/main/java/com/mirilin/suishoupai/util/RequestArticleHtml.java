/*
 * Issues an asynchronous HTTP GET for a URL through OkHttpUtils and hands the response text to the
 * caller's StringCallback.
 */
package com.mirilin.suishoupai.util;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestArticleHtml {
    /**
     * 请求获取信息
     * @param url
     * @param stringCallback
     */
    public static void getData(String url, StringCallback stringCallback){
        OkHttpUtils.get().url(url).build().execute(stringCallback);
    }
}
