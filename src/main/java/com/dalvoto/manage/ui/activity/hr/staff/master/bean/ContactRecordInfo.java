/*
 * Holds one interaction record between an employee and another staff member as plain text fields
 * that can be passed between components through Java serialization. Each field is public and also
 * has a getter and setter over the same storage, so writing the field directly and calling the
 * setter have the same effect. Nothing validates or converts values, and every field starts as
 * null until it is set.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing its
 * fields or non-private methods alters that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class ContactRecordInfo implements Serializable {

    public String employeeName;
    public String interactEmplName;
    /**
     * Times are kept as strings, so any sorting or comparison a caller does on them works on the
     * text, not on parsed dates.
     */
    public String interactTime;
    public String interactItem;
    public String interactEmplID;
    public String tlaID;
    public String recordTime;
    public String emplID;
    /**
     * stage and stageText are independent fields, and setting one never updates the other, so
     * callers must keep them consistent themselves.
     */
    public String stage;
    public String stageText;
    public String interactContent;
    public String id;
    public String afterPlan;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getInteractEmplName() {
        return interactEmplName;
    }

    public void setInteractEmplName(String interactEmplName) {
        this.interactEmplName = interactEmplName;
    }

    public String getInteractTime() {
        return interactTime;
    }

    public void setInteractTime(String interactTime) {
        this.interactTime = interactTime;
    }

    public String getInteractItem() {
        return interactItem;
    }

    public void setInteractItem(String interactItem) {
        this.interactItem = interactItem;
    }

    public String getInteractEmplID() {
        return interactEmplID;
    }

    public void setInteractEmplID(String interactEmplID) {
        this.interactEmplID = interactEmplID;
    }

    public String getTlaID() {
        return tlaID;
    }

    public void setTlaID(String tlaID) {
        this.tlaID = tlaID;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStageText() {
        return stageText;
    }

    public void setStageText(String stageText) {
        this.stageText = stageText;
    }

    public String getInteractContent() {
        return interactContent;
    }

    public void setInteractContent(String interactContent) {
        this.interactContent = interactContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAfterPlan() {
        return afterPlan;
    }

    public void setAfterPlan(String afterPlan) {
        this.afterPlan = afterPlan;
    }
}
