/*
 * A spinning loading dialog with an optional message. Its Builder collects the context and
 * message, and build applies the MyCreateUserDialog style. onCreate inflates the layout, makes the
 * dialog non-cancelable and writes the message.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvoto.managezr.R;

/**
 * 描述：旋转加载框
 */

public class CircularProgressDialog extends Dialog {

    /**
     * Must be non-null, because initView calls isEmpty on it. An empty string keeps the layout's
     * default text.
     */
    private final String MESSAGE;

    private CircularProgressDialog(Context context, String message) {
        super(context, R.style.MyCreateUserDialog);
        this.MESSAGE = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circular_progress_dialog);
        setCanceledOnTouchOutside(false);
        // Back and outside taps cannot close it, so its owner must call dismiss.
        setCancelable(false);
        initView();
    }

    public static CircularProgressDialog.Builder Builder(Context context) {
            return new CircularProgressDialog.Builder(context);
        }

    public static class Builder {
            private String mMessage;
            private Context mContext;

            private Builder(Context context) {
                this.mContext = context;
            }

            public CircularProgressDialog.Builder setMessage(String message) {
                this.mMessage = message;
                return this;
            }

            public CircularProgressDialog build() {
                return new CircularProgressDialog(mContext,mMessage);
            }
        }

    private void initView() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        if (!MESSAGE.isEmpty()){
            tvMessage.setText(MESSAGE);
        }
    }

    /**
     * Returns this so a caller can build, show and keep the reference in one chain.
     */
    public CircularProgressDialog shown(){
        show();
        return this;
    }
}
