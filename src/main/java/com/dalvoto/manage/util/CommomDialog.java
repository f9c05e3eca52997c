/*
 * Shows a message dialog with the current HH:mm time and a cancel row, built from a
 * constructor-supplied content string and optional chained setters. The setters only store
 * strings, so they must run before the dialog is first shown: onCreate inflates the layout and
 * initView reads the stored values once. Tapping the cancel row reports confirm=false to the
 * optional OnCloseListener. The dialog does not close itself on that tap, so the listener has to
 * dismiss it.
 */
package com.dalvoto.manage.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.managezr.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommomDialog extends Dialog implements View.OnClickListener {

    /**
     * Content is only set through the two themed constructors and is copied into the content
     * TextView once, in initView.
     */
    private String content;
    private LinearLayout cancel_ll;
    private TextView contentTxt;
    private TextView timeTxt;
    private TextView cancelTxt;
    /**
     * The listener is null when the one-argument or protected constructor is used, and then
     * tapping cancel has no effect at all.
     */
    private OnCloseListener listener;
    private Context mContext;
    private String title;
    private String positiveName;
    private String negativeName;
    private ImageView imageView;

    public CommomDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Each setter returns this so calls can be chained, for example new CommomDialog(ctx, theme,
     * msg).setNegativeButton("Close").show().
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;

        return this;
    }

    /**
     * The name only shows if this is called before the first show, because initView reads
     * negativeName a single time.
     */
    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since every findViewById there looks up
        // ids in this layout.
        setContentView(R.layout.dialog_common_layout);

        setCanceledOnTouchOutside(false); //设置空白区域不可点击

        initView();
    }

    private void initView() {
        cancel_ll = (LinearLayout) findViewById(R.id.cancel_ll);
        contentTxt = (TextView) findViewById(R.id.dialog_content_tv);
        timeTxt = (TextView) findViewById(R.id.dialog_time_tv);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        imageView = (ImageView) findViewById(R.id.dialog_image_iv);
        // The click listener sits on the surrounding row rather than the TextView, so the whole
        // row is the touch target; onClick switches on this row's id.
        cancel_ll.setOnClickListener(this);
        contentTxt.setText(content);
        SimpleDateFormat formatter;
        // The time is formatted once, when the dialog is created, and stays fixed while it is
        // open. HH is the 24-hour clock, so 9:07 pm shows as 21:07.
        formatter = new SimpleDateFormat("HH:mm");
        String date = formatter.format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(date)) {
            timeTxt.setText(date);
        }
        // With no name set, the label defined in the layout stays in place.
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_ll:
                if (listener != null) {
                    // Confirm is always false here, because the layout gives this dialog no
                    // positive action.
                    listener.onClick(this, false);
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The callback receives the dialog itself, so the caller can dismiss it or inspect it.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
