// Plain stand-in for RongCloud IMKit's RongIM: there is no IM service here; init sets up nothing.
package io.rong.imkit;

import android.content.Context;

public class RongIM {
    public static void init(Context context) {
    }
}
