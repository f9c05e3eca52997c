/*
 * Holds a value, a count and a text as strings, plus an optional nested breakdown of overtime
 * hours into total, weekday and weekend time.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

public class CountBean implements Serializable {
    private String value;
    private String count;
    private OvertimeHoursBean overtimeHours;
    private String text;

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    /**
     * Unlike the string getters, this returns the nested object as stored. It is null when absent
     * and must be checked before its times are read.
     */
    public OvertimeHoursBean getOvertimeHours() {
        return overtimeHours;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    /**
     * Its three getters map null to ""; nothing here checks that total equals weekday plus
     * weekend.
     */
    public static class OvertimeHoursBean implements Serializable {
        private String totalTime;
        private String weekdayTime;
        private String weekendTime;

        public String getTotalTime() {
            return totalTime == null ? "" : totalTime;
        }

        public String getWeekdayTime() {
            return weekdayTime == null ? "" : weekdayTime;
        }

        public String getWeekendTime() {
            return weekendTime == null ? "" : weekendTime;
        }
    }
}
