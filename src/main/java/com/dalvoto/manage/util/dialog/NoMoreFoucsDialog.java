/*
 * A single-button dialog that centers its window and forwards taps on buttonPositive to a
 * listener. It can be built through the public constructor with the default theme, or through the
 * Builder with a theme style. onCreate inflates the layout and calls init, which finds the button,
 * centers the window and wires the click.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvoto.managezr.R;

import java.util.Objects;

public class NoMoreFoucsDialog extends Dialog {
    /**
     * It may be null. requireNonNull throws only when the button is tapped.
     */
    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private  Context context;
    public NoMoreFoucsDialog(Context context,onConfirmClickListener onConfirmClickListener) {
        super(context);
        this.context = context;
        this.ONCONFIRMCLICKLISTENER = onConfirmClickListener;
    }

    private NoMoreFoucsDialog(Context context, int themeStyle, onConfirmClickListener onConfirmClickListener) {
        super(context, themeStyle);
        this.context = context;
        this.ONCONFIRMCLICKLISTENER = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_appuser_dialog);
        init();
    }

    /**
     * Public, but it needs the layout set by onCreate, because findViewById finds nothing before
     * it.
     */
    public void init(){
        TextView buttonPositive = (TextView) findViewById(R.id.buttonPositive);
        Window window  = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity.CENTER places the window in the middle of the screen whatever the theme's
        // gravity is.
        params.gravity= Gravity.CENTER;
        window.setAttributes(params);

        // A tap does not dismiss the dialog; the listener must do so.
        buttonPositive.setOnClickListener(view -> {
            Objects.requireNonNull(ONCONFIRMCLICKLISTENER, "clicklistener is not null");
            ONCONFIRMCLICKLISTENER.onClick(view);
        });

    }

    /**
     * Unlike the public constructor, this path applies the given theme style.
     */
    public static NoMoreFoucsDialog.Builder Builder(Context context, int themeStyle) {
        return new NoMoreFoucsDialog.Builder(context, themeStyle);
    }

    public static class Builder {
        private Context mContext;
        private int mThemeStyle;

        private onConfirmClickListener mOnConfirmClickListener;

        private Builder(Context context, int themeStyle) {
            this.mContext = context;
            this.mThemeStyle = themeStyle;
        }

        public NoMoreFoucsDialog.Builder setOnConfirmClickListener(onConfirmClickListener confirmclickListener) {
            this.mOnConfirmClickListener = confirmclickListener;
            return this;
        }

        /**
         * Builds without showing. A Builder with no listener set passes null, which fails only on
         * tap.
         */
        public NoMoreFoucsDialog build() {
            return new NoMoreFoucsDialog(mContext, mThemeStyle, mOnConfirmClickListener);
        }
    }

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    /**
     * show() runs onCreate on the first call. The method returns this for chaining.
     */
    public NoMoreFoucsDialog shown(){
        show();
        return this;
    }
}
