package com.mirilin.suishoupai.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Ad and pay switches cached by StartActivity from the remote config ("0" = on).
 */
public class InitAdConfig {

    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch"));
    }
}
