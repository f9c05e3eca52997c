package com.dalvoto.manage;

import android.text.TextUtils;

/**
 * Small helpers of the push (JPush) examples that the splash screen's message receiver uses.
 */
public class ExampleUtil {

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String s) {
        return s == null || TextUtils.isEmpty(s.trim());
    }
}
