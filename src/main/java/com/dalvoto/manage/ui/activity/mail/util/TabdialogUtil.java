package com.dalvoto.manage.ui.activity.mail.util;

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

/**
 * Full-screen bottom popup with four choices reported as 1 to 4. Close dismisses without a
 * callback.
 */
public class TabdialogUtil extends PopupWindow {

    private int mLimit;
    public OnItemClickListener onItemClickListeners;


    /**
     * Shows itself during construction. Clicks call the onItemClickListener argument, never the
     * onItemClickListeners field set by setOnItemClickListener.
     */
    public TabdialogUtil(final Activity mContext, View parent, OnItemClickListener onItemClickListener) {
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(mContext);
        // dialog_tab_popupwindows must contain item_is_read, item_no_read, item_is_xing,
        // item_no_xing, item_close and ll_popup, or the lookups below return null.
        View view = View.inflate(mContext, R.layout.dialog_tab_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets a focusable popup close on back press and outside touch on
        // older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        // Dims the host window to 0.8. Every button restores 1 before dismissing, and so does every
        // dismiss (the back key closes the popup without a button).
        backgroundAlpha(mContext, 0.8f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext, 1f);
            }
        });
        setContentView(view);
        // parent must already be attached to a window, or showing fails.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        TextView item_is_read =  view.findViewById(R.id.item_is_read);
        TextView item_no_read =  view.findViewById(R.id.item_no_read);
        TextView item_is_xing =  view.findViewById(R.id.item_is_xing);
        TextView item_no_xing =  view.findViewById(R.id.item_no_xing);
        TextView item_close = view.findViewById(R.id.item_close);
        // Codes in order: item_is_read 1, item_no_read 2, item_is_xing 3, item_no_xing 4.
        item_is_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                onItemClickListener.onClickListener(1);
                dismiss();
            }
        });
        item_no_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                onItemClickListener.onClickListener(2);
                dismiss();
            }
        });
        item_is_xing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                onItemClickListener.onClickListener(3);
                dismiss();
            }
        });
        item_no_xing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                onItemClickListener.onClickListener(4);
                dismiss();
            }
        });
        item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                dismiss();
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListeners = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickListener(int v);
    }
}
