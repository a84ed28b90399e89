// Stand-in for okhttputils 2.6.x: runs the built request on okhttp's dispatcher and delivers the
// result on the Android main thread; an answer that is not 2xx is an onError.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        // The id handed to every callback is always 0 in this stub, unlike okhttputils, where a
        // request builder's id(int) sets it.
        final int id = 0;
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    sendFail(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFail(Call call, Exception e, Callback<?> callback, int id) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(call, e, id));
    }
}
