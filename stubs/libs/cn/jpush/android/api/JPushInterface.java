// Plain stand-in for JPush's JPushInterface: there is no push service here, so the device never
// gets a registration id (it stays "", as before JPush has registered) and badges are not shown.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setBadgeNumber(Context context, int num) {
    }
}
