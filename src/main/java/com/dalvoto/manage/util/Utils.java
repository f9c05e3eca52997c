package com.dalvoto.manage.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App information.
 */
public class Utils {

    /** The versionName of the given package; "" when it can't be read. */
    public static String getAppInfo(PackageManager pm, String packageName) {
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
