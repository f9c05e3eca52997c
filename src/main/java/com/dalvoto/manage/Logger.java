package com.dalvoto.manage;

import android.util.Log;

/**
 * Debug log of the menu manager's drag steps.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
