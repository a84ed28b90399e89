// Stand-in for the maker's framework (com.zsxf.framework): WeChat app pay, a billing service. WeChat is
// not installed here, so every payment answers unpaid: WeChat's answer to the app is sent the way WeChat
// sends it (through the WeChat SDK's own MMessageActV2, with the token and checksum that
// IWXAPI.handleIntent checks) to the app's wxapi.WXPayEntryActivity: a PayResp with errCode -1
// (ERR_COMM) and errStr "未安装微信". It never answers paid.
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.pay.InitPayConfig;

public class WXPayUtil {
    private static Context context;

    public static void registerApp(Context context) {
        WXPayUtil.context = context.getApplicationContext();
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = "未安装微信";
        resp.prepayId = order.getData().getPrepayid();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + InitPayConfig.WECHAT_APP_ID;
        args.bundle = bundle;
        args.launchMode = 0; // a plain startActivity
        new Handler(Looper.getMainLooper()).post(() -> MMessageActV2.send(context, args));
    }
}
