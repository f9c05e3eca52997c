/*
 * Static wrappers over android.util.Log at debug, info and error levels. The two-argument forms
 * take the caller's tag, and the one-argument forms log under the fixed TAG.
 */
package com.dalvoto.manage.util;

import android.util.Log;

/**
 * Debug logging through android.util.Log; the one-argument forms log under a common tag.
 */
public class LogUtils {

    /**
     * Tag for the one-argument i and e; filter logcat on it to see those lines.
     */
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
