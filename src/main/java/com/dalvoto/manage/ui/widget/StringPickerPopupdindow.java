/*
 * Shows a NumberPicker of texts in a full-width popup at the bottom of the given activity's window
 * as soon as it is constructed. The cancel and confirm texts take textColor and the divider takes
 * lineColor. Confirm dismisses the popup first, then reports the picked index into data to the
 * listener set with setStringPickerListener.
 */
package com.dalvoto.manage.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.managezr.R;

/**
 * A bottom popup that picks one of some texts (e.g. the shifts of a day): it shows itself at the
 * bottom of the activity when made, and "确定" hands the picked position to the listener.
 */
public class StringPickerPopupdindow extends PopupWindow {

    /**
     * positions is the index into the data array, counted from 0.
     */
    public interface StringPickerListner {
        void confirm(int positions);
    }

    private StringPickerListner stringPickerListner;

    public StringPickerPopupdindow(Context context, Activity activity, String[] data, int textColor, int lineColor) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_string_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        final NumberPicker picker = view.findViewById(R.id.np_string_picker);
        TextView cancel = view.findViewById(R.id.tv_string_picker_cancel);
        TextView confirm = view.findViewById(R.id.tv_string_picker_confirm);
        View line = view.findViewById(R.id.v_string_picker_line);
        // With null or empty data the picker still gets one entry, so its max value is 0 rather
        // than -1; confirm then reports nothing.
        String[] values = data == null || data.length == 0 ? new String[]{""} : data;
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // No wrapping, so the first and last texts are the ends of the wheel.
        picker.setWrapSelectorWheel(false);
        cancel.setTextColor(textColor);
        confirm.setTextColor(textColor);
        line.setBackgroundColor(lineColor);
        // With a background set, setOutsideTouchable makes a touch outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (stringPickerListner != null && data != null && data.length > 0) {
                stringPickerListner.confirm(picker.getValue());
            }
        });
        // Shown from the constructor, so the listener has to be set right after construction,
        // before the user can press confirm.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setStringPickerListener(StringPickerListner stringPickerListner) {
        this.stringPickerListner = stringPickerListner;
    }
}
