/*
 * Holds one record of duty-grade promotion data, made only of String properties that are each read
 * and written through a plain getter and setter. No method derives, validates or links values:
 * every getter returns its field as stored, null included, and every setter overwrites it. The
 * fields come in groups, such as Befor and After ID and name pairs, whose members are independent
 * of each other. The class implements Serializable, so instances can pass through Java
 * serialization with all their fields.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the fields and methods;
 * changing them alters that value and breaks reading of earlier serialized forms.
 */
public class DutyGradeDetailBean implements Serializable {

    /**
     * Most ...Name fields sit beside a matching ...ID field, for example
     * promotionAfterPosGradeName and promotionAfterPosGradeID. Setting an ID never updates its
     * name, so a caller who changes one must set the other to keep them consistent.
     */
    private String promotionAfterPosGradeName;
    private String promotionAfterPosRankID;
    private String positionName;
    private String promotionAfterPosTypeID;
    /**
     * The Befor and After fields are separate sets; the class never compares them, so equal or
     * missing values on either side are accepted.
     */
    private String promotionBeforPosTypeID;
    private String positionID;
    private String promotionBeforPosGradeName;
    private String departName;
    private String promotionBeforPosGradeID;
    private String promotionBeforPosRankName;
    private String promotionAfterPosGradeID;
    private String promotionBeforPosRankID;
    private String departID;
    /**
     * promotionBeforPosSequenceID has no After counterpart and no name field in this class.
     */
    private String promotionBeforPosSequenceID;
    private String picturePath;
    /**
     * employeeName and emplName are two separate fields. Neither getter falls back to the other,
     * so a caller reading one gets null if only the other was set.
     */
    private String employeeName;
    /**
     * deptName and departName are likewise independent, and departID is not resolved into either
     * name.
     */
    private String deptName;
    private String reason;
    /**
     * atPromotionDutyGradID with its name and promotionDutyGradID with its name form two separate
     * ID and name pairs; nothing here copies values between them.
     */
    private String atPromotionDutyGradID;
    private String serialNum;
    /**
     * promotionDate and createTime are kept as unparsed Strings, so their format is whatever the
     * setter received, and nothing checks or orders them.
     */
    private String promotionDate;
    private String userID;
    private String promotionDutyGradID;
    private String atPromotionDutyGradName;
    private String emplID;
    private String companyID;
    private String createTime;
    private String promotionDutyGradName;
    private String id;
    private String emplName;
    /**
     * attachId and picturePath are plain Strings; the class does not check that either one refers
     * to an existing file.
     */
    private String attachId;

    /**
     * Returns the field as stored, which is null until the setter runs; the same holds for every
     * getter in this class.
     */
    public String getPromotionAfterPosGradeName() {
        return promotionAfterPosGradeName;
    }

    public void setPromotionAfterPosGradeName(String promotionAfterPosGradeName) {
        this.promotionAfterPosGradeName = promotionAfterPosGradeName;
    }

    public String getPromotionAfterPosRankID() {
        return promotionAfterPosRankID;
    }

    public void setPromotionAfterPosRankID(String promotionAfterPosRankID) {
        this.promotionAfterPosRankID = promotionAfterPosRankID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPromotionAfterPosTypeID() {
        return promotionAfterPosTypeID;
    }

    public void setPromotionAfterPosTypeID(String promotionAfterPosTypeID) {
        this.promotionAfterPosTypeID = promotionAfterPosTypeID;
    }

    public String getPromotionBeforPosTypeID() {
        return promotionBeforPosTypeID;
    }

    public void setPromotionBeforPosTypeID(String promotionBeforPosTypeID) {
        this.promotionBeforPosTypeID = promotionBeforPosTypeID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPromotionBeforPosGradeName() {
        return promotionBeforPosGradeName;
    }

    public void setPromotionBeforPosGradeName(String promotionBeforPosGradeName) {
        this.promotionBeforPosGradeName = promotionBeforPosGradeName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPromotionBeforPosGradeID() {
        return promotionBeforPosGradeID;
    }

    public void setPromotionBeforPosGradeID(String promotionBeforPosGradeID) {
        this.promotionBeforPosGradeID = promotionBeforPosGradeID;
    }

    public String getPromotionBeforPosRankName() {
        return promotionBeforPosRankName;
    }

    public void setPromotionBeforPosRankName(String promotionBeforPosRankName) {
        this.promotionBeforPosRankName = promotionBeforPosRankName;
    }

    public String getPromotionAfterPosGradeID() {
        return promotionAfterPosGradeID;
    }

    public void setPromotionAfterPosGradeID(String promotionAfterPosGradeID) {
        this.promotionAfterPosGradeID = promotionAfterPosGradeID;
    }

    public String getPromotionBeforPosRankID() {
        return promotionBeforPosRankID;
    }

    public void setPromotionBeforPosRankID(String promotionBeforPosRankID) {
        this.promotionBeforPosRankID = promotionBeforPosRankID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getPromotionBeforPosSequenceID() {
        return promotionBeforPosSequenceID;
    }

    public void setPromotionBeforPosSequenceID(String promotionBeforPosSequenceID) {
        this.promotionBeforPosSequenceID = promotionBeforPosSequenceID;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAtPromotionDutyGradID() {
        return atPromotionDutyGradID;
    }

    public void setAtPromotionDutyGradID(String atPromotionDutyGradID) {
        this.atPromotionDutyGradID = atPromotionDutyGradID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPromotionDutyGradID() {
        return promotionDutyGradID;
    }

    public void setPromotionDutyGradID(String promotionDutyGradID) {
        this.promotionDutyGradID = promotionDutyGradID;
    }

    public String getAtPromotionDutyGradName() {
        return atPromotionDutyGradName;
    }

    public void setAtPromotionDutyGradName(String atPromotionDutyGradName) {
        this.atPromotionDutyGradName = atPromotionDutyGradName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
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

    public String getPromotionDutyGradName() {
        return promotionDutyGradName;
    }

    public void setPromotionDutyGradName(String promotionDutyGradName) {
        this.promotionDutyGradName = promotionDutyGradName;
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
}
