// Stand-in for CalendarView 3.x (huanghaibin-dev): com.haibin.calendarview.CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks from Sunday) with one day selected, today at the start. Tapping a day
 * selects it and tells the OnCalendarSelectListener (isClick true); scrolling to another month
 * selects its first day (today for the current month) and tells the OnMonthChangeListener and
 * then the OnCalendarSelectListener (isClick false). Days given in setSchemeDate are marked in
 * their scheme colour.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.rgb(0x16, 0x65, 0xFA);

    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        render();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /** Marks the days in the map (keyed by Calendar.toString()) in their scheme colours. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        render();
    }

    /**
     * The smoothScroll flag is ignored, and the grid redraws at once; the library animates the
     * page turn when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        moveTo(day(year, month, 1));
    }

    /**
     * As in scrollToPre, smoothScroll is ignored here and the month switches without animation.
     */
    public void scrollToNext(boolean smoothScroll) {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        moveTo(day(year, month, 1));
    }

    public void scrollToCurrent() {
        moveTo(today());
    }

    public void scrollToCalendar(int year, int month, int day) {
        moveTo(day(year, month, day));
    }

    private void moveTo(Calendar target) {
        boolean monthChanged = target.getYear() != shownYear || target.getMonth() != shownMonth;
        if (monthChanged) {
            Calendar now = today();
            if (target.getDay() == 1 && target.getYear() == now.getYear() && target.getMonth() == now.getMonth()) {
                target = now;
            }
        }
        selected = target;
        shownYear = target.getYear();
        shownMonth = target.getMonth();
        render();
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    private void render() {
        removeAllViews();
        LinearLayout header = row();
        for (String name : WEEK) {
            header.addView(cell(name, Color.GRAY), cellParams());
        }
        addView(header);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                week = row();
                addView(week);
            }
            if (i < offset) {
                week.addView(cell("", Color.BLACK), cellParams());
                continue;
            }
            final Calendar date = day(shownYear, shownMonth, i - offset + 1);
            TextView cell = cell(String.valueOf(date.getDay()), Color.BLACK);
            Calendar scheme = schemes.get(date.toString());
            if (date.equals(selected)) {
                cell.setBackground(round(SELECTED_COLOR));
                cell.setTextColor(Color.WHITE);
            } else if (scheme != null) {
                cell.setBackground(round(scheme.getSchemeColor()));
                cell.setTextColor(Color.WHITE);
            }
            if (scheme != null) {
                date.setSchemeColor(scheme.getSchemeColor());
            }
            cell.setOnClickListener(v -> {
                selected = date;
                render();
                if (onCalendarSelectListener != null) {
                    onCalendarSelectListener.onCalendarSelect(date, true);
                }
            });
            week.addView(cell, cellParams());
        }
        while (week != null && week.getChildCount() < 7) {
            week.addView(cell("", Color.BLACK), cellParams());
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static GradientDrawable round(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Nothing in this stub ever calls onCalendarOutOfRange, since it keeps no allowed date range;
     * the library calls it when a day outside its set range is tapped.
     */
    public interface OnCalendarSelectListener {
        /** A day outside the allowed range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
