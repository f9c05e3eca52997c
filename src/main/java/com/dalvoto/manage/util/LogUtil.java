/*
 * Static wrappers over android.util.Log at debug, info and error levels, each logging under the
 * caller's tag.
 */
package com.dalvoto.manage.util;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
