/*
 * Helpers for finding the app's distribution channel, checking whether another app is installed,
 * and opening a URL in a chosen app. getChannelName tries the PackerNg channel first, then the
 * UMENG_CHANNEL manifest meta-data. openUrl picks one of three ways to send a VIEW intent, using
 * isAppInstalled to decide, and shows a toast if starting it fails.
 */
package com.mirilin.suishoupai.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.zsxf.framework.util.PackerNg.PackerNg;

public class UmUtils {

    /**
     * 获取渠道名，如果返回null，则获取不到渠道信息
     *
     * @param context context
     * @return String
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            // With no context there is no way to read the channel, so a fixed value is returned.
            return "test";
        }
        String channelName = "";
        try {
            String channel = PackerNg.getChannel(context);
            // A non-empty PackerNg channel wins over the manifest meta-data.
            if (!StringUtils.isEmpty(channel)) {
                return channel;
            }

            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        //获取渠道号
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("UmUtils error:", "=" + e.getMessage());
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 目标应用是否安装
     *
     * @param context     context
     * @param packageName packageName
     * @return boolean
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName) || context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is what turns the call into a yes/no answer.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param applicationPackageName 目标app的applicationId
     * @param applicationActivity    打开目标app的acticity
     */
    public static void openUrl(Context context, String url, String applicationPackageName, String applicationActivity) {

        try {
            // A null or empty applicationPackageName makes isAppInstalled return false, so the
            // other branches are tried.
            if (isAppInstalled(context, applicationPackageName)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                url = url.trim();
                intent.setData(Uri.parse(url));
                //默认打开淘宝
                if (StringUtils.isEmpty(applicationActivity)) {
                    // With no activity given, the Taobao browser activity is used even when
                    // applicationPackageName names a different app.
                    applicationActivity = "com.taobao.browser.BrowserActivity";
                    intent.setClassName("com.taobao.taobao", applicationActivity);
                } else {//需要指定applicationId
                    intent.setClassName(applicationPackageName, applicationActivity);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (!StringUtils.isEmpty(url) && url.contains("click.taobao") && isAppInstalled(context, "com.taobao.taobao")) {
                //过滤taobao
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                url = url.trim();
                //用淘宝打开
                Uri uri = Uri.parse(url);
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            } else {
                // Falls back to the system chooser for VIEW.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                url = url.trim();
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "此商品已失效", Toast.LENGTH_SHORT).show();
        }
    }
}
