package com.dalvoto.manage.ui.base;

import android.os.Bundle;

/**
 * The base of the app's screens: BaseActivityCoo's structure (getLayoutId/initView, viewHelper,
 * netHelper, swipe-back, NetHelper callbacks routed to onBefore/onResponse/onError/onAfter),
 * sharing its list of open screens and its current instance, plus a status bar hook.
 */
public abstract class BaseActivity extends BaseActivityCoo {

    /** Runs once the layout is set; applies the status bar of the screen. */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setStatusBarColor();
    }

    /**
     * Sets the status bar of the screen; by default it keeps the theme's colour. Screens drawn
     * under the status bar (login, registration) override it to make it transparent.
     */
    protected void setStatusBarColor() {
    }
}
