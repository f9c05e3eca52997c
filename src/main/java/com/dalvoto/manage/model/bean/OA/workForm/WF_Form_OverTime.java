/*
 * Holds one form's values as Strings. Setters exist for id, createTime, emplName, deptName,
 * serialNum, startTime, endTime, totalHours and amountOfCapital. The class derives nothing:
 * totalHours is stored apart from startTime and endTime, so setting the times never updates it.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 加班申请单
 */
public class WF_Form_OverTime implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String pictruePath;
    private String reason;
    private String startTime;
    private String endTime;
    /**
     * This total is kept independently of startTime and endTime, so a caller that moves either end
     * of the range must also set it. For example, a range changed from 9:00–18:00 to 9:00–20:00
     * still reports whatever total was stored before.
     */
    private String totalHours;
    /**
     * costPrice has only a getter, unlike amountOfCapital, which also has a setter.
     */
    private String costPrice;
    private String amountOfCapital;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPictruePath() {
        return pictruePath;
    }

    public String getReason() {
        return reason;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }
}
