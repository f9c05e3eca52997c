/*
 * Holds data for one chart item: a text/value pair, a type, number and count strings, an array of
 * day info, and a list of nested DateObject entries. The String getters return "" for null, but
 * getDaysInfo and getList return null when unset. Num, count, text and value have setters, so a
 * caller can fill or adjust them after construction.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class ChartData implements Serializable {
    private String num;
    private String count;
    /**
     * The getter returns this same array, not a copy, so changes made by a caller through it
     * appear in this object.
     */
    private String[] daysInfo;
    private List<DateObject> list;
    private String text;
    private String type;
    private String value;

    public String getNum() {
        return num == null ? "" : num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String[] getDaysInfo() {
        return daysInfo;
    }

    public List<DateObject> getList() {
        return list;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * One dated entry with a description; only date has a setter, and both getters return "" when
     * a value is null.
     */
    public static class DateObject implements Serializable {
        private String des;
        private String date;

        public String getDes() {
            return des == null ? "" : des;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
