/*
 * Holds one form's values as Strings. Setters exist for id, createTime, emplName, deptName,
 * serialNum, startTime, endTime and travelDays. The class does not derive the day count from the
 * time range, so the three values agree only if the caller sets them together.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 出差申请单
 */
public class WF_Form_Travel implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String pictruePath;
    private String reason;
    private String addr;
    private String startTime;
    private String endTime;
    /**
     * The day count is not computed from startTime and endTime. Moving either end of the range
     * leaves it unchanged until a caller sets it again, and the text must be parsed before any
     * arithmetic.
     */
    private String travelDays;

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

    public String getAddr() {
        return addr;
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

    public String getTravelDays() {
        return travelDays;
    }

    public void setTravelDays(String travelDays) {
        this.travelDays = travelDays;
    }
}
