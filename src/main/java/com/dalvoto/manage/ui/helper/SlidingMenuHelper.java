/*
 * Builds a SlidingMenu for an activity, uses the root view of a given pager as the menu content,
 * and forwards refresh requests to that pager. The constructor runs the whole setup, so the menu
 * is attached to the activity as soon as the object exists.
 */
package com.dalvoto.manage.ui.helper;

import android.app.Activity;

import com.dalvoto.manage.ui.base.BasePager;
import com.dalvoto.manage.ui.widget.slidingmenu.SlidingMenu;
import com.dalvoto.managezr.R;

public class SlidingMenuHelper {
    private BasePager pager;
    private SlidingMenu slidingMenu;
    private Activity activity;

    public SlidingMenuHelper(Activity activity, BasePager pager) {
        this.activity = activity;
        this.pager = pager;
        // Setup runs here, so the pager must already have its root view when it is passed in.
        init();
    }

    private void init() {
        slidingMenu = new SlidingMenu(activity);
        slidingMenu.setMode(0);
        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(2);
        /** SlidingMenu的阴影宽度 */
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.sliding_shadow);
        /** SlidingMenu动画结束后主页面剩余宽度 */
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        /** SliddingMenu关闭时的渐变程度 */
        slidingMenu.setFadeDegree(0.45f);
        // 附加到Activity，并设置SlidingMenu Menu的View
        slidingMenu.attachToActivity(activity, 1);
        slidingMenu.setMenu(this.pager.getRootView());
    }

    public void onRefresh() {
        // Delegates directly, so whatever a refresh does is decided by the pager.
        pager.onRefreshData();
    }



    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }
}
