// Stand-in for the TopOn ad SDK: the splash ad. loadAd() fills a non-empty placement id (onAdLoaded)
// or reports onNoAdError; show() puts the blank ad into the container, which closes itself after
// AdStandIn.SPLASH_SHOW_MS (onAdDismiss) unless it was already taken off the screen.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.AdStandIn;

import java.util.Map;

public class ATSplashAd {
    private static final String TAG = "ATSplashAd";
    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra;
    private boolean ready;

    /** The stand-in answers at once, so fetchAdTimeout never runs out. */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i(TAG, "entryAdScenario " + placementId + " / " + scenarioId);
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /** The blank ad downloads nothing. */
    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /** "key_width" / "key_height" (Integer px or a LayoutParams constant) size the ad in its container. */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId);
            AdError error = AdStandIn.fills(placementId) ? null : AdStandIn.noFill(placementId);
            ready = error == null;
            AdStandIn.reportSource(sourceStatusListener, info, error);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(error);
            }
        }, 0);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View ad = AdStandIn.blankAd(activity);
        container.addView(ad, new ViewGroup.LayoutParams(size("key_width"), size("key_height")));
        ATAdInfo info = new ATAdInfo(placementId);
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow(info);
            }
        }, 0);
        AdStandIn.post(() -> {
            if (ad.getParent() == null) {
                return;
            }
            container.removeView(ad);
            if (listener != null) {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
            }
        }, AdStandIn.SPLASH_SHOW_MS);
    }

    private int size(String key) {
        Object px = localExtra == null ? null : localExtra.get(key);
        return px instanceof Integer ? (Integer) px : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
