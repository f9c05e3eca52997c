/*
 * A plain Serializable holder for one record of 26 text fields, read and written only through
 * matching getters and setters with no logic of their own.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable and every field is a String, a whole record can be put in an
 * Intent extra or Bundle as one value, and the receiver gets all fields back unchanged.
 */
public class TeacherLeadsBean implements Serializable {
    /**
     * Every field starts as null until its setter is called, so callers must handle null for any
     * value the source left out.
     */
    private String applyDate;
    private String applyFormID;
    private String applyState;
    private String companyID;
    private String createID;
    /**
     * The creation time is kept as raw text and no format is checked here; code that compares or
     * orders records by time must parse it first.
     */
    private String createTime;
    private String departID;
    private String emplDepartID;
    private String emplID;
    private String formType;
    /**
     * Each of id, applyFormID, insWorkFlowID and tlaID is a separate value, set and returned on
     * its own; none is derived from another.
     */
    private String id;
    private String insWorkFlowID;
    private String mentorID;
    private String mentorName;
    private String posGradeID;
    private String posRankID;
    private String posSequenceID;
    private String posTypeID;
    private String positionID;
    private String remark;
    private String serialNum;
    private String teachSerialNum;
    private String tlaID;
    private String tlaState;
    /**
     * The score is stored as a String, so summing or comparing scores needs a numeric parse, and
     * that parse must also handle null or empty values.
     */
    private String totalScore;
    private String userID;

    /**
     * Each accessor returns or replaces the field reference as it is: no trimming, defaulting or
     * validation happens anywhere in the class.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getEmplDepartID() {
        return emplDepartID;
    }

    public void setEmplDepartID(String emplDepartID) {
        this.emplDepartID = emplDepartID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getMentorID() {
        return mentorID;
    }

    public void setMentorID(String mentorID) {
        this.mentorID = mentorID;
    }

    public String getMentorName() {
        return mentorName;
    }

    public void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTeachSerialNum() {
        return teachSerialNum;
    }

    public void setTeachSerialNum(String teachSerialNum) {
        this.teachSerialNum = teachSerialNum;
    }

    public String getTlaID() {
        return tlaID;
    }

    public void setTlaID(String tlaID) {
        this.tlaID = tlaID;
    }

    public String getTlaState() {
        return tlaState;
    }

    public void setTlaState(String tlaState) {
        this.tlaState = tlaState;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
