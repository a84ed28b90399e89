// Stand-in for the TopOn ad SDK (com.anythink): SDK set-up. There is no ad network here; the
// stand-in ad formats fill any non-empty placement id with a blank ad.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static int personalizedAdStatus;

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + " personalizedAdStatus=" + personalizedAdStatus);
    }
}
