/*
 * Holds one record of employee data plus a set of leave and re-prefixed fields, all as String.
 * Every getter substitutes "" for null, so no getter returns null. The class declares no setters,
 * and a new instance reads "" from every getter. Several fields overlap in meaning but are stored
 * separately, so callers must pick the exact getter they need.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class EmployeeOperationRecord implements Serializable {
    private String address;
    private String birthday;
    private String companyName;
    private String createTime;
    private String departRootPath;
    private String educationName;
    private String email;
    /**
     * emplID is distinct from both ID and id below. The three getters read three different fields.
     */
    private String emplID;
    private String emplName;
    /**
     * emplState, employeeState, employeeStatus and employeeStateName are four independent strings.
     * Nothing in the class derives one from another or keeps them consistent.
     */
    private String emplState;
    private String employeeState;
    private String employeeStateName;
    private String employeeStatus;
    private String graduSchool;
    /**
     * ID and id are two separate fields, differing only in case. getID and getId each return their
     * own value, or "" when unset.
     */
    private String ID;
    private String id;
    private String idCard;
    private String isKeyPositions;
    /**
     * leaveReason, leaveRemark, leaveType and leaveTypeText are separate texts. leaveTypeText is
     * not derived from leaveType.
     */
    private String leaveReason;
    private String leaveRemark;
    private String leaveType;
    private String leaveTypeText;
    private String major;
    private String mobilePhone;
    private String nation;
    private String nativePlace;
    private String picturePath;
    private String professionalName;
    /**
     * The four re-prefixed fields are stored and read independently of the fields above.
     * reOperationDate is unparsed text.
     */
    private String reOperationDate;
    private String reOperationName;
    private String reOperationStatus;
    private String reRemark;
    /**
     * remark, reRemark and leaveRemark are three different fields. Reading one says nothing about
     * the others.
     */
    private String remark;
    private String sex;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartRootPath() {
        return departRootPath == null ? "" : departRootPath;
    }

    public String getEducationName() {
        return educationName == null ? "" : educationName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getEmplState() {
        return emplState == null ? "" : emplState;
    }

    public String getEmployeeState() {
        return employeeState == null ? "" : employeeState;
    }

    public String getEmployeeStateName() {
        return employeeStateName == null ? "" : employeeStateName;
    }

    public String getEmployeeStatus() {
        return employeeStatus == null ? "" : employeeStatus;
    }

    public String getGraduSchool() {
        return graduSchool == null ? "" : graduSchool;
    }

    /**
     * Reads the uppercase ID field, not id. A caller that calls getId by mistake gets a different
     * value, possibly "".
     */
    public String getID() {
        return ID == null ? "" : ID;
    }

    /**
     * Reads the lowercase id field, independent of getID.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getIsKeyPositions() {
        return isKeyPositions == null ? "" : isKeyPositions;
    }

    public String getLeaveReason() {
        return leaveReason == null ? "" : leaveReason;
    }

    public String getLeaveRemark() {
        return leaveRemark == null ? "" : leaveRemark;
    }

    /**
     * leaveType and leaveTypeText can disagree or be partly empty, since each is returned as
     * stored, with null mapped to "".
     */
    public String getLeaveType() {
        return leaveType == null ? "" : leaveType;
    }

    public String getLeaveTypeText() {
        return leaveTypeText == null ? "" : leaveTypeText;
    }

    public String getMajor() {
        return major == null ? "" : major;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public String getNativePlace() {
        return nativePlace == null ? "" : nativePlace;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getProfessionalName() {
        return professionalName == null ? "" : professionalName;
    }

    /**
     * Returns the date as text with no parsing. An absent date reads as "".
     */
    public String getReOperationDate() {
        return reOperationDate == null ? "" : reOperationDate;
    }

    public String getReOperationName() {
        return reOperationName == null ? "" : reOperationName;
    }

    public String getReOperationStatus() {
        return reOperationStatus == null ? "" : reOperationStatus;
    }

    public String getReRemark() {
        return reRemark == null ? "" : reRemark;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }
}
