// Stand-in for the maker's framework (com.zsxf.framework): the ad dispatcher for the non-TopOn
// platforms ("csjad", "customad", ...), an ad service that can't be had here. Same rule as the TopOn
// stand-in: a non-empty code id fills with a blank ad, an empty one gets fail(msg). By ad type:
// "splash", "banner", "native" put the ad into the container (if one is given) and report success;
// a splash reports success once it has shown for AdStandIn.SPLASH_SHOW_MS (the app then moves on),
// unless it was taken off the screen first.
// "inscreen" shows full screen (success) and closes after AdStandIn.DIALOG_SHOW_MS (close);
// "video" plays full screen for that long, then reports success if the config's reward is valid, and close.
// Everything is posted on the main looper.
package com.zsxf.framework.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.common.AdStandIn;

public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity, FrameLayout container,
                                     AdCallBackListener listener) {
        sendAdRequest(param, context, activity, container, listener, param.isReqPermission());
    }

    /** The blank ads need no permission, so reqPermission asks for none. */
    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity, FrameLayout container,
                                     AdCallBackListener listener, boolean reqPermission) {
        AdCallBackListener l = listener != null ? listener : new Silent();
        String type = param.getAdType();
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(param.getAdCodeId())) {
                l.fail("无广告填充: " + type);
            } else if ("splash".equals(type) || "banner".equals(type) || "native".equals(type)) {
                View ad = AdStandIn.blankAd(context);
                if (container != null) {
                    int height = "splash".equals(type) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                    container.addView(ad, new ViewGroup.LayoutParams(dp(context, param.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT),
                            dp(context, param.getHeight(), height)));
                }
                if (!"splash".equals(type)) {
                    l.success(type + " 广告展示");
                } else {
                    AdStandIn.post(() -> {
                        if (container != null) {
                            if (ad.getParent() == null) {
                                return; // already taken off the screen
                            }
                            container.removeView(ad);
                        }
                        l.success("splash 广告展示完成");
                    }, AdStandIn.SPLASH_SHOW_MS);
                }
            } else if ("inscreen".equals(type) || "video".equals(type)) {
                Dialog dialog = AdStandIn.showDialog(activity);
                if ("inscreen".equals(type)) {
                    l.success("inscreen 广告展示");
                }
                AdStandIn.post(() -> {
                    dialog.dismiss();
                    if ("video".equals(type) && param.isRewardValid()) {
                        l.success("video 播放完成，奖励有效");
                    }
                    l.close(type + " 广告关闭");
                }, AdStandIn.DIALOG_SHOW_MS);
            } else {
                l.fail("不支持的广告类型: " + type);
            }
        }, 0);
    }

    /** A size from the config in dp, or fallback when the config gives none. */
    private static int dp(Context context, int size, int fallback) {
        return size > 0 ? (int) (size * context.getResources().getDisplayMetrics().density) : fallback;
    }

    /** Listens to nothing, for a request sent without a listener. */
    private static class Silent implements AdCallBackListener {
        public void success(String msg) {
        }

        public void fail(String msg) {
        }

        public void error(String msg) {
        }

        public void onTimeout(String msg) {
        }

        public void close(String msg) {
        }
    }
}
