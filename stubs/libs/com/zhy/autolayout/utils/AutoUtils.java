// Stand-in for AutoLayout's utils.AutoUtils: autoSize would rescale a view's sizes from the
// design screen to this one; here sizes are used as written, so it leaves the view as it is.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
