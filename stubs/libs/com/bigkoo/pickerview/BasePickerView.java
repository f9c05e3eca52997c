// Stand-in for Android-PickerView 3.x (Bigkoo): com.bigkoo.pickerview.view.BasePickerView, here in
// the package the app imports its pickers from.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * A picker shown as a bottom dialog: a bar with the cancel text, the title and the submit text,
 * above one wheel (NumberPicker) per column. Subclasses fill the wheels and say what submit and
 * cancel do.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected String titleText = "";
    protected String submitText = "确定";
    protected String cancelText = "取消";
    /** Size (sp) of the wheels' texts. */
    protected int contentSize = 18;
    protected boolean outSideCancelable = true;

    private Dialog dialog;
    protected TextView btnSubmit;
    protected TextView btnCancel;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the columns shown under the bar. */
    protected abstract void addWheels(LinearLayout wheels);

    protected abstract void onSubmit(View v);

    protected void onCancel(View v) {
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        // The picker is shown in a Dialog pinned to the bottom of the window. The library, by
        // default, lays its picker over the activity's decor view and uses a dialog only when
        // asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        btnCancel = barText(cancelText, Color.rgb(0x66, 0x66, 0x66));
        TextView title = barText(titleText, Color.BLACK);
        btnSubmit = barText(submitText, Color.rgb(0x16, 0x65, 0xFA));
        bar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels);
        root.addView(wheels);

        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            onCancel(v);
            dismiss();
        });
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A wheel over the given texts, starting at selected. */
    protected NumberPicker wheel(List<String> texts, int selected) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29, so on older devices contentSize is
        // ignored here. The library's own wheel always applies it.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        setTexts(picker, texts);
        picker.setValue(Math.max(0, Math.min(selected, picker.getMaxValue())));
        return picker;
    }

    protected static void setTexts(NumberPicker picker, List<String> texts) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, texts.size() - 1));
        picker.setDisplayedValues(texts.isEmpty() ? new String[]{""} : texts.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
