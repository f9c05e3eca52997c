/*
 * Builds and shows a modal confirm/cancel dialog whose title, message and button captions come
 * from a fluent builder. Callers go through Builder(context), set the texts and listeners, call
 * build(), then shown(). The platform runs onCreate on the first show, which inflates the
 * phone_dialog layout and lets initView copy the stored strings onto its views. All settings are
 * final fields fixed at construction, so a built dialog cannot be reconfigured. Either button runs
 * its listener and then dismisses the dialog.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvoto.managezr.R;

import java.util.Objects;

public class PhoneDialogger extends Dialog {
    public interface onConfirmClickListener {
        void onClick(View v);
    }

    public interface onCancelClickListener {
        void onClick(View v);
    }

    private final String TITLE;
    private final String MESSAGE;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;
    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private final onCancelClickListener ONCANCELCLICKLISTENER;

    /**
     * Private, so instances come only from Builder.build(); the arguments are stored as given,
     * with no null checks at this point.
     */
    private PhoneDialogger(Context context, String title, String message, String confirmtext, String cancelText,
                             onConfirmClickListener confirmClickListener,
                           onCancelClickListener onCancelclickListener) {
        super(context, R.style.MyCreateUserDialog);
        this.TITLE = title;
        this.MESSAGE = message;
        this.CONFIRMTEXT = confirmtext;
        this.CANCELTEXT = cancelText;
        this.ONCONFIRMCLICKLISTENER = confirmClickListener;
        this.ONCANCELCLICKLISTENER = onCancelclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, since the findViewById calls there search this
        // layout and would find nothing earlier.
        setContentView(R.layout.phone_dialog);
        setCanceledOnTouchOutside(false);//点击外部不能够取消
        initView();
    }

    /**
     * Static factory named like the nested class; it is the only way to reach the private Builder
     * constructor from outside.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btn_confirm = findViewById(R.id.btn_confirm);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_message = findViewById(R.id.tv_message);
        // Each text must be non-null because isEmpty() is called on it. An empty string leaves the
        // layout's own text in place: setTitle("") keeps the default title, while never calling
        // setTitle throws NullPointerException on show.
        if (!this.TITLE.isEmpty()) {
            tv_title.setText(this.TITLE);
        }
        if (!this.MESSAGE.isEmpty()) {
            tv_message.setText(this.MESSAGE);
        }
        if (!this.CONFIRMTEXT.isEmpty()) {
            btn_confirm.setText(this.CONFIRMTEXT);
        }
        if (!this.CANCELTEXT.isEmpty()) {
            btn_cancel.setText(this.CANCELTEXT);
        }
        btn_confirm.setOnClickListener(v->{
            // A missing listener throws NullPointerException on click, before dismiss(), so the
            // dialog stays open.
            Objects.requireNonNull(ONCONFIRMCLICKLISTENER, "clicklistener is not null");
            ONCONFIRMCLICKLISTENER.onClick(v);
            dismiss();
        });
        btn_cancel.setOnClickListener(v->{
            Objects.requireNonNull(ONCANCELCLICKLISTENER, "clicklistener is not null");
            ONCANCELCLICKLISTENER.onClick(v);
            dismiss();
        });
    }

    /**
     * Returns this so show can end a builder chain and still hand back the dialog.
     */
    public PhoneDialogger shown() {
        show();
        return this;
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private String mCancelText;
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener confirmclickListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmclickListener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener oncancelclickListener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = oncancelclickListener;
            return this;
        }

        public PhoneDialogger build() {
            return new PhoneDialogger(mContext, mTitle,
                    mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
