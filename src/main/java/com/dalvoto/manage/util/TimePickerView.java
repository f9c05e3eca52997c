/*
 * Builds a dialog in code and anchors it to the bottom of the screen: a two-button bar above a row
 * of NumberPicker wheels. There is one wheel per true entry of the Builder's type array, and each
 * starts at the current time. Wheel indexes follow FIELDS, so pickers[i] stays null for a field
 * that is off, and fitDays and getTime both check for that. Any wheel change re-caps the day wheel
 * to the selected month's length. Submit hands the assembled Date to the listener, cancel hands
 * over an empty string, and both dismiss the dialog.
 */
package com.dalvoto.manage.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker shown at the bottom of the screen: one wheel for each field the type turns on
 * (year, month, day, hour, minute, second), starting at now. The submit button hands the chosen
 * time to onTimeSelect; the cancel button ("清空" on the forms) empties the field through
 * onTimeEmpty.
 */
public class TimePickerView {

    /**
     * The View argument is always null from this class.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onTimeEmpty(String date, View v);
    }

    /**
     * Calendar fields in wheel order; index i here matches type[i], LABELS[i] and pickers[i].
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        // Must be assigned before button() is called below, since button reads
        // builder.contentSize.
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        // Must precede the setContentView call at the end of the constructor, as Android requires
        // for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, builder.cancelText);
        TextView submit = button(context, builder.submitText);
        // A zero width with weight 1 each splits the bar evenly between cancel and submit.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            // A type array shorter than six leaves the remaining wheels off instead of throwing.
            if (builder.type.length <= i || !builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            // Year runs 1900 to 2100. The other ranges come from the current date's actual bounds,
            // with the month shifted from Calendar's 0-11 to 1-12, so May shows 5.
            picker.setMinValue(i == 0 ? 1900 : now.getActualMinimum(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setMaxValue(i == 0 ? 2100 : now.getActualMaximum(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> fitDays());
            pickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
            wheels.addView(label);
        }
        root.addView(wheels);

        submit.setOnClickListener(v -> {
            builder.listener.onTimeSelect(getTime(), null);
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            builder.listener.onTimeEmpty("", null);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Keeps the day wheel within the chosen month, e.g. at most 29 for February 2024. */
    private void fitDays() {
        // Without a day wheel there is nothing to cap.
        if (pickers[2] == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Day 1 first, so setting a shorter month can't roll over, as the 31st into April would.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) {
            calendar.set(Calendar.YEAR, pickers[0].getValue());
        }
        if (pickers[1] != null) {
            calendar.set(Calendar.MONTH, pickers[1].getValue() - 1);
        }
        // For example, year 2023 and month 2 give 28. NumberPicker lowers a current day above the
        // new maximum down to it.
        pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The chosen time; fields without a wheel keep now's value (seconds and below cleared). */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are cleared so a hidden seconds wheel yields :00. Day 1 keeps
        // year and month changes from overflowing.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            // The day is skipped here and applied last, once year and month are fixed.
            if (pickers[i] != null && i != 2) {
                // The month wheel's 1-12 goes back to Calendar's 0-11.
                calendar.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        // Without a day wheel, today's day is used and then capped, so the 31st in a chosen June
        // becomes 30.
        int day = pickers[2] != null ? pickers[2].getValue() : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * The defaults show all six wheels.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private int contentSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels show: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** Text size of the buttons and labels, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Labels stand beside every wheel here, so this changes nothing. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /**
         * Each call builds a new dialog; call show on the result.
         */
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
