/*
 * Builds and shows a single-button prompt dialog with a title, a message and a separate content
 * text, all set through a fluent builder. Callers chain Builder(context), the setters and build(),
 * then shown(). onCreate runs on the first show, inflates prompt_dialog and has initView fill the
 * views from final fields. The confirm button only runs its listener and does not dismiss, so
 * closing the dialog is left to the listener or caller.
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

public class PromptDialog extends Dialog {
    public interface onConfirmClickListener {
        void onClick(View v);
    }

    private final String TITLE;
    private final String MESSAGE;
    private final String CONTENT;
    private final String CONFIRMTEXT;
    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;

    /**
     * Only Builder.build() calls this; the values are stored unchecked.
     */
    private PromptDialog(Context context, String title, String message, String content, String confirmtext,
                             onConfirmClickListener confirmClickListener) {
        super(context, R.style.MyCreateUserDialog);
        this.TITLE = title;
        this.MESSAGE = message;
        this.CONTENT = content;
        this.CONFIRMTEXT = confirmtext;
        this.ONCONFIRMCLICKLISTENER = confirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up btn_confirm and the three text views in
        // it.
        setContentView(R.layout.prompt_dialog);
        setCanceledOnTouchOutside(false);//点击外部不能够取消
        initView();
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btn_confirm = findViewById(R.id.btn_confirm);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_message = findViewById(R.id.tv_message);
        TextView tv_content = findViewById(R.id.tv_content);
        // All four strings must be set, at least to "", since isEmpty() is called on each; an
        // empty one keeps the layout's default text.
        if (!this.TITLE.isEmpty()) {
            tv_title.setText(this.TITLE);
        }
        if (!this.MESSAGE.isEmpty()) {
            tv_message.setText(this.MESSAGE);
        }
        if (!this.CONTENT.isEmpty()) {
            tv_content.setText(this.CONTENT);
        }
        if (!this.CONFIRMTEXT.isEmpty()) {
            btn_confirm.setText(this.CONFIRMTEXT);
        }
        // Runs the listener only; the dialog stays showing after a click, and a null listener
        // throws NullPointerException here.
        btn_confirm.setOnClickListener(v->{
            Objects.requireNonNull(ONCONFIRMCLICKLISTENER, "clicklistener is not null");
            ONCONFIRMCLICKLISTENER.onClick(v);
        });
    }

    /**
     * Returns this so the caller can keep a reference straight from the builder chain.
     */
    public PromptDialog shown() {
        show();
        return this;
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mContent;
        private String mConfirmText;
        private onConfirmClickListener mOnConfirmClickListener;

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
        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener confirmclickListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmclickListener;
            return this;
        }

        /**
         * Passes whatever was set; unset fields stay null and surface only when initView runs.
         */
        public PromptDialog build() {
            return new PromptDialog(mContext, mTitle,
                    mMessage, mContent, mConfirmText, mOnConfirmClickListener);
        }
    }
}
