/*
 * Holds a key-value pair with an optional count, show time and total time, all strings whose
 * getters turn null into "".
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

public class DiaLogBean implements Serializable {
    private String count;
    private String key;
    private String value;
    private String showTime;
    private String totalTime;

    /**
     * Leaves every field null, so each getter returns "" until a setter runs.
     */
    public DiaLogBean() {
    }

    /**
     * Sets only key and value; count and the two time fields stay null. For example, new
     * DiaLogBean("a", "b").getCount() returns "".
     */
    public DiaLogBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShowTime() {
        return showTime == null ? "" : showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getTotalTime() {
        return totalTime == null ? "" : totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
