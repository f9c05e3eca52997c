/*
 * Plain holder for thirteen String fields describing an employee and the group and shift assigned
 * to them. These cover names, phone, picture path, the group's type and start time, and the
 * shift's ID, name and work time. Setters store values as given and getters return them unchanged,
 * null included.
 */
package com.dalvoto.manage.model.bean.hr.sign;

public class UserInfo {

    private String agAttendanceType;
    private String agID;
    private String agName;
    private String agShifts;
    private String agStartTime;
    private String agWorkType;
    /**
     * Spelled dapartName, and its accessors getDapartName and setDapartName use the same spelling,
     * so callers must use those names.
     */
    private String dapartName;
    private String employeeName;
    private String mobilePhone;
    private String picturePath;
    private String shID;
    private String shName;
    /**
     * Held as raw text; no time format is parsed or checked here.
     */
    private String shWorkTime;

    public String getAgAttendanceType() {
        return agAttendanceType;
    }

    public void setAgAttendanceType(String agAttendanceType) {
        this.agAttendanceType = agAttendanceType;
    }

    public String getAgID() {
        return agID;
    }

    public void setAgID(String agID) {
        this.agID = agID;
    }

    public String getAgName() {
        return agName;
    }

    public void setAgName(String agName) {
        this.agName = agName;
    }

    public String getAgShifts() {
        return agShifts;
    }

    public void setAgShifts(String agShifts) {
        this.agShifts = agShifts;
    }

    public String getAgStartTime() {
        return agStartTime;
    }

    public void setAgStartTime(String agStartTime) {
        this.agStartTime = agStartTime;
    }

    public String getAgWorkType() {
        return agWorkType;
    }

    public void setAgWorkType(String agWorkType) {
        this.agWorkType = agWorkType;
    }

    public String getDapartName() {
        return dapartName;
    }

    public void setDapartName(String dapartName) {
        this.dapartName = dapartName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getShID() {
        return shID;
    }

    public void setShID(String shID) {
        this.shID = shID;
    }

    public String getShName() {
        return shName;
    }

    public void setShName(String shName) {
        this.shName = shName;
    }

    public String getShWorkTime() {
        return shWorkTime;
    }

    public void setShWorkTime(String shWorkTime) {
        this.shWorkTime = shWorkTime;
    }
}
