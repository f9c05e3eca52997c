/*
 * Holds the detail of one position: sequence, type, level, duty, department, wage and headcount
 * values, all as strings. Each field has a getter that returns the stored value unchanged, null
 * included, and a void setter. A bean from the default constructor therefore reads null everywhere
 * until set. Nothing here validates or converts values, so fields named for numbers, such as
 * positionNum and positionWage, are still plain text.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

public class PositionDetailBean {

    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    /**
     * Held as a string, so ordering by it is text order: "10".compareTo("9") is negative, so "10"
     * sorts before "9" unless it is parsed first.
     */
    private String positionNum;
    private String positionLevel;
    private String remark;
    /**
     * Set independently of positionLevel. Changing one leaves the other as it was, so nothing here
     * keeps the two in step.
     */
    private String positionLevelText;
    private String dutyName;
    private String positionName;
    private String ageWageBase;
    private String companyID;
    private String createTime;
    /**
     * A String rather than a boolean, so its getter is getIsKeyPositions and a caller must
     * interpret the text itself.
     */
    private String isKeyPositions;
    private String departID;
    private String positionWage;
    private String dutyID;
    private String text;
    private String id;
    private String describe;
    /**
     * The accessors keep the same mixed casing, getVaLUE and setVaLUE. Renaming the field alone
     * would not change them, and renaming them changes the bean property name.
     */
    private String vaLUE;
    private String departName;

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPositionNum() {
        return positionNum;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPositionLevelText() {
        return positionLevelText;
    }

    public void setPositionLevelText(String positionLevelText) {
        this.positionLevelText = positionLevelText;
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

    public String getAgeWageBase() {
        return ageWageBase;
    }

    public void setAgeWageBase(String ageWageBase) {
        this.ageWageBase = ageWageBase;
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

    public String getIsKeyPositions() {
        return isKeyPositions;
    }

    public void setIsKeyPositions(String isKeyPositions) {
        this.isKeyPositions = isKeyPositions;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getPositionWage() {
        return positionWage;
    }

    public void setPositionWage(String positionWage) {
        this.positionWage = positionWage;
    }

    public String getDutyID() {
        return dutyID;
    }

    public void setDutyID(String dutyID) {
        this.dutyID = dutyID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getVaLUE() {
        return vaLUE;
    }

    public void setVaLUE(String vaLUE) {
        this.vaLUE = vaLUE;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
