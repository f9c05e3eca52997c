/*
 * Holds one recruitment activity application: ID, applicant and department, start and end times,
 * address, participant names as a list, cost and remark.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

/**
 * 招聘活动申请单
 */
public class RecruitActivity implements Serializable {
    private String ID;
    private String employeeName;
    private String departName;
    private String startTime;
    private String endTime;
    private String recruitAddr;
    /**
     * The getter returns the stored list itself, so it can be null, and callers that change it
     * change this object.
     */
    private List<String> participantEmplName;
    private String activityCost;
    /**
     * Address, participants and cost have only getters, while the other fields also have setters.
     */
    private String remark;

    /**
     * Getters return null for unset fields, with no empty-string fallback.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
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

    public String getRecruitAddr() {
        return recruitAddr;
    }

    public List<String> getParticipantEmplName() {
        return participantEmplName;
    }

    public String getActivityCost() {
        return activityCost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
