/*
 * Holds one question of a questionnaire as strings (its title, number, description, type and
 * weight), plus a list of CountBean entries in questionArray and a department name.
 * Performance360Questionnaire and Perforamnce360GradeScoreDetial both keep lists of these objects.
 * Every accessor passes its value through unchanged, so unset fields read back as null.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import com.dalvoto.manage.model.bean.evenbusBean.CountBean;

import java.util.List;

public class Performance360Question {

    private String departName;

    /**
     * Stored by reference and null until set; a caller that adds to the list after
     * setQuestionArray changes this question's list.
     */
    private List<CountBean> questionArray;

    private String createTime;
    private String id;
    private String token;
    /**
     * The field is spelled questionnaireId, but its accessors are getQuestionnaireID and
     * setQuestionnaireID, so mapping by field name and mapping by accessor name give different
     * spellings.
     */
    private String questionnaireId;
    private String questionTitle;
    private String questionNumber;
    private String questionDescribe;
    private String questionType;
    private String weight;
    private String companyID;
    private String remark;

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public List<CountBean> getQuestionArray() {
        return questionArray;
    }

    public void setQuestionArray(List<CountBean> questionArray) {
        this.questionArray = questionArray;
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

    public String getQuestionnaireID() {
        return questionnaireId;
    }

    public void setQuestionnaireID(String QuestionnaireID) {
        this.questionnaireId = QuestionnaireID;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    /**
     * The parameter is named questionnaireTitle, yet the value is stored in questionTitle and read
     * back by getQuestionTitle.
     */
    public void setQuestionTitle(String questionnaireTitle) {
        this.questionTitle = questionnaireTitle;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String QuestionNumber) {
        this.questionNumber = QuestionNumber;
    }

    public String getQuestionDescribe() {
        return questionDescribe;
    }

    public void setQuestionDescribe(String QuestionDescribe) {
        this.questionDescribe = QuestionDescribe;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String QuestionType) {
        this.questionType = QuestionType;
    }

    /**
     * Weight is text; parsing it to a number is left to callers.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String Weight) {
        this.weight = Weight;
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
