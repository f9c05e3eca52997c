/*
 * Gets the permission to draw over other apps for an Activity. checkPermission returns true at
 * once below Android M or when the permission is already granted. Otherwise it shows a toast,
 * opens the system overlay settings with request code 0 and returns false. The caller must pass
 * its own onActivityResult call through to this class, which checks the permission again and
 * reports the result to the listener.
 */
package com.dalvoto.manage.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class WindowPermissionCheck {

    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (!Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            // Request code 0 is what onActivityResult below checks for.
            activity.startActivityForResult(intent, 0);
            return false;
        } else {
            return true;
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener listener) {
        if (requestCode == 0) {
            // The result code is ignored, and success is decided by checking canDrawOverlays
            // again.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                if (listener != null)
                    listener.onSuccess();
            } else {
                //悬浮窗权限未开启
                Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                if (listener != null)
                    listener.onFailure();
            }
        }
    }

    /**
     * Gets exactly one callback per code-0 result. A null listener is allowed, and then only the
     * toast appears.
     */
    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }
}
