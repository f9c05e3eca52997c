/*
 * Holds one course application record as plain String fields: the course itself (number, name,
 * introduction, length, attachment, picture), the lecturer's identity and post, the applicant and
 * applying department, the company and the course developer. Every accessor only reads or writes
 * its own field, with no parsing, trimming or checks, so nulls and any date or number format pass
 * through unchanged. The class is Serializable, which lets a whole record travel as one value, for
 * instance as an Intent extra between screens.
 */
package com.dalvoto.manage.ui.activity.oa.zr.kc.bean;

import java.io.Serializable;

/**
 * Java serialization writes each non-transient field under its name, so renaming or retyping a
 * field here changes which fields an already written form can be read back into.
 */
public class CourseBean implements Serializable {

    /**
     * Identifier of the record, kept apart from serialNum; nothing in this class fills, checks or
     * links the two.
     */
    private String id;

    private String serialNum;//课程编号

    /**
     * Lecturer's ID, paired with emplName and separate from employeeNO; the class keeps no link
     * between them, so callers must set the ID and the display fields together to keep them
     * consistent.
     */
    private String emplID;

    private String emplName;//讲师

    private String employeeNO;//讲师工号

    private String departName;//讲师单位

    private String positionName; //讲师岗位

    /**
     * posTypeID with posTypeName and posSequenceID with posSequenceName are ID and name pairs set
     * independently, so a record can carry one half of a pair without the other.
     */
    private String posTypeID;

    private String posTypeName; //讲师岗位序列

    private String posSequenceID;

    private String posSequenceName;

    private String picturePath; //图片

    private String email;

    private String mobilePhone;//电话号码

    /**
     * entryDate, applyDate and createTime are stored as text exactly as given; any date comparison
     * or formatting has to happen outside this class.
     */
    private String entryDate;

    private String attachId;//附件

    /**
     * userID holds the applicant's ID and applyEmplName the applicant's name; in the same way
     * applyDepartID pairs with applyDepartName and companyID with companyName.
     */
    private String userID;//申请人

    private String applyEmplName;//申请人

    private String courseName;//课程名称

    private String applyDate;//申请时间

    private String remark;

    private String createTime;

    private String applyDepartID;

    private String applyDepartName;//申请部门

    private String companyName;//公司

    private String companyID;

    /**
     * The accessor names follow this field's spelling, so getCourseInstorduction and
     * setCourseInstorduction must be changed together with the field.
     */
    private String courseInstorduction;//简介

    private String courseDvpEmplName;//开发人

    private String courseDvpEmplID;

    private String idCard;//身份证号码

    /**
     * Course length kept as a String; no unit or number format is fixed here, so readers must not
     * assume one.
     */
    private String courseTimeLen;

    public String getCourseTimeLen() {
        return courseTimeLen;
    }

    public void setCourseTimeLen(String courseTimeLen) {
        this.courseTimeLen = courseTimeLen;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getApplyDepartID() {
        return applyDepartID;
    }

    public void setApplyDepartID(String applyDepartID) {
        this.applyDepartID = applyDepartID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCourseInstorduction() {
        return courseInstorduction;
    }

    public void setCourseInstorduction(String courseInstorduction) {
        this.courseInstorduction = courseInstorduction;
    }

    public String getCourseDvpEmplName() {
        return courseDvpEmplName;
    }

    public void setCourseDvpEmplName(String courseDvpEmplName) {
        this.courseDvpEmplName = courseDvpEmplName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getCourseDvpEmplID() {
        return courseDvpEmplID;
    }

    public void setCourseDvpEmplID(String courseDvpEmplID) {
        this.courseDvpEmplID = courseDvpEmplID;
    }
}
