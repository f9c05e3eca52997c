/*
 * A plain serializable record of one appeal entry. Every value, including identifiers, times and
 * the phone number, is kept as a String with one getter and one setter, and none of them are
 * checked. Nothing is derived or validated. A null or empty value given to a setter comes back
 * unchanged from its getter, and a field that was never set stays null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance travel as an Intent or Bundle extra. Every field
 * is a String, which is itself Serializable, so no field blocks serialization.
 */
public class EvaluateAppealsBean implements Serializable{

    /**
     * Holds the path text exactly as given; no file is checked or loaded here.
     */
    private String picturePath;
    private String serialNum;
    /**
     * The evaluation* and bevaluation* fields come in matching ID and name pairs for an employee,
     * a position and, for bevaluation, a department. Nothing here links an ID to its name, so
     * callers must keep each pair consistent.
     */
    private String evaluationEmplName;
    private String bevaluationEmplID;
    private String evaluationEmplID;
    private String bevaluationPositionName;
    private String bevaluationEmplName;
    private String evaluationPositionID;
    private String userID;
    private String evaluationPositionName;
    private String appealReason;
    private String companyID;
    private String applyEmplName;
    private String bevaluationDepartName;
    private String mobilePhone;
    /**
     * Kept as raw text with no date parsing or format check, so any reader must parse it.
     */
    private String createTime;
    private String createID;
    private String applyDepartName;
    private String departID;
    /**
     * The class overrides neither equals nor hashCode. Two beans with the same id are therefore
     * distinct objects, and uniqueness of id or serialNum is not enforced here.
     */
    private String id;
    private String bevaluationPositionID;

    /**
     * Stored and returned unchanged like the other fields, with no link to picturePath.
     */
    private String attachId;

    /**
     * Each accessor only reads or writes its own field. The order of setter calls never matters,
     * and a getter has no side effects.
     */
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

    public String getEvaluationEmplName() {
        return evaluationEmplName;
    }

    public void setEvaluationEmplName(String evaluationEmplName) {
        this.evaluationEmplName = evaluationEmplName;
    }

    public String getBevaluationEmplID() {
        return bevaluationEmplID;
    }

    public void setBevaluationEmplID(String bevaluationEmplID) {
        this.bevaluationEmplID = bevaluationEmplID;
    }

    public String getEvaluationEmplID() {
        return evaluationEmplID;
    }

    public void setEvaluationEmplID(String evaluationEmplID) {
        this.evaluationEmplID = evaluationEmplID;
    }

    public String getBevaluationPositionName() {
        return bevaluationPositionName;
    }

    public void setBevaluationPositionName(String bevaluationPositionName) {
        this.bevaluationPositionName = bevaluationPositionName;
    }

    public String getBevaluationEmplName() {
        return bevaluationEmplName;
    }

    public void setBevaluationEmplName(String bevaluationEmplName) {
        this.bevaluationEmplName = bevaluationEmplName;
    }

    public String getEvaluationPositionID() {
        return evaluationPositionID;
    }

    public void setEvaluationPositionID(String evaluationPositionID) {
        this.evaluationPositionID = evaluationPositionID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEvaluationPositionName() {
        return evaluationPositionName;
    }

    public void setEvaluationPositionName(String evaluationPositionName) {
        this.evaluationPositionName = evaluationPositionName;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getBevaluationDepartName() {
        return bevaluationDepartName;
    }

    public void setBevaluationDepartName(String bevaluationDepartName) {
        this.bevaluationDepartName = bevaluationDepartName;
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

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBevaluationPositionID() {
        return bevaluationPositionID;
    }

    public void setBevaluationPositionID(String bevaluationPositionID) {
        this.bevaluationPositionID = bevaluationPositionID;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
}
