package com.dalvoto.manage.vpn.util;

import android.content.res.Resources;

/**
 * Unit conversions for the VPN screens' drawn text.
 */
public class DpPxSpTransformUtil {

    /** A size in sp as pixels on this screen. */
    public static int sp2px(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
