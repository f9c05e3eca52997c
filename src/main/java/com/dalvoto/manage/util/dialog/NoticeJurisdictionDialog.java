/*
 * The setters only store the texts and the listener; onCreate copies them into the layout when the
 * dialog is first created, so texts set after that do not change what is shown. The dialog can't
 * be closed by touching outside it, and neither button closes it by itself: the listener has to
 * dismiss it.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dalvoto.managezr.R;

/**
 * Asks the user to allow notifications: a title, a message and two buttons whose words and
 * actions the caller sets (chained setters, then show()).
 */
public class NoticeJurisdictionDialog extends Dialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private String title = "";
    private String message = "";
    private String positive = "";
    private String negtive = "";
    private OnClickBottomListener onClickBottomListener;

    public NoticeJurisdictionDialog(Context context) {
        // Shown with the app's dialog style.
        super(context, R.style.MyCreateUserDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usual_dialog);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        Button btnCancel = findViewById(R.id.btn_cancel);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // An empty positive or negative text keeps the word the layout already gives the button.
        if (!positive.isEmpty()) {
            btnConfirm.setText(positive);
        }
        if (!negtive.isEmpty()) {
            btnCancel.setText(negtive);
        }
        btnConfirm.setOnClickListener(v -> {
            // With no listener set, a tap on either button does nothing.
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public NoticeJurisdictionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeJurisdictionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeJurisdictionDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public NoticeJurisdictionDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public NoticeJurisdictionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
