/*
 * Holds the details of a request to stay outside, as String properties with getters and setters.
 * Setters store values unchanged, and getters that check for null hand back "" instead. Type codes
 * and their names, and the applicant's own name and the employee name, sit in separate fields that
 * the class never reconciles. No value is parsed or validated. As a Serializable class without a
 * declared serialVersionUID, any change to its fields alters the computed serial version.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * State is kept entirely in String fields with no initial values, so the bean starts empty and is
 * filled only through its setters.
 */
public class StayOutApplyDetailBean implements Serializable {

    private String picturePath;

    /**
     * Paired with applyTypeName. The class stores the code and the name separately, so both must
     * be set for them to agree.
     */
    private String applyType;

    private String serialNum;

    private String idCard;

    /**
     * A single field holds either a department or a position; the bean does not record which one
     * was given.
     */
    private String departOrPosition;

    private String companyName;

    /**
     * Stored alongside sexName with no mapping between the two.
     */
    private String sex;

    private String applyReason;

    private String userID;

    private String emplID;

    private String companyID;

    private String applyTypeName;

    private String createTime;

    private String sexName;

    /**
     * Free text; no format is checked here.
     */
    private String linkMode;

    /**
     * Kept separate from emplName, and the bean never copies one into the other, so the two can
     * differ.
     */
    private String name;

    private String id;

    private String emplName;

    private String attachId;

    /**
     * Declared together with bedNum, and both accessors substitute "" for null.
     */
    private String dormitoryNum;
    private String bedNum;
    private String departName;
    /**
     * After setPicturePath(null), this returns "", the same as after setPicturePath("").
     */
    public String getPicturePath() {
        return this.picturePath == null ? "" : this.picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getApplyType() {
        return this.applyType == null ? "" : this.applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getSerialNum() {
        return this.serialNum == null ? "" : this.serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getIdCard() {
        return this.idCard == null ? "" : this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDepartOrPosition() {
        return this.departOrPosition == null ? "" : this.departOrPosition;
    }

    public void setDepartOrPosition(String departOrPosition) {
        this.departOrPosition = departOrPosition;
    }

    public String getCompanyName() {
        return this.companyName == null ? "" : this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSex() {
        return this.sex == null ? "" : this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getApplyReason() {
        return this.applyReason == null ? "" : this.applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getUserID() {
        return this.userID == null ? "" : this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return this.emplID == null ? "" : this.emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        return this.companyID == null ? "" : this.companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getApplyTypeName() {
        return this.applyTypeName == null ? "" : this.applyTypeName;
    }

    public void setApplyTypeName(String applyTypeName) {
        this.applyTypeName = applyTypeName;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSexName() {
        return this.sexName == null ? "" : this.sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getLinkMode() {
        return this.linkMode == null ? "" : this.linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return this.emplName == null ? "" : this.emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getAttachId() {
        return this.attachId == null ? "" : this.attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    /**
     * Reads the field without the this prefix but follows the same null-to-empty rule, so an
     * unassigned dormitory reads as "".
     */
    public String getDormitoryNum() {
        return dormitoryNum == null ? "" : dormitoryNum;
    }

    public void setDormitoryNum(String dormitoryNum) {
        this.dormitoryNum = dormitoryNum;
    }

    /**
     * Returns "" until a bed number is set; a null argument to the setter also reads back as "".
     */
    public String getBedNum() {
        return bedNum == null ? "" : bedNum;
    }

    /**
     * The value is stored as given; no check ties the bed to the dormitory number.
     */
    public void setBedNum(String bedNum) {
        this.bedNum = bedNum;
    }
}
