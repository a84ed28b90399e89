// Stand-in for the TopOn ad SDK: the rewarded video. load() fills a non-empty placement id
// (onRewardedVideoAdLoaded) or reports onRewardedVideoAdFailed; show() plays the blank ad full screen
// (onRewardedVideoAdPlayStart) and after AdStandIn.DIALOG_SHOW_MS it has played through:
// onRewardedVideoAdPlayEnd, onReward, then the ad closes (onRewardedVideoAdClosed). Back before then
// closes it early: onRewardedVideoAdClosed without onReward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.AdStandIn;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        AdStandIn.post(() -> {
            ready = AdStandIn.fills(placementId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(AdStandIn.noFill(placementId));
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
        dialog.setCancelable(true);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onRewardedVideoAdClosed(info);
            }
        });
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
            }
        }, 0);
        AdStandIn.post(() -> {
            if (!dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        }, AdStandIn.DIALOG_SHOW_MS);
    }
}
