/*
 * Builds and shows a general confirm/cancel dialog from a fluent builder. It takes plain
 * View.OnClickListener callbacks, so lambdas or one shared OnDialogClickListener can serve both
 * buttons. Callers chain Builder(context), the setters and build(), then shown(); onCreate on the
 * first show inflates usual_dialog and initView copies the final fields onto its views. Touch
 * outside does not close it; each button runs its listener and then dismisses.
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

public class UsualDialogger extends Dialog {
    /**
     * Both marker interfaces add nothing to View.OnClickListener, so any click listener, including
     * a lambda, satisfies either.
     */
    public interface onConfirmClickListener extends View.OnClickListener {
    }

    public interface onCancelClickListener extends View.OnClickListener {
    }

    /** One listener that serves either button. */
    public interface OnDialogClickListener extends onConfirmClickListener, onCancelClickListener {
    }

    private final String TITLE;
    private final String MESSAGE;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;
    /**
     * Typed as View.OnClickListener so the same object may be stored in both fields.
     */
    private final View.OnClickListener ONCONFIRMCLICKLISTENER;
    private final View.OnClickListener ONCANCELCLICKLISTENER;

    /**
     * Private; only Builder.build() creates instances, passing values unchecked.
     */
    private UsualDialogger(Context context, String title, String message, String confirmtext, String cancelText,
                             View.OnClickListener confirmClickListener,
                           View.OnClickListener onCancelclickListener) {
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
        // Must precede initView, whose findViewById calls search this layout.
        setContentView(R.layout.usual_dialog);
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
        // Each of the four strings must be non-null because isEmpty() is called on it. For
        // example, setMessage("") keeps the layout's message, while an unset message throws on
        // show.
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
        // The wrapper runs the caller's listener with the clicked button, then dismisses; a null
        // listener throws before dismiss, leaving the dialog open.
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
     * Returns this so the result of show can be kept from a chain.
     */
    public UsualDialogger shown() {
        show();
        return this;
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private String mCancelText;
        private View.OnClickListener mOnConfirmClickListener;
        private View.OnClickListener mOnCcancelClickListener;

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

        /**
         * Accepts any View.OnClickListener. When one OnDialogClickListener is passed to both
         * setters, it can tell the buttons apart by the view it receives.
         */
        public Builder setOnConfirmClickListener(String confirmText, View.OnClickListener confirmclickListener){
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmclickListener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, View.OnClickListener oncancelclickListener){
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = oncancelclickListener;
            return this;
        }

        public UsualDialogger build() {
            return new UsualDialogger(mContext, mTitle,
                    mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
