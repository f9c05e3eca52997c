// Plain stand-in for Sangfor UEM SDK's utils.SFLogN: writes to Android's log.
package com.sangfor.sdk.utils;

import android.util.Log;

public class SFLogN {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error2(String tag, String msg, String detail) {
        Log.e(tag, msg + " " + detail);
    }
}
