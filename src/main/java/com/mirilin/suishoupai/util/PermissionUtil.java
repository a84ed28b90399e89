/*
 * Asks the user for a group of runtime permissions and reports the result through a listener.
 * Before requesting, it shows an explanatory dialog. Denials are counted in shared preferences
 * under a caller-chosen key, and after two denials the user is sent to the app's settings page
 * instead.
 */
package com.mirilin.suishoupai.util;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.List;

public class PermissionUtil {
    public static final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    public static final String[] permissions1 = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void check(Activity activity, String title, String spKey, String[] permissions, PermissionListener permissionListener) {
        if (PermissionUtils.isGranted(permissions)) {
            permissionListener.allow(true);
        } else {
            // Each permission group can use its own key, so counts stay separate; a missing key
            // reads as 0.
            int deniedCount = SPUtils.getInstance().getInt(spKey, 0);
            // Counts 0 and 1 still allow a request; in this branch the listener is never called.
            if (deniedCount >= 2) {
                //多次拒绝权限，显示打开设置等
                SelectDialog.show(activity, "温馨提示", "您已多次拒绝权限申请，需要手动开启权限方可正常使用哦", "去开启", (dialog, which) -> PermissionUtils.launchAppDetailsSettings(), "暂不使用", (dialog, which) -> {
                }).setCanCancel(true);
            } else {
                // Declining this dialog reports false but leaves the stored count unchanged.
                SelectDialog.show(activity, "温馨提示", title, "去获取权限", (dialog, which) -> {
                    PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            permissionListener.allow(true);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            permissionListener.allow(false);
                            // deniedCount was read before the dialog opened, so each denial stores
                            // that value plus one, turning 1 into 2.
                            SPUtils.getInstance().put(spKey, deniedCount + 1);
                        }
                    }).request();
                }, "暂不使用", (dialog, which) -> permissionListener.allow(false)).setCanCancel(true);
            }
        }
    }

    public interface PermissionListener {
        void allow(boolean allow);
    }
}
