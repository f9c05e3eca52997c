package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;

/**
 * Part E's screens by name: the tests name them as the workbench does, so that they compile while
 * the part's folders are still left out of the build (the pom's excludes); until they are in, the
 * tests are skipped.
 */
final class PartE {

    private static final String PACKAGE = "com.dalvoto.manage.ui.activity.oa.zr.";

    private PartE() {
    }

    static void assumeInBuild() {
        try {
            Class.forName(PACKAGE + "goout.EmplGoOutApplyAddEdit");
        } catch (ClassNotFoundException e) {
            assumeTrue("Part E's screens are not in the build yet", false);
        }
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
