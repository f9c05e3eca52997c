/*
 * Holds one appeal record as a flat set of String properties, each with a getter and setter that
 * store and return the value unchanged. No method reads or writes any field but its own, and
 * nothing validates, converts or defaults a value, so every property is null until its setter
 * runs. Times, years, months, cycles and states are all kept as text, so any ordering or
 * arithmetic on them has to parse them first. Related pairs such as checkCycle and checkCycleText,
 * or appealState and appealStateText, are stored independently, and setting one never updates the
 * other.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's members. Adding,
 * removing or retyping a field changes that value, and bytes written before the change can no
 * longer be read back into this class.
 */
public class AppealBean implements Serializable{

    /**
     * Every identifier is a String, so comparing two IDs needs equals rather than ==, and a null
     * ID is a legal state for all of them.
     */
    private String departCheckNoticeID;
    private String departAppealID;
    private String url;
    private String appealOpinion;
    private String checkCycleText;
    private String checkStartTime;
    private String remark;
    private String checkDepartName;
    private String checkCycle;
    private String appealTime;
    private String userID;
    private String months;
    private String applyDepartName;
    private String createTime;
    private String formType;
    private String applyEmplName;
    private String createID;
    private String years;
    /**
     * The b_ prefix is part of the name, so the accessors are getB_CheckPositionName and
     * setB_CheckPositionName. This value is held apart from checkPositionName, and each must be
     * set on its own.
     */
    private String b_CheckPositionName;
    private String appealState;
    private String title;
    private String appealEmplID;
    private String appealDepartID;
    private String empl;
    private String appealStateText;
    private String applyState;
    private String serialNum;
    private String checkEndTime;
    private String companyID;
    private String applyFormID;
    /**
     * Kept separately from checkDepartName: filling one leaves the other null.
     */
    private String b_CheckDepartName;
    private String checkPositionName;
    private String companyName;
    private String id;
    private String insWorkFlowID;
    private String companyCheckID;

    /**
     * Returns the b_-prefixed department name only; it does not fall back to checkDepartName when
     * this is null.
     */
    public String getB_CheckDepartName() {
        return b_CheckDepartName;
    }

    public void setB_CheckDepartName(String b_CheckDepartName) {
        this.b_CheckDepartName = b_CheckDepartName;
    }

    public String getB_CheckPositionName() {
        return b_CheckPositionName;
    }

    public void setB_CheckPositionName(String b_CheckPositionName) {
        this.b_CheckPositionName = b_CheckPositionName;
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

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getCheckDepartName() {
        return checkDepartName;
    }

    public void setCheckDepartName(String checkDepartName) {
        this.checkDepartName = checkDepartName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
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

    /**
     * Reads appealEmplName, which is declared further down. Java fields are in scope across the
     * whole class body, so the order of declaration has no effect here.
     */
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

    /**
     * Declared among the accessors rather than with the other fields; like them, it starts as
     * null.
     */
    private String appealEmplName;

    public String getDepartAppealID() {
        return departAppealID;
    }

    public void setDepartAppealID(String departAppealID) {
        this.departAppealID = departAppealID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    /**
     * formName and formType are independent properties, and nothing here derives one from the
     * other.
     */
    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    /**
     * Declared after its accessors; position in the class body does not change behaviour.
     */
    private String formName;

    public String getAppealStateText() {
        return appealStateText;
    }

    public void setAppealStateText(String appealStateText) {
        this.appealStateText = appealStateText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * applyTime is a separate property from appealTime and createTime, and each is set on its own.
     */
    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Declared after its getter and setter; it is null until setApplyTime runs.
     */
    private String applyTime;
    public String getCheckPositionName() {
        return checkPositionName;
    }

    public void setCheckPositionName(String checkPositionName) {
        this.checkPositionName = checkPositionName;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getAppealState() {
        return appealState;
    }

    public void setAppealState(String appealState) {
        this.appealState = appealState;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getAppealDepartID() {
        return appealDepartID;
    }

    public void setAppealDepartID(String appealDepartID) {
        this.appealDepartID = appealDepartID;
    }

    /**
     * applyUserID is distinct from userID, createID and appealEmplID. This class never copies one
     * into another.
     */
    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    /**
     * Declared after its accessors, like appealEmplName, formName and applyTime.
     */
    private String applyUserID;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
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

    public String getDepartCheckNoticeID() {
        return departCheckNoticeID;
    }

    public void setDepartCheckNoticeID(String departCheckNoticeID) {
        this.departCheckNoticeID = departCheckNoticeID;
    }

    /**
     * departID is separate from appealDepartID, so reading this does not return the appeal
     * department when only that was set.
     */
    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    /**
     * Last field of the class, declared after its accessors; it is null until setDepartID is
     * called.
     */
    private String departID;


}
