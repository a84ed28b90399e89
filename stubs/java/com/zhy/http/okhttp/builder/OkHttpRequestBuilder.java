// Stand-in for okhttputils 2.6.x: common part of the request builders (url, headers).
// When the System property "api.base" is set, a url on https://api.service.example is sent to that base instead.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    private static final String API_HOST = "https://api.service.example";

    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers.putAll(headers);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    protected Request.Builder requestBuilder() {
        String base = System.getProperty("api.base");
        String target = base != null && url.startsWith(API_HOST) ? base + url.substring(API_HOST.length()) : url;
        Request.Builder builder = new Request.Builder().url(target);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }
}
