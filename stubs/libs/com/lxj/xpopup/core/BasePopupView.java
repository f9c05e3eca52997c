// Stand-in for XPopup's core.BasePopupView: a view that inflates getImplLayoutId() once, runs
// onCreate() once, and shows itself in a PopupWindow under popupInfo.atView (or the watched
// view) until dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow window;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        dismiss();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // This stub shows the popup in a PopupWindow with a transparent background and never reads
        // popupInfo.hasShadowBg, unlike XPopup, which adds the popup to the activity's window and
        // dims the screen behind it when hasShadowBg is set.
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View anchor = popupInfo.atView != null ? popupInfo.atView : popupInfo.watchView;
        if (anchor != null) {
            window.showAsDropDown(anchor);
        } else if (getContext() instanceof Activity) {
            window.showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
