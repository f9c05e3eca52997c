/*
 * Holds the detail of one shift change application. It has header fields such as serial number,
 * department and reason, then an applicant side and a shift side, each with an old and new shift
 * name and work time. Getters return fields as stored, so unset ones give null. Setters exist only
 * for id, createTime, emplName, deptName and serialNum, so the change fields can only be read
 * through this class.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 调班申请单详情
 */
public class EmplShiftApplyBean implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    /**
     * The field and its getter share this spelling, so any lookup by name must use pictruePath as
     * written.
     */
    private String pictruePath;
    private String reason;
    /**
     * applicantEmplName is separate from emplName, and nothing here checks that they name the same
     * person.
     */
    private String applicantEmplName;
    private String applicantOldShiftsName;
    /**
     * Work times are strings that are not parsed here, so comparing old and new times needs
     * conversion by the caller.
     */
    private String applicantOldWorkTime;
    private String applicantNewShiftsName;
    private String applicantNewWorkTime;
    private String shiftEmplName;
    /**
     * Only the shift side carries dates, in shiftOldDateTime and shiftNewDateTime. The applicant
     * side has shift names and work times but no date field.
     */
    private String shiftOldDateTime;
    private String shiftOldShiftsName;
    private String shiftOldWorkTime;
    private String shiftNewDateTime;
    private String shiftNewShiftsName;
    private String shiftNewWorkTime;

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

    public String getApplicantEmplName() {
        return applicantEmplName;
    }

    public String getApplicantOldShiftsName() {
        return applicantOldShiftsName;
    }

    public String getApplicantOldWorkTime() {
        return applicantOldWorkTime;
    }

    public String getApplicantNewShiftsName() {
        return applicantNewShiftsName;
    }

    public String getApplicantNewWorkTime() {
        return applicantNewWorkTime;
    }

    public String getShiftEmplName() {
        return shiftEmplName;
    }

    public String getShiftOldDateTime() {
        return shiftOldDateTime;
    }

    public String getShiftOldShiftsName() {
        return shiftOldShiftsName;
    }

    public String getShiftOldWorkTime() {
        return shiftOldWorkTime;
    }

    public String getShiftNewDateTime() {
        return shiftNewDateTime;
    }

    public String getShiftNewShiftsName() {
        return shiftNewShiftsName;
    }

    public String getShiftNewWorkTime() {
        return shiftNewWorkTime;
    }
}
