package com.mirilin.suishoupai.util;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Current time from the API server (its HTTP Date header), so "today" does not depend on the
 * phone's clock. Falls back to the phone's clock when the server can't be reached. The answer is
 * delivered on the main thread.
 */
public class DateUtils {
    private static final String TAG = "DateUtils";

    public interface netTimeLister {
        void Success(long date);
    }

    public void getDate(netTimeLister lister) {
        OkHttpUtils.get().url("https://api.service.example/api/time").build().execute(new Callback<Long>() {
            @Override
            public Long parseNetworkResponse(Response response, int id) {
                Date date = response.headers().getDate("Date");
                return date != null ? date.getTime() : System.currentTimeMillis();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "server time failed: " + e.getMessage());
                lister.Success(System.currentTimeMillis());
            }

            @Override
            public void onResponse(Long date, int id) {
                lister.Success(date);
            }
        });
    }
}
