// Stand-in for Android-Week-View (alamkanak): com.alamkanak.weekview.DateTimeInterpreter.
package com.alamkanak.weekview;

import java.util.Calendar;

/** Turns a day and an hour into the labels a WeekView shows. */
public interface DateTimeInterpreter {
    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
