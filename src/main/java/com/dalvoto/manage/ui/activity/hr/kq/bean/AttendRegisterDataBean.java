/*
 * Holds one attendance registration record as plain text fields, each reachable both as a public
 * field and through a getter and setter pair that read and write it directly. No method checks or
 * converts a value, so every field stays null until it is set, and numbers and dates are kept as
 * strings. The class implements Serializable, so a whole record can go through Java serialization,
 * for example inside a Bundle.
 */
package com.dalvoto.manage.ui.activity.hr.kq.bean;

import java.io.Serializable;

public class AttendRegisterDataBean implements Serializable {

    /**
     * attendEmplID, emplID and id are three separate identifiers, and none of them is derived from
     * another here.
     */
    public String attendEmplID;
    public String attendDate;
    public String companyID;
    /**
     * attendDays and sumAttendNum are text, so a caller must parse them before doing arithmetic
     * and must handle null or non-numeric values.
     */
    public String attendDays;
    public String createID;
    public String emplID;
    public String id;
    public String departName;
    public String positionName;
    public String employeeName;
    public String employeeNO;
    public String companyName;
    public String sumAttendNum;
    /**
     * Six fields are declared on this one line, and each has its own accessor pair below.
     */
    public String remark,isAttend,attendManagerID,attendEmplName,attendManagerEmplName,picturePath;

    /**
     * Like every accessor here, these read or replace the field with no copy or check, so setting
     * a field directly and calling its setter have the same effect.
     */
    public String getAttendManagerEmplName() {
        return attendManagerEmplName;
    }

    public void setAttendManagerEmplName(String attendManagerEmplName) {
        this.attendManagerEmplName = attendManagerEmplName;
    }

    /**
     * picturePath is stored as given, and nothing here checks that it names a file or a URL.
     */
    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAttendEmplID() {
        return attendEmplID;
    }

    public void setAttendEmplID(String attendEmplID) {
        this.attendEmplID = attendEmplID;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAttendManagerID() {
        return attendManagerID;
    }

    public void setAttendManagerID(String attendManagerID) {
        this.attendManagerID = attendManagerID;
    }

    /**
     * isAttend is a String rather than a boolean, so its values are whatever text the source
     * supplies.
     */
    public String getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(String isAttend) {
        this.isAttend = isAttend;
    }

    public String getAttendEmplName() {
        return attendEmplName;
    }

    public void setAttendEmplName(String attendEmplName) {
        this.attendEmplName = attendEmplName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getAttendDays() {
        return attendDays;
    }

    public void setAttendDays(String attendDays) {
        this.attendDays = attendDays;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSumAttendNum() {
        return sumAttendNum;
    }

    public void setSumAttendNum(String sumAttendNum) {
        this.sumAttendNum = sumAttendNum;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
