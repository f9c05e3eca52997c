/*
 * Shows a blocking dialog with a fixed notice text and confirm and cancel buttons whose captions
 * and listeners come from a fluent builder. Callers chain Builder(context), the setters, build()
 * and shown(); onCreate on the first show inflates user_agreement_dialog and initView fills it.
 * Touch outside and the Back key are both disabled, so the dialog leaves the screen only through a
 * button. Each button runs its listener and then dismisses.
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

public class UserAgreementDialogger extends Dialog {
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
     * Reached only via Builder.build(); all arguments are stored without checks.
     */
    private UserAgreementDialogger(Context context, String title, String message, String confirmtext, String cancelText,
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
        setContentView(R.layout.user_agreement_dialog);
        // Combined with the empty onBackPressed below, this leaves the two buttons as the only way
        // out.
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
        // Title, confirm text and cancel text must be non-null because isEmpty() is called on
        // each; "" keeps the layout's default.
        if (!this.TITLE.isEmpty()) {
            tv_title.setText(this.TITLE);
        }
        // The message view always receives this fixed notice, overwriting any text the layout
        // defines.
        tv_message.setText("个人信息保护提示\n" +
                "欢迎使用才智云集团版!\n" +
                "我们将通过《用户协议》和《隐私政策》，帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。\n" +
                "点击“同意”按钮，表示您已知情并同意以上协议和以下约定。\n" +
                "1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、 WLAN MAC地址。\n" +
                "2.上传或拍摄图片、视频，需要使用您的媒体影音、图片、视频、音频、相机、麦克风权限。\n" +
                "3.我们可能会申请位置权限，用于为您推荐您可能感兴趣的内容。\n" +
                "4.为了帮助您发现更多朋友，我们会申请通讯录权限。\n" +
                "5.我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。");
        if (!this.CONFIRMTEXT.isEmpty()) {
            btn_confirm.setText(this.CONFIRMTEXT);
        }
        if (!this.CANCELTEXT.isEmpty()) {
            btn_cancel.setText(this.CANCELTEXT);
        }
        // The listener runs before dismiss(), so it sees the dialog still showing; a null listener
        // throws here and the dialog stays open.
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
     * Returns this, so a reference can be kept from the end of the builder chain.
     */
    public UserAgreementDialogger shown() {
        show();
        return this;
    }


    /**
     * Overriding with an empty body stops the default Dialog behaviour of cancelling on Back, so
     * pressing Back does nothing.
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

        /**
         * Private; obtain a Builder through the static Builder(context) factory.
         */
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

        /**
         * Fields never set are passed as null; for the title and button texts that fails only when
         * the dialog is first shown.
         */
        public UserAgreementDialogger build() {
            return new UserAgreementDialogger(mContext, mTitle,
                    mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
