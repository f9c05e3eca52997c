// Stand-in for AndroidPicker (gzu-liyujiang): com.github.gzuliyujiang.dialog.ModalDialog, the
// bottom dialog its pickers extend.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog: a bar with "取消", the title and "确定", above the body. "确定" calls onOk and
 * closes; "取消" just closes.
 */
abstract class ModalDialog extends Dialog {

    protected final Activity activity;
    private final LinearLayout root;
    private final View body;

    ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        TextView cancel = barText("取消", Color.rgb(0x66, 0x66, 0x66));
        TextView ok = barText("确定", Color.rgb(0x16, 0x65, 0xFA));
        bar.addView(cancel);
        // A blank spacer stands where the library's ModalDialog shows its title view. With
        // FEATURE_NO_TITLE set, a title given through setTitle never appears, unlike in the
        // library, which puts it in this bar.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body = createBodyView();
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(body, bodyParams);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected abstract View createBodyView();

    protected abstract void onOk();

    /** Width of the body in dp. */
    public void setBodyWidth(int widthDp) {
        ViewGroup.LayoutParams params = body.getLayoutParams();
        params.width = (int) (widthDp * activity.getResources().getDisplayMetrics().density);
        body.setLayoutParams(params);
    }
}
