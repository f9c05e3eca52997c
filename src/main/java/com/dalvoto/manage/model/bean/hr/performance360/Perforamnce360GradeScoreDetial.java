/*
 * Holds one scored answer row as plain strings: the questionnaire record, grade-score record,
 * question record and option record it belongs to, plus its score, weight, content and company.
 * Performance360GradeScore keeps a list of these rows, and each row can in turn carry a list of
 * Performance360Question objects, so the three classes nest inside one another. No method checks
 * or converts values; every getter returns exactly what was last set, or null if nothing was.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.util.List;

public class Perforamnce360GradeScoreDetial {
    private String QuestionnaireRecordID;
    private String GradeScoreID;
    private String id;
    private String QuestionRecordID;
    private String OptionRecordID;
    /**
     * Score and Weight are kept as text, so any arithmetic on them needs parsing by the caller,
     * and a null or non-numeric value reaches that parsing unchanged.
     */
    private String Score;
    private String Weight;
    private String Content;
    private String CompanyID;
    private String createTime;
    private String Remark;
    private List<Performance360Question> questionList;

    public List<Performance360Question> getQuestionList() {
        return questionList;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getQuestionList.
     */
    public void setQuestionList(List<Performance360Question> questionList) {
        this.questionList = questionList;
    }

    public String getQuestionnaireRecordID() {
        return QuestionnaireRecordID;
    }

    public void setQuestionnaireRecordID(String QuestionnaireRecordID) {
        this.QuestionnaireRecordID = QuestionnaireRecordID;
    }

    public String getGradeScoreID() {
        return GradeScoreID;
    }

    public void setGradeScoreID(String GradeScoreID) {
        this.GradeScoreID = GradeScoreID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionRecordID() {
        return QuestionRecordID;
    }

    public void setQuestionRecordID(String QuestionRecordID) {
        this.QuestionRecordID = QuestionRecordID;
    }

    public String getOptionRecordID() {
        return OptionRecordID;
    }

    public void setOptionRecordID(String OptionRecordID) {
        this.OptionRecordID = OptionRecordID;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
