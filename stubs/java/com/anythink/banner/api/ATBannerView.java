// Stand-in for the TopOn ad SDK: the banner view. loadAd() with a non-empty placement id puts the
// blank "广告" strip into this view (onBannerLoaded, then onBannerShow); an empty id gets
// onBannerFailed. The strip stays: it neither refreshes nor closes.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.AdStandIn;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(placementId)) {
                if (listener != null) {
                    listener.onBannerFailed(AdStandIn.noFill(placementId));
                }
                return;
            }
            removeAllViews();
            addView(AdStandIn.blankAd(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(placementId));
            }
        }, 0);
    }
}
