// Stand-in for the maker's framework: the recent-purchase ticker. Fetches the latest paid orders from the
// API server and fills the ViewFlipper with one line per order (buyer name masked), then starts flipping.
package com.zsxf.framework.component;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.SuccOrderBean;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.RequestBase;

import java.util.List;

import okhttp3.Call;

public class SuccOrderUtils {

    private static final String TAG = "SuccOrderUtils";

    public static void getSuccOrderList(ReqOrderBean req, Context context, ViewFlipper flipper) {
        RequestBase.postJson("order/succList", req, req.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "获取购买记录失败:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                SuccOrderList list = new Gson().fromJson(ResponseBaseUtils.getRealResponse(response), SuccOrderList.class);
                // A failed request only logs, and an error code or an empty list returns early
                // here, so in both cases the flipper keeps whatever views and visibility it
                // already had.
                if (list == null || !"0".equals(list.getCode()) || list.data == null || list.data.isEmpty()) {
                    return;
                }
                flipper.removeAllViews();
                for (SuccOrderBean order : list.data) {
                    TextView line = new TextView(context);
                    line.setText(mask(order.getUserName()) + " 购买了" + order.getName());
                    line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    line.setTextColor(Color.parseColor("#666666"));
                    line.setGravity(Gravity.CENTER_VERTICAL);
                    line.setSingleLine(true);
                    flipper.addView(line);
                }
                flipper.setVisibility(View.VISIBLE);
                flipper.setFlipInterval(3000);
                flipper.startFlipping();
            }
        });
    }

    /** "13812345678" -> "138****5678"; any other name keeps its first character: "张三丰" -> "张**". */
    private static String mask(String name) {
        if (name.matches("\\d{11}")) {
            return name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return name.length() > 1 ? name.charAt(0) + "**" : name;
    }

    private static class SuccOrderList extends RespCommon {
        private List<SuccOrderBean> data;
    }
}
