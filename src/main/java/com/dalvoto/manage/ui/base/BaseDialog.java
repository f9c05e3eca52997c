/*
 * A Dialog configured through its nested Bulider, which collects the layout, size, gravity,
 * padding, animation, outside-touch and close-view settings; builder() copies them into a new
 * BaseDialog created with the chosen style. The settings take effect in onCreate when the dialog
 * is first created: it sets the content view, applies padding and animation when they are set,
 * writes gravity and size into the window attributes, and wires the close view. Throughout, -1
 * marks a setting as unset, which falls back to center gravity, wrap-content size, and no padding
 * or animation.
 */
package com.dalvoto.manage.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvoto.manage.ui.helper.ViewHelper;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 封装的一个基础弹窗,用来继承
 */
public class BaseDialog extends Dialog {
    private Context context;
    private int width;
    private int height;
    private int gravity;
    private boolean isCanOnTouchCanceled;
    private View view;
    /**
     * -1 means no window animation is applied.
     */
    private int styleAnimation = -1;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * -1 means no close view; any other value is looked up inside view, and that view dismisses
     * the dialog when clicked.
     */
    private int closeId = -1;

    /**
     * With this constructor, fields keep Java defaults, so width, height, gravity and paddingLeft
     * are 0 rather than -1; only styleAnimation and closeId start unset, and onCreate applies the
     * zeros as given.
     */
    public BaseDialog(Context context) {
        super(context);
    }


    public BaseDialog(Bulider bulider, int styleRes) {
        // styleRes goes only to the Dialog constructor and is not stored in a field.
        super(bulider.context, styleRes);
        this.context = bulider.context;
        this.width = bulider.width;
        this.height = bulider.height;
        this.gravity = bulider.gravity;
        this.isCanOnTouchCanceled = bulider.isCanOnTouchCanceled;
        this.view = bulider.view;
        this.styleAnimation = bulider.styleAnimation;
        this.paddingLeft = bulider.paddingLeft;
        this.paddingTop = bulider.paddingTop;
        this.paddingRight = bulider.paddingRight;
        this.paddingBottom = bulider.paddingBottom;
        this.closeId = bulider.closeId;
    }

    public static final class Bulider {
        private Context context;
        /**
         * -1 marks width and height as unset, and onCreate then uses WRAP_CONTENT; because
         * MATCH_PARENT also equals -1, passing it is read as unset too.
         */
        private int width = -1;
        private int height = -1;
        private int gravity = -1;
        private boolean isCanOnTouchCanceled = false;
        private int styleRes = R.style.transparentFrameWindowStyle;
        private View view;
        private int styleAnimation = -1;
        /**
         * Only paddingLeft starts at -1, and onCreate applies all four paddings only when
         * paddingLeft differs from -1.
         */
        private int paddingLeft = -1;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;
        private ViewHelper viewHelper;
        private int closeId = -1;


        public Bulider(Context context) {
            this.context = context;
        }

        public Bulider(Context context, int res) {
            this.context = context;
            // Inflates the layout through UIUtils.createView and wraps it in a ViewHelper, so
            // callers can fill the view through getViewHelper() before building.
            view = UIUtils.createView(res);
            viewHelper = new ViewHelper(context, view);
        }

        public Bulider setView(int res) {
            view = UIUtils.createView(res);
            viewHelper = new ViewHelper(context, view);
            return this;
        }

        public Bulider setWidthHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Bulider setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Bulider setCanOnTouchCanceled(boolean canOnTouchCanceled) {
            isCanOnTouchCanceled = canOnTouchCanceled;
            return this;
        }

        public Bulider setStyleRes(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Bulider setStyleAniamtionRes(int styleAniamtionRes) {
            this.styleAnimation = styleAniamtionRes;
            return this;
        }

        public Bulider setPadding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        public Bulider setCloseId(int id) {
            this.closeId = id;
            return this;
        }

        /**
         * Returns null when no layout was given through the two-argument constructor or setView.
         */
        public ViewHelper getViewHelper() {
            return viewHelper;
        }

        /**
         * Copies the current settings into a new dialog; later setter calls do not change dialogs
         * already built, although those dialogs share the same view object.
         */
        public BaseDialog builder() {
            return new BaseDialog(this, styleRes);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (view != null) {
            setContentView(view);
        }

        setCanceledOnTouchOutside(isCanOnTouchCanceled);

        Window window = getWindow();

        // For example, setPadding(0, 20, 0, 0) gives the decor view 20 px of top padding, while
        // setPadding(-1, 20, 0, 0) applies no padding at all.
        if (paddingLeft != -1) {
            window.getDecorView().setPadding(paddingLeft, paddingTop,
                    paddingRight, paddingBottom);
        }

        if (styleAnimation != -1) {
            window.setWindowAnimations(styleAnimation);
        }

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = gravity == -1 ? Gravity.CENTER : gravity;

        lp.width = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
        lp.height = height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;

        // setAttributes pushes the edited gravity and size to the window.
        window.setAttributes(lp);

        if (closeId == -1) {
            return;
        }

        //关闭操作
        view.findViewById(closeId)
                .setOnClickListener(v -> UIUtils.runOnUiThread(() -> {
                    // Dismissal goes through UIUtils.runOnUiThread and happens only while the
                    // dialog is showing, so taps after it closes do nothing.
                    if (isShowing()) {
                        dismiss();
                    }
                }));

    }

}
