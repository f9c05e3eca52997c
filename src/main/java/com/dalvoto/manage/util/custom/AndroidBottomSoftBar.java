/*
 * Adds bottom padding to an observed view equal to the height of the on-screen navigation bar.
 * assistActivity creates an instance that registers a global-layout listener on the view. Each
 * layout pass calls resetLayoutByUsableHeight. That method reads the default display height and,
 * only when it differs from the last recorded value, sets the bottom padding from getHasVirtualKey
 * and requests a new layout. getHasVirtualKey subtracts the display's reported height from the
 * real height, which it gets through a reflective getRealMetrics call.
 */
package com.dalvoto.manage.util.custom;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

///
/// 底部虚拟导航适配
///
public class AndroidBottomSoftBar {
    /**
     * Last display height seen. It starts at 0, so the first layout pass applies the padding for
     * any nonzero height.
     */
    private int usableHeightPrevious;
    private View mViewObserved;// 需要监听的View
    private ViewGroup.LayoutParams frameLayoutParams;// 用于设置View的高度和宽度等属性

    /**
     * 设置为私有
     *
     * @param viewObserving 需要监听的View
     */
    private AndroidBottomSoftBar(View viewObserving, final Activity activity) {
        mViewObserved = viewObserving;
        // The observer holds this listener, and the anonymous listener holds this instance, which
        // keeps the object alive with no other reference.
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(activity);
            }
        });
        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    /**
     * Callers keep no reference; registering the listener in the constructor is the whole effect.
     */
    public static void assistActivity(View viewObserving, Activity activity) {
        new AndroidBottomSoftBar(viewObserving, activity);
    }

    // 布局发生变化时调用此方法。
    private void resetLayoutByUsableHeight(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        int usableHeightNow = height;
        // 比较当前屏幕高度与上次记录的高度
        if (usableHeightNow != usableHeightPrevious) {
            // 如果不一致，将View的底部内边距设为虚拟导航栏的高度
            mViewObserved.setPadding(0, 0, 0, getHasVirtualKey(activity));
            // This layout fires the listener again, but the height has been recorded by then, so
            // the check stops a padding loop.
            mViewObserved.requestLayout();

            // 记录当前高度
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 获取底部虚拟导航栏的高度（真实屏幕高度减去可用高度）
     */
    public static int getHasVirtualKey(Activity activity) {
        int dpi = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // On any reflection failure dpi stays 0, so the result becomes the negative of the
            // reported height.
            method.invoke(display, dm);
            dpi = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a real height of 2340 and a reported height of 2210 give 130 pixels of padding.
        return dpi - activity.getWindowManager().getDefaultDisplay().getHeight();
    }
}
