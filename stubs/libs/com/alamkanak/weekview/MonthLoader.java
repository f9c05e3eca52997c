// Stand-in for Android-Week-View (alamkanak): com.alamkanak.weekview.MonthLoader.
package com.alamkanak.weekview;

import java.util.List;

/** Where a WeekView gets its events from, a month at a time. */
public class MonthLoader {

    public interface MonthChangeListener {
        /** The events of the month (month 1-12) the view is about to show. */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }
}
