package com.dalvoto.manage.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The unread count on the launcher icon: sent to launchers that take the badge broadcast.
 */
public class BadgeUtil {

    /**
     * Shows count on the app's launcher icon (0 clears it). iconRes is the icon the badge sits on.
     */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        String launcher = getLauncherClassName(context);
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
    }

    /** The class name of this app's launcher activity, or null when it has none. */
    public static String getLauncherClassName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            if (info.activityInfo != null) {
                return info.activityInfo.name;
            }
        }
        return null;
    }
}
