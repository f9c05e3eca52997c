/*
 * Holds one grade record as strings: two employee IDs (checkEmplID and b_CheckEmplID), the plan
 * and questionnaire record it belongs to, its state, time, opinion and total score, plus its
 * detail rows in questionList. Performance360CheckPlan lists these records in nameList, and each
 * record's questionList holds Perforamnce360GradeScoreDetial rows. Accessors pass values through
 * unchanged, except emplType and groupID, which read back as "" when null and whose setters return
 * this for chaining.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.util.List;

public class Performance360GradeScore {

    private String deptName;
    private String emplName;
    private String checkType;
    /**
     * Detail rows for this record; the field stays null until set, and the stored reference is
     * shared with the caller rather than copied.
     */
    private List<Perforamnce360GradeScoreDetial> questionList;
    private String questionnaireRecordID;
    private String checkPlanID;

    private String id;
    private String token;
    private String emplType;
    private String groupID;
    private String checkEmplID;
    private String b_CheckEmplID;
    /**
     * totalScore is not summed from questionList; it holds whatever string the caller set, so it
     * can disagree with the detail rows.
     */
    private String totalScore;
    private String remark;
    private String gradeState;
    private String gradeTime;
    private String createTime;
    private String gradeOpinion;
    private String gradeZB;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String CheckType) {
        this.checkType = CheckType;
    }

    public List<Perforamnce360GradeScoreDetial> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Perforamnce360GradeScoreDetial> questionList) {
        this.questionList = questionList;
    }

    public String getQuestionnaireRecordID() {
        return questionnaireRecordID;
    }

    public void setQuestionnaireRecordID(String QuestionnaireRecordID) {
        this.questionnaireRecordID = QuestionnaireRecordID;
    }

    public String getCheckPlanID() {
        return checkPlanID;
    }

    public void setCheckPlanID(String CheckPlanID) {
        this.checkPlanID = CheckPlanID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns "" when emplType is null, so a record built without it still yields a non-null
     * string that can be compared with equals without a null check.
     */
    public String getEmplType() {
        return emplType == null ? "" : emplType;
    }

    /**
     * Returns this so calls can be chained, as in record.setEmplType("1").setGroupID("2"); the
     * other setters in this class return void and cannot be chained.
     */
    public Performance360GradeScore setEmplType(String emplType) {
        this.emplType = emplType;
        return this;
    }

    public String getGroupID() {
        return groupID == null ? "" : groupID;
    }

    public Performance360GradeScore setGroupID(String groupID) {
        this.groupID = groupID;
        return this;
    }

    public String getCheckEmplID() {
        return checkEmplID;
    }

    public void setCheckEmplID(String CheckEmplID) {
        this.checkEmplID = CheckEmplID;
    }

    /**
     * Kept separate from checkEmplID; nothing in this class compares or checks the two IDs against
     * each other.
     */
    public String getB_CheckEmplID() {
        return b_CheckEmplID;
    }

    public void setB_CheckEmplID(String B_CheckEmplID) {
        this.b_CheckEmplID = B_CheckEmplID;
    }

    public String getGradeState() {
        return gradeState;
    }

    public void setGradeState(String GradeState) {
        this.gradeState = GradeState;
    }

    public String getGradeTime() {
        return gradeTime;
    }

    public void setGradeTime(String GradeTime) {
        this.gradeTime = GradeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public String getGradeOpinion() {
        return gradeOpinion;
    }

    public void setGradeOpinion(String GradeOpinion) {
        this.gradeOpinion = GradeOpinion;
    }

    public String getGradeZB() {
        return gradeZB;
    }

    public void setGradeZB(String GradeZB) {
        this.gradeZB = GradeZB;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String TotalScore) {
        this.totalScore = TotalScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String Remark) {
        this.remark = Remark;
    }


}
