// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second, as the date and time modes say, limited
 * to the range set (by default now to ten years ahead) and starting at its start. Each value
 * carries its label (e.g. "2024年").
 */
public class DatimeWheelLayout extends LinearLayout {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private int dateMode = DateMode.YEAR_MONTH_DAY;
    private int timeMode = TimeMode.HOUR_24_NO_SECOND;
    private DatimeEntity start = DatimeEntity.now();
    private DatimeEntity end = DatimeEntity.yearOnFuture(10);
    private final String[] labels = {"", "", "", "", "", ""};
    /** The selected value of each field (month 1-12). */
    private final int[] values = new int[6];
    private final TextWheel[] wheels = new TextWheel[6];

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        selectCalendar(calendar(start));
        rebuild();
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
        rebuild();
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        rebuild();
    }

    /** Limits the choice to start..end and selects start. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        this.start = start;
        this.end = end;
        selectCalendar(calendar(start));
        rebuild();
    }

    public void setDateLabel(String year, String month, String day) {
        labels[0] = year;
        labels[1] = month;
        labels[2] = day;
        rebuild();
    }

    public void setTimeLabel(String hour, String minute, String second) {
        labels[3] = hour;
        labels[4] = minute;
        labels[5] = second;
        rebuild();
    }

    private static Calendar calendar(DatimeEntity entity) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(entity.toTimeInMillis());
        return calendar;
    }

    private void selectCalendar(Calendar calendar) {
        for (int i = 0; i < 6; i++) {
            values[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
    }

    private boolean shown(int field) {
        switch (field) {
            case 0:
                return dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH;
            case 1:
                return dateMode != DateMode.NONE;
            case 2:
                return dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.MONTH_DAY;
            case 3:
            case 4:
                return timeMode != TimeMode.NONE;
            default:
                return timeMode == TimeMode.HOUR_24_HAS_SECOND;
        }
    }

    /**
     * Months, days, hours and minutes always span their full range here, and only the year wheel
     * follows start and end, so a value outside the range is pulled back by getSelectedCalendar;
     * the library instead narrows those wheels in the range's first and last year.
     */
    private int min(int field) {
        return field == 0 ? calendar(start).get(Calendar.YEAR) : field == 1 || field == 2 ? 1 : 0;
    }

    private int max(int field) {
        switch (field) {
            case 0:
                return calendar(end).get(Calendar.YEAR);
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (!shown(i)) {
                continue;
            }
            final int field = i;
            TextWheel wheel = new TextWheel(getContext());
            wheel.setOnSelectedListener(index -> {
                values[field] = min(field) + index;
                if (field < 2 && wheels[2] != null) {
                    values[2] = Math.min(values[2], max(2));
                    fill(2);
                }
            });
            wheels[i] = wheel;
            addView(wheel);
            fill(i);
        }
    }

    private void fill(int field) {
        List<String> texts = new ArrayList<>();
        for (int v = min(field); v <= max(field); v++) {
            texts.add(v + labels[field]);
        }
        wheels[field].setTexts(texts, values[field] - min(field));
    }

    /** The selected date and time, kept inside the range. */
    public Calendar getSelectedCalendar() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1] - 1, 1, shown(3) ? values[3] : 0, shown(4) ? values[4] : 0,
                shown(5) ? values[5] : 0);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(values[2], chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (chosen.getTimeInMillis() < start.toTimeInMillis()) {
            chosen.setTimeInMillis(start.toTimeInMillis());
        } else if (chosen.getTimeInMillis() > end.toTimeInMillis()) {
            chosen.setTimeInMillis(end.toTimeInMillis());
        }
        return chosen;
    }
}
