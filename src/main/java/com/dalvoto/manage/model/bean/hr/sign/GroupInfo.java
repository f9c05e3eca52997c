/*
 * Holds one employee's group record as seventeen String fields, each with a plain getter and
 * setter. Nothing is validated, converted or defaulted. A setter stores its argument as given,
 * null included, and the matching getter returns that same value. Any null check or code
 * translation is left to the caller.
 */
package com.dalvoto.manage.model.bean.hr.sign;

public class GroupInfo {

    /**
     * The field name is upper-case ID, and getID and setID are its accessors.
     */
    private String ID;
    private String AGName;
    private String emplID;
    private String employeeName; //员工名字
    /**
     * Because this is a String, tests against the listed codes must compare text, for example
     * "1".equals(getAGAttendanceType()). No setter here rejects a value outside those codes.
     */
    private String AGAttendanceType; //类型    0 --未定义   1 --上下班   2 --分时段
    /**
     * This text is not derived from AGAttendanceType. Setting the type leaves the text unchanged,
     * so both setters must be called to keep the two in step.
     */
    private String AGAttendanceTypeText;  //类型翻译
    /**
     * The aG-prefixed fields start with a lower-case a, while their accessors use AG. For example,
     * getAGShifts reads aGShifts, so callers go through the accessor names.
     */
    private String aGShifts; //班次名称
    private String aGIsSelectionShifts;
    private String aGZYWorkingDay;
    private String aGStartTime;
    private String aGIsGoOut;
    private String companyID;
    private String createID;
    /**
     * Stored as raw text; no date format is parsed or checked here.
     */
    private String createTime;
    private String remark;
    /**
     * Independent of deleteTime: setting either one leaves the other as it was.
     */
    private String isDelete;
    private String deleteTime;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getAGAttendanceTypeText() {
        return AGAttendanceTypeText;
    }

    public void setAGAttendanceTypeText(String AGAttendanceTypeText) {
        this.AGAttendanceTypeText = AGAttendanceTypeText;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAGName() {
        return AGName;
    }

    public void setAGName(String AGName) {
        this.AGName = AGName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getAGAttendanceType() {
        return AGAttendanceType;
    }

    public void setAGAttendanceType(String AGAttendanceType) {
        this.AGAttendanceType = AGAttendanceType;
    }

    public String getAGShifts() {
        return aGShifts;
    }

    public void setAGShifts(String aGShifts) {
        this.aGShifts = aGShifts;
    }

    public String getAGIsSelectionShifts() {
        return aGIsSelectionShifts;
    }

    public void setAGIsSelectionShifts(String aGIsSelectionShifts) {
        this.aGIsSelectionShifts = aGIsSelectionShifts;
    }

    public String getAGZYWorkingDay() {
        return aGZYWorkingDay;
    }

    public void setAGZYWorkingDay(String aGZYWorkingDay) {
        this.aGZYWorkingDay = aGZYWorkingDay;
    }

    public String getAGStartTime() {
        return aGStartTime;
    }

    public void setAGStartTime(String aGStartTime) {
        this.aGStartTime = aGStartTime;
    }

    public String getAGIsGoOut() {
        return aGIsGoOut;
    }

    public void setAGIsGoOut(String aGIsGoOut) {
        this.aGIsGoOut = aGIsGoOut;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }
}
