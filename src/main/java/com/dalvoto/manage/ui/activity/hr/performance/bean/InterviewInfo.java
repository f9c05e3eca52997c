/*
 * Holds one performance-interview record as String properties, each with a getter and setter that
 * store and return the value unchanged. Accessor names follow the field spelling exactly, so
 * b_-prefixed fields use names like getB_Score while bevaluationEmplName uses
 * getBevaluationEmplName. No accessor reads another field, so there is no shared state, no
 * validation and no required call order; unset properties read as null. Coded values such as
 * interview state, interview type, evaluation cycle and the evaluated person's level have separate
 * *Text fields that callers must set themselves.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields and no declared serialVersionUID. Changing the field set
 * changes the computed version, and objects serialized under the old shape then fail to
 * deserialize.
 */
public class InterviewInfo implements Serializable {

    //内容
    private String targetContent;
    //ID
    private String id;
    //其他内容：其他沟通内容（第三项）
    private String otherContent;
    //ID
    private String assessInterviewID;
    //岗位B：被评人岗位ID
    private String b_EvaluationPositionID;
    //结果B：被评价结果
    private String b_CheckLevel;
    //结果B：被评价结果的文本
    private String b_CheckLevelText;
    //考核流程信息表主键
    private String checkInfoFKID;
    //考评人部门ID
    private String evaluationDepartID;
    //附件id
    private String attachId;
    //工作完成情况
    private String workComplete;
    //考评周期
    private String evaluationCycle;
    //考评人部门名
    private String evaluationDepartName;
    //访谈状态
    private String interviewState;
    //访谈状态文本
    private String interviewStateText;
    //创建ID
    private String createID;
    //创建时间
    private String createTime;
    //访谈时间
    private String interviewTime;
    /**
     * companyID carries no field comment but behaves like every other property: stored and
     * returned unchanged.
     */
    private String companyID;
    //岗位B：被评人岗位名
    private String bevaluationPositionName;
    //开始时间
    private String checkStartTime;
    //结束时间
    private String checkEndTime;
    //访谈方式
    private String interviewType;
    //访谈方式文本
    private String interviewTypeText;
    //标题
    private String title;
    //考评人ID
    private String evaluationEmplID;
    //考评人名
    private String evaluationEmplName;
    /**
     * evaluationPositionID and evaluationPositionName are independent. Setting the ID does not
     * fill in the name, or the reverse.
     */
    private String evaluationPositionID;
    private String evaluationPositionName;
    //考评周期文本
    private String evaluationCycleText;
    //评分B：考核评分
    private String b_Score;
    //被评人ID
    private String b_EvaluationEmplID;
    /**
     * bevaluationEmplName relates to b_EvaluationEmplID only by meaning. The accessor spellings
     * differ (getBevaluationEmplName versus getB_EvaluationEmplID), so callers must use each exact
     * name.
     */
    private String bevaluationEmplName;
    /**
     * interviewMainPoint is free text with no length or content limit applied here.
     */
    private String interviewMainPoint;


    /**
     * attachId is a single string, so one record refers to at most one stored attachment
     * identifier.
     */
    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEvaluationDepartName() {
        return evaluationDepartName;
    }

    public void setEvaluationDepartName(String evaluationDepartName) {
        this.evaluationDepartName = evaluationDepartName;
    }

    public String getEvaluationCycle() {
        return evaluationCycle;
    }

    public void setEvaluationCycle(String evaluationCycle) {
        this.evaluationCycle = evaluationCycle;
    }

    public String getWorkComplete() {
        return workComplete;
    }

    public void setWorkComplete(String workComplete) {
        this.workComplete = workComplete;
    }

    /**
     * b_CheckLevel holds the code and b_CheckLevelText, near the end, its display text. Updating
     * one leaves the other unchanged.
     */
    public String getB_CheckLevel() {
        return b_CheckLevel;
    }

    public void setB_CheckLevel(String b_CheckLevel) {
        this.b_CheckLevel = b_CheckLevel;
    }

    /**
     * interviewTime is raw text, and nothing relates it to checkStartTime or checkEndTime.
     */
    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getEvaluationEmplName() {
        return evaluationEmplName;
    }

    public void setEvaluationEmplName(String evaluationEmplName) {
        this.evaluationEmplName = evaluationEmplName;
    }

    public String getBevaluationPositionName() {
        return bevaluationPositionName;
    }

    public void setBevaluationPositionName(String bevaluationPositionName) {
        this.bevaluationPositionName = bevaluationPositionName;
    }

    public String getInterviewTypeText() {
        return interviewTypeText;
    }

    public void setInterviewTypeText(String interviewTypeText) {
        this.interviewTypeText = interviewTypeText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAssessInterviewID() {
        return assessInterviewID;
    }

    public void setAssessInterviewID(String assessInterviewID) {
        this.assessInterviewID = assessInterviewID;
    }

    public String getInterviewMainPoint() {
        return interviewMainPoint;
    }

    public void setInterviewMainPoint(String interviewMainPoint) {
        this.interviewMainPoint = interviewMainPoint;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEvaluationCycleText() {
        return evaluationCycleText;
    }

    public void setEvaluationCycleText(String evaluationCycleText) {
        this.evaluationCycleText = evaluationCycleText;
    }

    /**
     * interviewState and interviewStateText are written by separate setters and never reconciled.
     */
    public String getInterviewState() {
        return interviewState;
    }

    public void setInterviewState(String interviewState) {
        this.interviewState = interviewState;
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

    public String getB_EvaluationEmplID() {
        return b_EvaluationEmplID;
    }

    public void setB_EvaluationEmplID(String b_EvaluationEmplID) {
        this.b_EvaluationEmplID = b_EvaluationEmplID;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public String getInterviewStateText() {
        return interviewStateText;
    }

    public void setInterviewStateText(String interviewStateText) {
        this.interviewStateText = interviewStateText;
    }

    public String getEvaluationDepartID() {
        return evaluationDepartID;
    }

    public void setEvaluationDepartID(String evaluationDepartID) {
        this.evaluationDepartID = evaluationDepartID;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getEvaluationEmplID() {
        return evaluationEmplID;
    }

    public void setEvaluationEmplID(String evaluationEmplID) {
        this.evaluationEmplID = evaluationEmplID;
    }

    /**
     * b_Score is a string with no numeric check. Callers parsing it get NumberFormatException for
     * non-numeric text or null.
     */
    public String getB_Score() {
        return b_Score;
    }

    public void setB_Score(String b_Score) {
        this.b_Score = b_Score;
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

    public String getEvaluationPositionName() {
        return evaluationPositionName;
    }

    public void setEvaluationPositionName(String evaluationPositionName) {
        this.evaluationPositionName = evaluationPositionName;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    /**
     * interviewType follows the same code-and-text split as interview state, with
     * interviewTypeText set separately.
     */
    public String getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * checkInfoFKID is stored as an opaque string. This class does not resolve it to any other
     * record.
     */
    public String getCheckInfoFKID() {
        return checkInfoFKID;
    }

    public void setCheckInfoFKID(String checkInfoFKID) {
        this.checkInfoFKID = checkInfoFKID;
    }

    public String getB_EvaluationPositionID() {
        return b_EvaluationPositionID;
    }

    public void setB_EvaluationPositionID(String b_EvaluationPositionID) {
        this.b_EvaluationPositionID = b_EvaluationPositionID;
    }

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getB_CheckLevelText() {
        return b_CheckLevelText;
    }

    /**
     * Final setter; it replaces the stored text even when given null.
     */
    public void setB_CheckLevelText(String b_CheckLevelText) {
        this.b_CheckLevelText = b_CheckLevelText;
    }
}
