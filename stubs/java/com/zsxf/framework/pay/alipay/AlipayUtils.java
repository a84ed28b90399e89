// Stand-in for the maker's framework (com.zsxf.framework): Alipay, a billing service. Alipay can't be
// had here, so every payment answers unpaid: listener.error(message) on the main looper. It never
// answers paid.
package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class AlipayUtils {
    private static final String TAG = "AlipayUtils";
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        Log.i(TAG, "Alipay unavailable, order " + order.getData().getOutTradeNo() + " stays unpaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.error("支付宝不可用，支付未完成"));
    }

    /** Would tell the backend an order was paid; as no payment succeeds here, nothing is sent. */
    public static void notifyOrder(String prepayId) {
        Log.w(TAG, "notifyOrder " + prepayId + ": not sent, the Alipay stand-in never reports a payment");
    }
}
