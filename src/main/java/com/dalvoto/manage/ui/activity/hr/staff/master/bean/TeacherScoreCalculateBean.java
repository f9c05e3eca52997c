/*
 * Holds one row of application data as flat String properties behind plain get/set pairs that
 * store and return values without checks or conversion. Many values come in two parallel sets: an
 * unprefixed one (applyFormID, formType, formName, serialNum, url, applyUserID, applyState,
 * insWorkFlowID, emplName) and a teacher-prefixed one with the same endings. The class keeps each
 * set in its own fields and never copies one into the other. Readers must therefore choose a set
 * explicitly, and writers must fill both where both are needed.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the computed identifier shifts with any
 * change to the field list. Instances serialized before such a change then cannot be read back.
 */
public class TeacherScoreCalculateBean implements Serializable {
    /**
     * createTime, applyTime and applyDate are separate texts with no enforced format. Ordering
     * them as strings matches time order only for fixed-width, most-significant-first layouts,
     * since "9:05" sorts after "10:00" as text.
     */
    private String createTime;
    private String studentEmplName;
    private String teacherEmplName;
    private String teacherEmplID;
    /**
     * teacherEvalLevel and teacherEvalLevelText are set independently; nothing here maps one to
     * the other.
     */
    private String teacherEvalLevel;
    private String mentorEmplName;
    private String teacherFormType;
    private String insWorkFlowID;
    private String teacherUrl;
    /**
     * Names and identifiers, such as companyName and companyID, are stored side by side; neither
     * is looked up from the other.
     */
    private String companyName;
    private String teacherApplyUserID;
    private String positionName;
    private String tlaID;
    private String companyID;
    private String teacherApplyFormID;
    private String teacherSerialNum;
    private String formName;
    private String emplName;
    private String applyTime;
    private String departName;
    /**
     * tlaState sits apart from applyState and teacherApplyState, and no method derives any one of
     * them from the others.
     */
    private String tlaState;
    private String teacherInsWorkFlowID;
    private String applyFormID;
    private String formType;
    private String serialNum;
    private String teacherEvalLevelText;
    /**
     * A count kept as text: Integer.parseInt("3") gives 3, but null or "" throws
     * NumberFormatException.
     */
    private String hasNodesCount;
    private String applyState;
    private String teacherApplyState;
    /**
     * Compared as text, "9" ranks above "10" because '9' follows '1', so parse before ranking by
     * score.
     */
    private String totalScore;
    private String applyUserID;
    /**
     * url and teacherUrl are stored as given, with no validation, resolution or encoding.
     */
    private String url;
    private String applyEmplName;
    private String applyDate;
    private String diffDate;
    private String teacherFormName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStudentEmplName() {
        return studentEmplName;
    }

    public void setStudentEmplName(String studentEmplName) {
        this.studentEmplName = studentEmplName;
    }

    public String getTeacherEmplName() {
        return teacherEmplName;
    }

    public void setTeacherEmplName(String teacherEmplName) {
        this.teacherEmplName = teacherEmplName;
    }

    public String getTeacherEmplID() {
        return teacherEmplID;
    }

    public void setTeacherEmplID(String teacherEmplID) {
        this.teacherEmplID = teacherEmplID;
    }

    public String getTeacherEvalLevel() {
        return teacherEvalLevel;
    }

    public void setTeacherEvalLevel(String teacherEvalLevel) {
        this.teacherEvalLevel = teacherEvalLevel;
    }

    public String getMentorEmplName() {
        return mentorEmplName;
    }

    public void setMentorEmplName(String mentorEmplName) {
        this.mentorEmplName = mentorEmplName;
    }

    public String getTeacherFormType() {
        return teacherFormType;
    }

    public void setTeacherFormType(String teacherFormType) {
        this.teacherFormType = teacherFormType;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getTeacherUrl() {
        return teacherUrl;
    }

    public void setTeacherUrl(String teacherUrl) {
        this.teacherUrl = teacherUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTeacherApplyUserID() {
        return teacherApplyUserID;
    }

    public void setTeacherApplyUserID(String teacherApplyUserID) {
        this.teacherApplyUserID = teacherApplyUserID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getTlaID() {
        return tlaID;
    }

    public void setTlaID(String tlaID) {
        this.tlaID = tlaID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getTeacherApplyFormID() {
        return teacherApplyFormID;
    }

    public void setTeacherApplyFormID(String teacherApplyFormID) {
        this.teacherApplyFormID = teacherApplyFormID;
    }

    public String getTeacherSerialNum() {
        return teacherSerialNum;
    }

    public void setTeacherSerialNum(String teacherSerialNum) {
        this.teacherSerialNum = teacherSerialNum;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getTlaState() {
        return tlaState;
    }

    public void setTlaState(String tlaState) {
        this.tlaState = tlaState;
    }

    public String getTeacherInsWorkFlowID() {
        return teacherInsWorkFlowID;
    }

    public void setTeacherInsWorkFlowID(String teacherInsWorkFlowID) {
        this.teacherInsWorkFlowID = teacherInsWorkFlowID;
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

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTeacherEvalLevelText() {
        return teacherEvalLevelText;
    }

    public void setTeacherEvalLevelText(String teacherEvalLevelText) {
        this.teacherEvalLevelText = teacherEvalLevelText;
    }

    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getTeacherApplyState() {
        return teacherApplyState;
    }

    public void setTeacherApplyState(String teacherApplyState) {
        this.teacherApplyState = teacherApplyState;
    }

    /**
     * Returns the stored text unchanged, or null before setTotalScore runs; arithmetic needs a
     * fresh parse on each call.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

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

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * diffDate is a stored value, not computed from applyDate or createTime, so it stays as last
     * set when those change.
     */
    public String getDiffDate() {
        return diffDate;
    }

    public void setDiffDate(String diffDate) {
        this.diffDate = diffDate;
    }

    /**
     * The last of the plain pairs; like the rest, it neither trims nor checks the value it
     * returns.
     */
    public String getTeacherFormName() {
        return teacherFormName;
    }

    public void setTeacherFormName(String teacherFormName) {
        this.teacherFormName = teacherFormName;
    }
}
