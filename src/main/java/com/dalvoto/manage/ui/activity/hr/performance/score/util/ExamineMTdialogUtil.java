/*
 * Shows a full-screen popup anchored to the bottom of a parent view, with two choice items and a
 * close item, and dims the host activity's window to 0.8 alpha while it is open. The constructor
 * does all the work: it hides the keyboard, inflates and animates the layout, shows it, and wires
 * the items. The first item reports 1 and the second reports 2 to the listener passed into the
 * constructor, then the popup is dismissed. The close item only dismisses. Every click path and
 * the dismiss listener set full alpha back on the window.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.managezr.R;

public class ExamineMTdialogUtil extends PopupWindow {
    public OnItemClickListener onItemClickListeners;
    private int mLimit;
    public ExamineMTdialogUtil(final Activity mContext, View parent, final OnItemClickListener onItemClickListener) {
        KeyboardUtils.hideKeyboard(mContext);
        View view = View.inflate(mContext, R.layout.dialog_examine_mt_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable together with setFocusable(true) lets the back key dismiss
        // the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        //背景变暗
        backgroundAlpha(mContext,0.8f);
        // The back key closes the popup without an item, so every dismiss restores full alpha too.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext, 1f);
            }
        });
        setContentView(view);
        // The item listeners are attached after showing; they belong to the same inflated view, so
        // clicks are wired before the user can reach them.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        TextView item_is_read = (TextView) view.findViewById(R.id.item_is_read);
        TextView item_no_read = (TextView) view.findViewById(R.id.item_no_read);
        TextView item_close = (TextView) view.findViewById(R.id.item_close);
        item_is_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext,1f);
                // The callback runs before dismiss(), so its code still sees the popup showing.
                onItemClickListener.onClickListener(1);
                dismiss();
            }
        });
        item_no_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext,1f);
                onItemClickListener.onClickListener(2);
                dismiss();
            }
        });
        item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext,1f);
                dismiss();

            }
        });
    }


    /**
     * Changes the alpha of the activity's whole window, not the popup's own alpha; 0.8 dims it and
     * 1 restores it.
     */
    private void backgroundAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Receives 1 for the first item and 2 for the second; the close item never calls it.
     */
    public interface OnItemClickListener {
      public void onClickListener(int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListeners = onItemClickListener;
    }
}
