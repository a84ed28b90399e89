package com.mirilin.suishoupai.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Current time from the API server (its HTTP Date header), so "today" does not depend on the
 * phone's clock. Falls back to the phone's clock when the server can't be reached. The answer is
 * delivered on the main thread.
 */
public class DateUtils {
    private static final String TAG = "DateUtils";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface netTimeLister {
        void Success(long date);
    }

    public void getDate(netTimeLister lister) {
        Handler handler = new Handler(Looper.getMainLooper());
        String url = System.getProperty("api.base", "https://api.service.example") + "/api/time";
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "server time failed: " + e.getMessage());
                long now = System.currentTimeMillis();
                handler.post(() -> lister.Success(now));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Date date = response.headers().getDate("Date");
                response.close();
                long time = date != null ? date.getTime() : System.currentTimeMillis();
                handler.post(() -> lister.Success(time));
            }
        });
    }
}
