/*
 * Holds one recruitment activity's ID, cost, department, employee and FBEmployeeName names, and
 * start and end times, all as strings with plain getters and setters.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;

/** 我参与的一个招聘活动 */
public class ParticipantActivity implements Serializable {
    private String ID;
    /**
     * Cost is a string, so sums or comparisons need parsing first, and the caller must handle a
     * null or non-numeric value.
     */
    private String activityCost;
    private String departName;
    private String employeeName;
    private String FBEmployeeName;
    /**
     * Start and end times are unparsed strings, so nothing here checks that the start comes before
     * the end.
     */
    private String startTime;
    private String endTime;

    /**
     * Unlike many beans in this package, these getters return null rather than "" for unset
     * fields.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getActivityCost() {
        return activityCost;
    }

    public void setActivityCost(String activityCost) {
        this.activityCost = activityCost;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFBEmployeeName() {
        return FBEmployeeName;
    }

    public void setFBEmployeeName(String FBEmployeeName) {
        this.FBEmployeeName = FBEmployeeName;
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
}
