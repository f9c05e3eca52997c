/*
 * Builds its own layout in code, a spinner and then a message text in a padded horizontal row, and
 * the user cannot dismiss it.
 */
package com.dalvoto.manage.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message ("正在提交" ...), shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Neither the back key nor a touch outside closes it, so the caller has to dismiss it when
        // the request ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, truncated: at density 1.5 it is 24 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    public LoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }
}
