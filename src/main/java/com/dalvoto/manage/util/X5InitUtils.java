package com.dalvoto.manage.util;

import com.dalvoto.manage.common.BaseApplication;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Loads the X5 (Tencent) document and web kernel once the main screen has its permissions.
 */
public class X5InitUtils {

    public static void init() {
        QbSdk.initX5Environment(BaseApplication.getContext(), null);
    }
}
