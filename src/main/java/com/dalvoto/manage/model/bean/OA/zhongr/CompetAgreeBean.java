/*
 * Holds one employee agreement record with its compensation terms as a flat set of String fields
 * behind plain getters and setters. No method checks, converts or links any value. Every field is
 * null until its setter runs, and it keeps whatever text it is given. The class implements
 * Serializable without declaring a serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field therefore changes that id, and serialized copies
 * written before the change no longer read back.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so callers build an empty instance and fill it
 * through the setters in any order.
 */
public class CompetAgreeBean implements Serializable {

    private String picturePath;
    private String attachId;
    private String reparationMode; //赔偿方式
    /**
     * The amount is kept as text rather than a number, so no parsing or rounding happens here; a
     * value such as "1500.50" comes back exactly as it was set.
     */
    private String reparationPrice; //赔偿金额
    private String remark;
    private String dutyName;
    private String positionName;
    private String dutyID;
    private String emplID;
    /**
     * Setting id does not touch emplID, dutyID, companyID or createID; each identifier field is
     * stored and returned on its own.
     */
    private String id;
    private String emplName;
    private String departName;
    private String companyID;
    private String createTime;
    private String agreementNo; //编号
    /**
     * The start and end dates of both the compensation period and the agreement are separate
     * strings; nothing here parses them or checks that a start falls on or before its end.
     */
    private String reparationEndDate; //赔偿结束日期
    private String createID;
    private String agreementName;
    private String agreementStartDate;
    private String reparationStartDate; //赔偿开始日期
    private String agreementEndDate; //截止日期

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getReparationMode() {
        return reparationMode;
    }

    public void setReparationMode(String reparationMode) {
        this.reparationMode = reparationMode;
    }

    public String getReparationPrice() {
        return reparationPrice;
    }

    public void setReparationPrice(String reparationPrice) {
        this.reparationPrice = reparationPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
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

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getReparationEndDate() {
        return reparationEndDate;
    }

    public void setReparationEndDate(String reparationEndDate) {
        this.reparationEndDate = reparationEndDate;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementStartDate() {
        return agreementStartDate;
    }

    public void setAgreementStartDate(String agreementStartDate) {
        this.agreementStartDate = agreementStartDate;
    }

    public String getAgreementEndDate() {
        return agreementEndDate;
    }

    public void setAgreementEndDate(String agreementEndDate) {
        this.agreementEndDate = agreementEndDate;
    }

    public String getDutyID() {
        return dutyID;
    }

    public void setDutyID(String dutyID) {
        this.dutyID = dutyID;
    }

    /**
     * Returns the stored reference unchanged, so a record that never had setId called gives its
     * caller null.
     */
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

    public String getReparationStartDate() {
        return reparationStartDate;
    }

    public void setReparationStartDate(String reparationStartDate) {
        this.reparationStartDate = reparationStartDate;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
