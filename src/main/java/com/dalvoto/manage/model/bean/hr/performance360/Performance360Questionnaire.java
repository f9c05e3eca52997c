/*
 * Holds one questionnaire as strings (its title, department, state, type and company), together
 * with its Performance360Question entries in questionList. It also carries grading fields
 * (emplName, gradeOpinion, totalScore) and two link IDs, oldQuestionnaireID and checkPlanID.
 * Accessors pass values through unchanged, and unset fields read back as null.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.util.List;

public class Performance360Questionnaire {

    private String departName;
    private String emplName;

    private String gradeOpinion;
    /**
     * totalScore is a plain string here and is not derived from the question weights or any
     * scores; it holds what the caller set.
     */
    private String totalScore;

    /**
     * Question entries are held by reference and start as null rather than empty, so code
     * iterating getQuestionList must handle null.
     */
    private List<Performance360Question> questionList;

    //替换前的问卷id
    private String oldQuestionnaireID;
    //考核计划id
    private String checkPlanID;


    private String id;
    private String token;
    private String title;
    private String departID;
    /**
     * state and type are free strings; no allowed values are checked, so any text, including null,
     * is accepted.
     */
    private String state;
    private String type;
    private String remark;
    private String createTime;
    private String companyID;

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getGradeOpinion() {
        return gradeOpinion;
    }

    public void setGradeOpinion(String GradeOpinion) {
        this.gradeOpinion = GradeOpinion;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String TotalScore) {
        this.totalScore = TotalScore;
    }

    public List<Performance360Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Performance360Question> questionList) {
        this.questionList = questionList;
    }

    public String getOldQuestionnaireID() {
        return oldQuestionnaireID;
    }

    /**
     * Stores the replaced questionnaire's ID without checking that it differs from id or refers to
     * an existing record.
     */
    public void setOldQuestionnaireID(String OldQuestionnaireID) {
        this.oldQuestionnaireID = OldQuestionnaireID;
    }

    public String getCheckPlanID() {
        return checkPlanID;
    }

    /**
     * The value is only stored; nothing here checks it against any Performance360CheckPlan.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String DepartID) {
        this.departID = DepartID;
    }

    public String getState() {
        return state;
    }

    public void setState(String State) {
        this.state = State;
    }

    public String getType() {
        return type;
    }

    public void setType(String Type) {
        this.type = Type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String Remark) {
        this.remark = Remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String CompanyID) {
        this.companyID = CompanyID;
    }
}
