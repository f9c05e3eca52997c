// Stand-in for Android-PickerView 3.x (Bigkoo): com.bigkoo.pickerview.TimePickerView (the app's
// listener also has onTimeEmpty, told when the cancel button is pressed).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picks a date/time: one wheel per field switched on by setType (year, month, day, hour, minute,
 * second), starting at now. Submit hands the Date to onTimeSelect; cancel calls onTimeEmpty.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final NumberPicker[] wheels = new NumberPicker[6];

    TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.type = builder.type;
        this.titleText = builder.titleText;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.contentSize = builder.contentSize;
        this.outSideCancelable = builder.outSideCancelable;
        this.date = Calendar.getInstance();
    }

    @Override
    protected void addWheels(LinearLayout box) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            int min = i == 0 ? START_YEAR : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? END_YEAR : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            List<String> texts = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                texts.add(v + labels[i]);
            }
            int current = date.get(fields[i]) + (i == 1 ? 1 : 0);
            NumberPicker wheel = wheel(texts, current - min);
            wheels[i] = wheel;
            box.addView(wheel);
        }
    }

    /** The wheel's value for field i, or the start date's when the field has no wheel. */
    private int value(int i, int field, int min) {
        if (wheels[i] == null) {
            return date.get(field) + (i == 1 ? 1 : 0);
        }
        return wheels[i].getValue() + min;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        int year = value(0, Calendar.YEAR, START_YEAR);
        int month = value(1, Calendar.MONTH, 1) - 1;
        chosen.set(Calendar.YEAR, year);
        chosen.set(Calendar.MONTH, month);
        int day = Math.min(value(2, Calendar.DAY_OF_MONTH, 1), chosen.getActualMaximum(Calendar.DAY_OF_MONTH));
        chosen.set(year, month, day, type[3] ? value(3, Calendar.HOUR_OF_DAY, 0) : 0,
                type[4] ? value(4, Calendar.MINUTE, 0) : 0, type[5] ? value(5, Calendar.SECOND, 0) : 0);
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), v);
        }
    }

    @Override
    protected void onCancel(View v) {
        if (listener != null) {
            listener.onTimeEmpty("", v);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        /** The cancel button was pressed: the caller may clear the time it shows. */
        default void onTimeEmpty(String date, View v) {
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String titleText = "";
        private String submitText = "确定";
        private String cancelText = "取消";
        private int contentSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** Size (sp) of the wheels' texts. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Whether the unit labels sit only on the centre row; each value here carries its unit. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
