/*
 * Holds one course-related entry as private String fields with getters and setters, plus a
 * selection flag; value and text sit alongside the position and course fields. No accessor
 * validates or converts, and Serializable lets an instance, flag included, go through Java
 * serialization whole.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;

public class TrainKcBean implements Serializable {
    /**
     * count is text, so numeric use needs parsing and a null check.
     */
    private String count;
    private String courseInstorduction;
    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    private String value;
    private String text;
    /**
     * Starts false; isSelect() reads it and setSelect() writes it, and as a non-transient field it
     * survives serialization.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCourseInstorduction() {
        return courseInstorduction;
    }

    public void setCourseInstorduction(String courseInstorduction) {
        this.courseInstorduction = courseInstorduction;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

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
}
