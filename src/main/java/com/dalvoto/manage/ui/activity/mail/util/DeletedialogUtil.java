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
 * Full-screen bottom popup with two choices reported to the callback as 1 or 2. Close dismisses
 * without any callback.
 */
public class DeletedialogUtil extends PopupWindow {

    private int mLimit;
    public OnItemClickListener onItemClickListeners;


    /**
     * Shows itself during construction. Clicks call the onItemClickListener argument, never the
     * onItemClickListeners field set by setOnItemClickListener.
     */
    public DeletedialogUtil(final Activity mContext, View parent, OnItemClickListener onItemClickListener) {
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(mContext);
        View view = View.inflate(mContext, R.layout.dialog_delete_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets a focusable popup close on back press and outside touch on
        // older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        // Dims the host window to 0.8. Each button restores 1 before dismissing, and so does every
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
        TextView item_close = view.findViewById(R.id.item_close);
        item_is_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(mContext, 1f);
                // The first item reports 1 and the second reports 2.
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
