package com.dalvoto.manage.ui.activity.oa.zr;

import android.app.Activity;

/**
 * The personnel application screens by name, as the workbench names them.
 */
final class ZrScreens {

    private static final String PACKAGE = "com.dalvoto.manage.ui.activity.oa.zr.";

    private ZrScreens() {
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> screen(String name) {
        try {
            return (Class<Activity>) Class.forName(PACKAGE + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
