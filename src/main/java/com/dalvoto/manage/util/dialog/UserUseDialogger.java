/*
 * Shows a second blocking dialog that reuses the user_agreement_dialog layout but puts a shorter
 * fixed text in the message view. Callers chain Builder(context), the setters, build() and
 * shown(); onCreate runs on the first show and initView fills the views from final fields. Touch
 * outside and Back are both ignored, so only the confirm or cancel button closes it, each after
 * running its listener.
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

public class UserUseDialogger extends Dialog {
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
     * Private; instances come from Builder.build(), with arguments stored unchecked.
     */
    private UserUseDialogger(Context context, String title, String message, String confirmtext, String cancelText,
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
        // Same layout as the agreement dialog, so the view ids looked up in initView must exist in
        // it.
        setContentView(R.layout.user_agreement_dialog);
        setCanceledOnTouchOutside(false);//点击外部不能够取消
        initView();
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btn_confirm = findViewById(R.id.btn_confirm);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_message = findViewById(R.id.tv_message);
        // The title and both button texts must be non-null since isEmpty() is called on them; an
        // empty string keeps the layout's default caption.
        if (!this.TITLE.isEmpty()) {
            tv_title.setText(this.TITLE);
        }
        // Always this fixed text, replacing whatever the layout puts in the message view.
        tv_message.setText("如果您不同意《用户协议》和《隐私政策》，很遗憾我们将无法为您提供服务。您需要同意以上协议后，才能使用才智云。\n" +
                "我们将严格按照相关法律法规要求，坚决保障您的个人隐私和信息安全。");
        if (!this.CONFIRMTEXT.isEmpty()) {
            btn_confirm.setText(this.CONFIRMTEXT);
        }
        if (!this.CANCELTEXT.isEmpty()) {
            btn_cancel.setText(this.CANCELTEXT);
        }
        // The listener runs before dismiss(); if it is null or throws, dismiss() is skipped and
        // the dialog remains.
        btn_confirm.setOnClickListener(v->{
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
     * Returns this so show can close a builder chain and still yield the dialog.
     */
    public UserUseDialogger shown() {
        show();
        return this;
    }

    /**
     * The empty override swallows Back, which a Dialog would otherwise treat as cancel.
     */
    @Override
    public void onBackPressed() {
        //返回键不关闭对话框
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

        /**
         * Caption and listener are set together; a caption of "" keeps the layout text while still
         * installing the listener.
         */
        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener oncancelclickListener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = oncancelclickListener;
            return this;
        }

        /**
         * Unset texts fail when the dialog is first shown, and unset listeners fail when their
         * button is clicked.
         */
        public UserUseDialogger build() {
            return new UserUseDialogger(mContext, mTitle,
                    mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
