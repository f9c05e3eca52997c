/*
 * A dialog showing a title, start and end times, two tappable time fields and confirm and cancel
 * buttons. The Builder collects the texts and four listeners, and build passes them to the private
 * constructor. On the first show, onCreate inflates the layout and shifts the window. It lets
 * touches outside reach what lies behind and removes dimming, then calls initView. initView binds
 * the views, applies non-empty texts and routes each tap to its listener. factRepairTime and
 * putInTime are public, so callers can write chosen times into them after the dialog is shown.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalvoto.managezr.R;

import java.util.Objects;

public class CreateUserDialog extends Dialog {

    /**
     * All five are dereferenced by isEmpty in initView, so each must be non-null by the first
     * show. An empty string keeps the layout text.
     */
    private final String TITLE;
    private final String STARTTIME;
    private final String ENDTIME;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;

    /**
     * Each listener may be null until its view is tapped; requireNonNull then throws with the
     * given message.
     */
    private final onFactRepairTimeClickListener ONFACTREPAIRTIMECLICKLISTENER;
    private final onPutInTimeClickListener ONPUTINTIMECLICKLISTENER;
    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private final onCancelClickListener ONCANCELCLICKLISTENER;

    /**
     * Null until onCreate runs on the first show.
     */
    public TextView factRepairTime;
    public TextView putInTime;

    private CreateUserDialog(Context context, String title, String startTime,
                                String endTime, String confirmText, String cancelText,
                                onFactRepairTimeClickListener onFactRepairTimeClickListener,
                                onPutInTimeClickListener onPutInTimeClickListener,
                                onConfirmClickListener onConfirmClickListener,
                                onCancelClickListener onCancelClickListener) {
        super(context, R.style.MyCreateUserDialog);
        this.TITLE = title;
        this.STARTTIME = startTime;
        this.ENDTIME = endTime;
        this.CONFIRMTEXT = confirmText;
        this.CANCELTEXT = cancelText;
        this.ONFACTREPAIRTIMECLICKLISTENER = onFactRepairTimeClickListener;
        this.ONPUTINTIMECLICKLISTENER = onPutInTimeClickListener;
        this.ONCONFIRMCLICKLISTENER = onConfirmClickListener;
        this.ONCANCELCLICKLISTENER = onCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_user_dialog);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // x and y are offsets from the position the window's gravity picks. Here the window moves
        // 100 pixels along y and stays unmoved on x.
        lp.x = 0;
        lp.y = -100;
        // Changes to the attributes object take effect only once written back with setAttributes.
        getWindow().setAttributes(lp);
       // Together with the flag below, an outside touch neither cancels the dialog nor is
       // swallowed by it.
       setCanceledOnTouchOutside(false);
         // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog go to the windows behind, so the
         // activity underneath stays interactive.
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Clears dimming so the content behind stays fully visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static CreateUserDialog.Builder Builder(Context context) {
        return new CreateUserDialog.Builder(context);
    }

    public static class Builder {
        private String mTitle;
        private String mStartTime;
        private String mEndTime;
        private String mConfirmText;
        private String mCancelText;
        private Context mContext;

        private onFactRepairTimeClickListener mOnFactRepairTimeClickListener;
        private onPutInTimeClickListener mOnPutInTimeClickListener;
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public CreateUserDialog.Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public CreateUserDialog.Builder setStartTime(String startTime) {
            this.mStartTime = startTime;
            return this;
        }

        public CreateUserDialog.Builder setEndTime(String endTime) {
            this.mEndTime = endTime;
            return this;
        }

        /**
         * The time listeners take no text; the time fields keep whatever the layout shows until
         * code sets them.
         */
        public CreateUserDialog.Builder setOnFactRepairTimeClickListener(onFactRepairTimeClickListener onFactRepairTimeClickListener) {
            this.mOnFactRepairTimeClickListener = onFactRepairTimeClickListener;
            return this;
        }

        public CreateUserDialog.Builder setOnPutInTimeClickListener(onPutInTimeClickListener onPutInTimeClickListener) {
            this.mOnPutInTimeClickListener = onPutInTimeClickListener;
            return this;
        }

        /**
         * The confirm text and listener are set together; leaving this call out leaves both null.
         */
        public CreateUserDialog.Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener confirmclickListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmclickListener;
            return this;
        }

        public CreateUserDialog.Builder setOnCancelClickListener(String cancelText, onCancelClickListener onCancelclickListener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = onCancelclickListener;
            return this;
        }

        /**
         * Only constructs the dialog; shown() displays it.
         */
        public CreateUserDialog build() {
            return new CreateUserDialog(mContext,mTitle, mStartTime, mEndTime, mConfirmText, mCancelText, mOnFactRepairTimeClickListener, mOnPutInTimeClickListener, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }

    /**
     * All four interfaces have the same shape. Separate types keep each Builder slot tied to one
     * view.
     */
    public interface onFactRepairTimeClickListener {
        void onClick(View view);
    }

    public interface onPutInTimeClickListener {
        void onClick(View view);
    }

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    private void initView() {
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        // The cancel and title ids come from other packages' R classes. The layout must contain
        // views with matching ids, or the later calls fail on null.
        Button btnCancel = (Button) findViewById(com.jph.takephoto.R.id.btn_cancel);
        TextView tvTitle = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        TextView startTime = (TextView) findViewById(R.id.start_time_tv);
        TextView endTime = (TextView) findViewById(R.id.end_time_tv);
        factRepairTime = (TextView) findViewById(R.id.fact_repair_time_tv);
        putInTime = (TextView) findViewById(R.id.put_in_time_tv);

        if (!TITLE.isEmpty()){
            tvTitle.setText(TITLE);
        }

        if (!STARTTIME.isEmpty()){
            startTime.setText(STARTTIME);
        }

        if (!ENDTIME.isEmpty()){
            endTime.setText(ENDTIME);
        }

        if (!CONFIRMTEXT.isEmpty()){
            btnConfirm.setText(CONFIRMTEXT);
        }

        if (!CANCELTEXT.isEmpty()){
            btnCancel.setText(CANCELTEXT);
        }

        // The tapped TextView is passed as view, so the listener can call setText on it, for
        // example after a time picker returns.
        factRepairTime.setOnClickListener(view -> {
            Objects.requireNonNull(ONFACTREPAIRTIMECLICKLISTENER, "clicklistener is not null");
            ONFACTREPAIRTIMECLICKLISTENER.onClick(view);
        });

        putInTime.setOnClickListener(view -> {
            Objects.requireNonNull(ONPUTINTIMECLICKLISTENER, "clicklistener is not null");
            ONPUTINTIMECLICKLISTENER.onClick(view);
        });

        // Neither button dismisses the dialog; the listeners decide when it closes.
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
     * On the first call, show() runs onCreate. The time fields are set only after that.
     */
    public CreateUserDialog shown() {
        show();
        return this;
    }
}
