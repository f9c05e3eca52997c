/*
 * One row of overtime data, used as the element of both EmployeeOverTimeBean.data and
 * OverTimeCxDetailInfo.overTimeCxDetail. Unlike the getter-only beans beside it, it has setters
 * for most fields, so screens can build or edit rows in code as well as receive them deserialized.
 * All values, hours included, are strings.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime.bean;

import java.io.Serializable;

public class OverTimeCxDetail implements Serializable {
    private String departName;
    /**
     * emplID and emplName are separate fields from employeeNO and employeeName; each has its own
     * accessors and none is copied into another.
     */
    private String emplID;
    private String emplName;
    private String employeeNO;
    private String employeeName;
    private String endTime;
    private String idCard;
    private String startTime;
    /**
     * Stored as text, so any arithmetic on it first needs parsing, which fails on non-numeric
     * values.
     */
    private String totalHours;
    private String overTimeCxID;
    private String sortNo;

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    /**
     * overTimeCxID and sortNo have setters but no getter in this class, so code here reads them
     * only through reflection or serialization.
     */
    public void setOverTimeCxID(String overTimeCxID) {
        this.overTimeCxID = overTimeCxID;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
