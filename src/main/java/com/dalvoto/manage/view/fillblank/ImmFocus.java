/*
 * Saves which view owned the soft keyboard while hiding it, then later refocuses that view and
 * reopens the keyboard. The static show method does both the hiding and the showing through
 * InputMethodManager.
 */
package com.dalvoto.manage.view.fillblank;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 解决输入法IME的问题
 * <br>
 * 功能：使输入法的焦点能回到原来获得焦点的控件上。
 *
 */
public class ImmFocus {
    protected View mLastFocus;

    /**
     * 保存IME的焦点
     *
     * @param view    IME或其父控件光标焦点。
     */
    public void save(View view) {
        mLastFocus = view;
        if (view != null) {
            boolean hide = show(false, mLastFocus);//关闭IME
            // Keeps the view only when hiding succeeded and the view is a TextView. Otherwise
            // restore does nothing.
            if (!hide || !(mLastFocus instanceof TextView)) {
                mLastFocus = null;
            }
        }
    }

    /**
     * 恢复IME的焦点
     */
    public void restore() {
        if (mLastFocus != null) {
            show(true, mLastFocus);//打开IME
            // Cleared after one use, so each save matches at most one restore.
            mLastFocus = null;
        }
    }

    /**
     * 直接设置IME的焦点
     *
     * @param view    IME或其父控件光标焦点。
     */
    public void setFocus(View view) {
        mLastFocus = view;
    }



    /**
     * 直接显示IME的软键盘或隐藏IME的软键盘。
     *
     * @param imeShow  是否显示IME的软键盘。false, 不显示。
     * @param view      IME或其父控件光标焦点。
     * @return 是否操作成功。
     */

    public static boolean show(boolean imeShow, View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imeShow) {
            // Focus is requested first because showSoftInput targets the view that should receive
            // input.
            view.requestFocus();//获取光标焦点
            return imm.showSoftInput(view, 0);//以IMM的方式触发打开IME
        } else {
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open explicitly.
            return imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
