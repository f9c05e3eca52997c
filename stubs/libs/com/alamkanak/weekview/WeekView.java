// Stand-in for Android-Week-View (alamkanak), with the app's removeAllEvent():
// com.alamkanak.weekview.WeekView.
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A day view: for each of the visible days from the current date (today until goToDate), a
 * header (from the DateTimeInterpreter) and one row per event on that day, "HH:mm-HH:mm name" in
 * the event's colour, in start order. Events come from the MonthChangeListener for the month
 * before, of and after the current date: first once the view is attached, again on
 * notifyDatasetChanged and when goToDate moves to another month. Tapping an event row tells the
 * EventClickListener.
 */
public class WeekView extends LinearLayout {

    private final List<WeekViewEvent> events = new ArrayList<>();
    private Calendar currentDate = today();
    private int loadedYear = -1;
    private int loadedMonth = -1;
    private MonthLoader.MonthChangeListener monthChangeListener;
    private EventClickListener eventClickListener;
    private DateTimeInterpreter dateTimeInterpreter;
    private int numberOfVisibleDays = 3;
    private int columnGap;
    private int overlappingEventGap;
    private int textSize;
    private int eventTextSize;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    /** The first events are asked for once the view is on screen (as the first draw would). */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (loadedYear == -1) {
                loadEvents();
            }
        });
    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        this.dateTimeInterpreter = dateTimeInterpreter;
        render();
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        this.numberOfVisibleDays = numberOfVisibleDays;
        render();
    }

    /** Gap in pixels between day columns. */
    public void setColumnGap(int columnGap) {
        this.columnGap = columnGap;
        render();
    }

    /** Gap in pixels between events that overlap in time. */
    public void setOverlappingEventGap(int overlappingEventGap) {
        this.overlappingEventGap = overlappingEventGap;
        render();
    }

    /** Size in pixels of the header text. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        render();
    }

    /** Size in pixels of the event text. */
    public void setEventTextSize(int eventTextSize) {
        this.eventTextSize = eventTextSize;
        render();
    }

    /** Shows the days from date on, loading that month's events when the month changes. */
    public void goToDate(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        currentDate = day;
        if (day.get(Calendar.YEAR) != loadedYear || day.get(Calendar.MONTH) + 1 != loadedMonth) {
            loadEvents();
        } else {
            render();
        }
    }

    /** Asks the MonthChangeListener for the events again. */
    public void notifyDatasetChanged() {
        loadEvents();
    }

    /** Drops every event the view holds. */
    public void removeAllEvent() {
        events.clear();
        render();
    }

    private void loadEvents() {
        if (monthChangeListener == null) {
            render();
            return;
        }
        loadedYear = currentDate.get(Calendar.YEAR);
        loadedMonth = currentDate.get(Calendar.MONTH) + 1;
        List<WeekViewEvent> loaded = new ArrayList<>();
        for (int delta = -1; delta <= 1; delta++) {
            Calendar month = (Calendar) currentDate.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, delta);
            List<? extends WeekViewEvent> monthEvents =
                    monthChangeListener.onMonthChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
            if (monthEvents != null) {
                loaded.addAll(monthEvents);
            }
        }
        events.clear();
        events.addAll(loaded);
        render();
    }

    private void render() {
        removeAllViews();
        List<WeekViewEvent> sorted = new ArrayList<>(events);
        Collections.sort(sorted, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (int i = 0; i < Math.max(1, numberOfVisibleDays); i++) {
            Calendar day = (Calendar) currentDate.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            Calendar next = (Calendar) day.clone();
            next.add(Calendar.DAY_OF_MONTH, 1);
            String header = dateTimeInterpreter != null ? dateTimeInterpreter.interpretDate(day)
                    : new SimpleDateFormat("M-d EEE", Locale.getDefault()).format(day.getTime());
            if (header != null && !header.isEmpty()) {
                TextView headerView = text(header, Color.DKGRAY, textSize);
                addView(headerView, rowParams(columnGap));
            }
            for (final WeekViewEvent event : sorted) {
                if (event.getStartTime().before(next) && event.getEndTime().after(day)) {
                    TextView row = text(time.format(event.getStartTime().getTime()) + "-"
                            + time.format(event.getEndTime().getTime()) + " " + event.getName(), Color.WHITE, eventTextSize);
                    row.setBackgroundColor(event.getColor() != 0 ? event.getColor() : Color.rgb(0x59, 0xDB, 0xE0));
                    row.setOnClickListener(v -> {
                        if (eventClickListener != null) {
                            eventClickListener.onEventClick(event,
                                    new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
                        }
                    });
                    addView(row, rowParams(overlappingEventGap));
                }
            }
        }
    }

    private TextView text(String value, int color, int sizePx) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        if (sizePx > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static LayoutParams rowParams(int topGap) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topGap;
        return params;
    }

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }
}
