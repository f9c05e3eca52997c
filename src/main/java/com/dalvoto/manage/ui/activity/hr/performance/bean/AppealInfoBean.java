/*
 * Carries the detail of one appeal as String properties, each with a getter and setter that store
 * and return the value unchanged. Many property names match those in AppealBean, but the two
 * classes share no supertype or code, so any transfer between them has to copy each property by
 * hand. This class adds picturePath, attachId, appealDepartName, fkID, appealType and the
 * emplCheckNoticeID and emplAppealID pair. It has no url, formType, formName or applyState. Every
 * property is null until set.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing its fields changes the JVM-computed
 * value and breaks reading of instances serialized beforehand.
 */
public class AppealInfoBean implements Serializable{

    /**
     * picturePath and attachId are stored independently; setting one neither fills nor checks the
     * other.
     */
    private String picturePath;
    private String attachId;
    private String remark;
    private String companyID;
    /**
     * Both departCheckNoticeID and emplCheckNoticeID can be set at once or left null. Nothing here
     * enforces that exactly one of them is present.
     */
    private String departCheckNoticeID;
    /**
     * departAppealID sits beside emplAppealID with the same lack of coupling: each is read and
     * written only through its own accessors.
     */
    private String departAppealID;
    private String appealDepartName;
    private String appealOpinion;
    private String checkCycleText;
    private String checkStartTime;
    private String months;
    private String title;
    private String appealDepartID;
    private String checkCycle;
    private String createTime;
    private String years;
    private String id;
    private String createID;
    private String appealState;
    private String checkEndTime;
    private String serialNum;
    private String applyDepartName;
    private String applyEmplName;
    /**
     * Held in addition to applyEmplName. The two names are separate values, and a caller reading
     * one gets null if only the other was filled.
     */
    private String appealEmplName;
    private String appealEmplID;
    private String userID;
    private String appealTime;
    private String fkID;
    private String companyCheckID;

    /**
     * Reads emplCheckNoticeID, which is declared just below this method; Java allows fields to be
     * used before their textual declaration inside methods.
     */
    public String getEmplCheckNoticeID() {
        return emplCheckNoticeID;
    }

    public void setEmplCheckNoticeID(String emplCheckNoticeID) {
        this.emplCheckNoticeID = emplCheckNoticeID;
    }

    /**
     * Declared between accessors rather than in the field block at the top; it still starts as
     * null.
     */
    private String emplCheckNoticeID;

    public String getEmplAppealID() {
        return emplAppealID;
    }

    public void setEmplAppealID(String emplAppealID) {
        this.emplAppealID = emplAppealID;
    }

    private String emplAppealID;
    /**
     * Any String is accepted; the class places no restriction on which appeal type values may be
     * stored.
     */
    private String appealType;

    /**
     * Returns whatever setAppealType stored, or null if it was never called.
     */
    public String getAppealType() {
        return appealType;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getCompanyCheckID() {
        return companyCheckID;
    }

    public void setCompanyCheckID(String companyCheckID) {
        this.companyCheckID = companyCheckID;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public void setAppealTime(String appealTime) {
        this.appealTime = appealTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppealEmplID() {
        return appealEmplID;
    }

    public void setAppealEmplID(String appealEmplID) {
        this.appealEmplID = appealEmplID;
    }

    public String getAppealOpinion() {
        return appealOpinion;
    }

    public void setAppealOpinion(String appealOpinion) {
        this.appealOpinion = appealOpinion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getCheckCycleText() {
        return checkCycleText;
    }

    public void setCheckCycleText(String checkCycleText) {
        this.checkCycleText = checkCycleText;
    }

    public String getAppealEmplName() {
        return appealEmplName;
    }

    public void setAppealEmplName(String appealEmplName) {
        this.appealEmplName = appealEmplName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getDepartAppealID() {
        return departAppealID;
    }

    public void setDepartAppealID(String departAppealID) {
        this.departAppealID = departAppealID;
    }

    public String getAppealDepartName() {
        return appealDepartName;
    }

    public void setAppealDepartName(String appealDepartName) {
        this.appealDepartName = appealDepartName;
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

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAppealState() {
        return appealState;
    }

    public void setAppealState(String appealState) {
        this.appealState = appealState;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getAppealDepartID() {
        return appealDepartID;
    }

    public void setAppealDepartID(String appealDepartID) {
        this.appealDepartID = appealDepartID;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public String getDepartCheckNoticeID() {
        return departCheckNoticeID;
    }

    public void setDepartCheckNoticeID(String departCheckNoticeID) {
        this.departCheckNoticeID = departCheckNoticeID;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    /**
     * Declared at the end, after its accessors, and not part of the top field block; behaviour is
     * the same as for the other fields.
     */
    private String departID;
}
