package com.mirilin.suishoupai.config;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirilin.suishoupai.base.UmUtils;

/**
 * Start-up of the analytics side: the analytics service itself is not part of this build, so it
 * only stores the install channel once for the requests that send app_channel_no.
 */
public class InitUmConfig {

    public static void init(Context context) {
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("app_channel_no"))) {
            SPUtils.getInstance().put("app_channel_no", UmUtils.getChannelName(context));
        }
    }
}
