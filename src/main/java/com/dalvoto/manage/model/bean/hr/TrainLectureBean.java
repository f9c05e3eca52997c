/*
 * Describes one lecturer as a text/value pair plus a phone, with a mutable selectted flag for
 * marking a choice in a list.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

/**
 * 培训讲师
 */
public class TrainLectureBean implements Serializable {
    private String text;
    private String value;
    private String phone;
    /**
     * Starts as false until setSelectted is called; the getter is named getSelectted.
     */
    private boolean selectted;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Phone has no setter, and like the other getters here it can return null.
     */
    public String getPhone() {
        return phone;
    }

    public boolean getSelectted() {
        return selectted;
    }

    public void setSelectted(boolean selectted) {
        this.selectted = selectted;
    }
}
