package com.mirilin.suishoupai;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.mirilin.suishoupai.base.DeviceUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Application: keeps the app context; the device report and storage set-up wait for the user's
 * consent (initConfig, called by StartActivity).
 */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // utilcodex also tracks the started activities, which exitAPP relies on.
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Runs only after consent: reports the device and loads the cloud storage keys.
     */
    public static void initConfig() {
        DeviceUtils.addDevice(context);
        DeviceUtils.initOssConfig();
    }

    /**
     * Quits the app by finishing every open activity.
     */
    public static void exitAPP() {
        ActivityUtils.finishAllActivities();
    }
}
