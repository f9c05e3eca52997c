// Plain stand-in for Tencent X5's QbSdk. The X5 kernel and its file reader are absent here: no
// file type is supported and opening a file fails.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;

public class QbSdk {
    public static boolean isSuportOpenFile(String fileType, int mode) {
        return false;
    }

    /** Returns a negative code: the reader is not there. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        return -1;
    }

    /** Listener of the kernel's start; never called, the kernel is absent. */
    public interface PreInitCallback {
    }

    /** Starts loading the X5 kernel: nothing to load here. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
