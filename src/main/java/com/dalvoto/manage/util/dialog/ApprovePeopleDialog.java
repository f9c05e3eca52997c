/*
 * A dialog with a title, confirm and cancel buttons and a RecyclerView that callers fill. The
 * Builder collects texts and listeners, and build passes them to the private constructor. The
 * first show runs onCreate, which inflates the layout and calls initView. initView binds the
 * views, applies each non-empty text and routes each button tap to its listener. shown() shows the
 * dialog, then sets its background and blocks cancelling, so it closes only when code dismisses
 * it.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.managezr.R;

import java.util.Objects;

public class ApprovePeopleDialog extends Dialog {

    /**
     * initView calls isEmpty on each text. A null value therefore throws NullPointerException on
     * first show. An empty string keeps the layout's own text.
     */
    private final String TITLE;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;
    private RecyclerView rvRecyclerView;

    /**
     * These may be null at build time. They are checked only when the matching button is tapped,
     * and requireNonNull then throws with the given message.
     */
    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private final onCancelClickListener ONCANCELCLICKLISTENER;

    private ApprovePeopleDialog(Context context,String title, String confirmText,
                                  String cancelText,
                                  onConfirmClickListener onConfirmClickListener,
                                  onCancelClickListener onCancelClickListener) {
        super(context);
        this.TITLE = title;
        this.CONFIRMTEXT = confirmText;
        this.CANCELTEXT = cancelText;
        this.ONCONFIRMCLICKLISTENER = onConfirmClickListener;
        this.ONCANCELCLICKLISTENER = onCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById finds nothing earlier.
        setContentView(R.layout.add_approve_user_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static ApprovePeopleDialog.Builder Builder(Context context) {
        return new ApprovePeopleDialog.Builder(context);
    }

    public static class Builder {
        private String mTitle;
        private String mConfirmText;
        private String mCancelText;
        private String mMessage;
        private Context mContext;

        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public ApprovePeopleDialog.Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public ApprovePeopleDialog.Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * The button text and its listener are set together; leaving this call out leaves both
         * null.
         */
        public ApprovePeopleDialog.Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener confirmclickListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmclickListener;
            return this;
        }

        public ApprovePeopleDialog.Builder setOnCancelClickListener(String cancelText, onCancelClickListener onCancelclickListener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = onCancelclickListener;
            return this;
        }

        /**
         * Only constructs the dialog; call shown() to display it.
         */
        public ApprovePeopleDialog build() {
            return new ApprovePeopleDialog(mContext,mTitle, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    private void initView() {
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        // The cancel and title ids are referenced through other packages' R classes. The inflated
        // layout must hold views with matching ids, or the later setText and setOnClickListener
        // calls fail on null.
        Button btnCancel = (Button) findViewById(com.jph.takephoto.R.id.btn_cancel);
        TextView tvTitle = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        rvRecyclerView = (RecyclerView) findViewById(R.id.appuserNode);

        if (!TITLE.isEmpty()){
            tvTitle.setText(TITLE);
        }

        if (!CONFIRMTEXT.isEmpty()){
            btnConfirm.setText(CONFIRMTEXT);
        }

        if (!CANCELTEXT.isEmpty()){
            btnCancel.setText(CANCELTEXT);
        }

        // A tap does not dismiss the dialog; the listener must call dismiss when it should close.
        btnConfirm.setOnClickListener(view -> {
            Objects.requireNonNull(ONCONFIRMCLICKLISTENER, "clicklistener is not null");
            ONCONFIRMCLICKLISTENER.onClick(view);
        });

        btnCancel.setOnClickListener(view -> {
            Objects.requireNonNull(ONCANCELCLICKLISTENER, "clicklistener is not null");
            ONCANCELCLICKLISTENER.onClick(view);
        });
    }

    /**
     * show() runs first so onCreate has set the content view before the window background changes.
     * setCancelable(false) also ignores the back key.
     */
    public ApprovePeopleDialog shown() {
        show();
        getWindow().setBackgroundDrawableResource(R.drawable.withe_bg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return this;
    }

    /**
     * Null until onCreate has run, that is, until the first show.
     */
    public RecyclerView getRecyclerView(){
        return rvRecyclerView;
    }
}
