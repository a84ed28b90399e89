// Stand-in for the TopOn ad SDK: the interstitial ad. load() fills a non-empty placement id
// (onInterstitialAdLoaded) or reports onInterstitialAdLoadFail; show() shows the blank ad full screen,
// which closes itself after AdStandIn.DIALOG_SHOW_MS (onInterstitialAdClose). It is a picture ad, so
// the video calls never come.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.AdStandIn;

public class ATInterstitial {
    private static final String TAG = "ATInterstitial";
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * This stub only logs; TopOn's own method records that the user entered the scenario, for its
     * scenario statistics.
     */
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i(TAG, "entryAdScenario " + placementId + " / " + scenarioId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** The blank ad downloads nothing. */
    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        AdStandIn.post(() -> {
            AdError error = AdStandIn.fills(placementId) ? null : AdStandIn.noFill(placementId);
            ready = error == null;
            AdStandIn.reportSource(sourceStatusListener, new ATAdInfo(placementId), error);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        }, 0);
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = AdStandIn.showDialog(activity);
        ATAdInfo info = new ATAdInfo(placementId);
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
            }
        }, 0);
        AdStandIn.post(() -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onInterstitialAdClose(info);
            }
        }, AdStandIn.DIALOG_SHOW_MS);
    }
}
