// Stand-in for Android-Week-View (alamkanak): com.alamkanak.weekview.WeekViewEvent.
package com.alamkanak.weekview;

import java.util.Calendar;

/** An event from start to end with a name, a location and a colour. */
public class WeekViewEvent {

    private long id;
    private String name;
    private String location;
    private Calendar startTime;
    private Calendar endTime;
    private int color;

    public WeekViewEvent(long id, String name, String location, Calendar startTime, Calendar endTime) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
