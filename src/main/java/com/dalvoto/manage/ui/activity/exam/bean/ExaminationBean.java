/*
 * Holds exam-level values (name, category, type, time lengths, expiry type, creation and update
 * info) alongside per-examinee values (score, final score, pass result, marking fields, timings)
 * as one Serializable set of String fields. Every field is public and is also reachable through a
 * getter and setter that only read or assign it, so both routes see the same value. Nothing is
 * validated, parsed or derived, and an unset field stays null. No call order is required, and
 * instances share no state.
 */
package com.dalvoto.manage.ui.activity.exam.bean;

import java.io.Serializable;

/**
 * Java serialization computes the version id of this class from its members because none is
 * declared. Changing the field list therefore makes previously serialized instances unreadable,
 * failing with InvalidClassException.
 */
public class ExaminationBean implements Serializable {

    /**
     * examScoreID, id and examID are independent fields, and no code here keeps them consistent
     * with each other.
     */
    public String examScoreID;
    /**
     * Several values come as a code plus a display text: examState/examStateText,
     * examType/examTypeText, expirationDateType/expirationDateTypeText, examerType/examerTypeText,
     * markingMethod/markingMethodText, examScoreState/examScoreStateText and isPass/isPassText.
     * Each half is set separately, so updating a code leaves its text stale unless the caller
     * updates both.
     */
    public String examState;
    public String examStateText;
    /**
     * updateTime, createTime and the other time fields are stored as raw strings. No format is
     * checked or parsed here, so comparing or sorting them is left to callers.
     */
    public String updateTime;
    public String updateID;
    public String companyID;
    public String createTime;
    public String examName;
    public String createID;
    public String categoryName;
    public String categoryID;
    public String examType;
    public String examTypeText;
    public String describe;
    /**
     * laterTimeLen, examTimeLen, usedTimeLen and remainTimeLen are separate strings, and nothing
     * here computes one from another. For example, remainTimeLen holds only what was assigned to
     * it and is never recalculated from examTimeLen and usedTimeLen.
     */
    public String laterTimeLen;
    public String expirationDateType;
    public String expirationDateTypeText;
    public String examTimeLen;
    public String id;

    /**
     * Getters here return the stored field as it is, including null. This differs from
     * QuestionInfo.Qptions, whose getOptionData and getIsSelected turn null into an empty string.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getExamerMobile() {
        return examerMobile;
    }

    public void setExamerMobile(String examerMobile) {
        this.examerMobile = examerMobile;
    }

    public String getMarkingEmplName() {
        return markingEmplName;
    }

    public void setMarkingEmplName(String markingEmplName) {
        this.markingEmplName = markingEmplName;
    }

    public String getExamerType() {
        return examerType;
    }

    public void setExamerType(String examerType) {
        this.examerType = examerType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreSource() {
        return scoreSource;
    }

    public void setScoreSource(String scoreSource) {
        this.scoreSource = scoreSource;
    }

    public String getIsPassText() {
        return isPassText;
    }

    public void setIsPassText(String isPassText) {
        this.isPassText = isPassText;
    }

    public String getExamerName() {
        return examerName;
    }

    public void setExamerName(String examerName) {
        this.examerName = examerName;
    }

    public String getMarkingEmplID() {
        return markingEmplID;
    }

    public void setMarkingEmplID(String markingEmplID) {
        this.markingEmplID = markingEmplID;
    }

    public String getRemainTimeLen() {
        return remainTimeLen;
    }

    public void setRemainTimeLen(String remainTimeLen) {
        this.remainTimeLen = remainTimeLen;
    }

    /**
     * finalScore and score are separate fields, and neither getter falls back to the other, so a
     * null finalScore stays null even when score is set.
     */
    public String getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public String getMarkingTime() {
        return markingTime;
    }

    public void setMarkingTime(String markingTime) {
        this.markingTime = markingTime;
    }

    public String getExamEmplID() {
        return examEmplID;
    }

    public void setExamEmplID(String examEmplID) {
        this.examEmplID = examEmplID;
    }

    public String getExamerTypeText() {
        return examerTypeText;
    }

    public void setExamerTypeText(String examerTypeText) {
        this.examerTypeText = examerTypeText;
    }

    public String getUsedTimeLen() {
        return usedTimeLen;
    }

    public void setUsedTimeLen(String usedTimeLen) {
        this.usedTimeLen = usedTimeLen;
    }

    public String getMarkingMethod() {
        return markingMethod;
    }

    public void setMarkingMethod(String markingMethod) {
        this.markingMethod = markingMethod;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getCutScreenNum() {
        return cutScreenNum;
    }

    public void setCutScreenNum(String cutScreenNum) {
        this.cutScreenNum = cutScreenNum;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getExamScoreState() {
        return examScoreState;
    }

    public void setExamScoreState(String examScoreState) {
        this.examScoreState = examScoreState;
    }

    public String getExamScoreID() {
        return examScoreID;
    }

    public void setExamScoreID(String examScoreID) {
        this.examScoreID = examScoreID;
    }

    public String getExamScoreStateText() {
        return examScoreStateText;
    }

    public void setExamScoreStateText(String examScoreStateText) {
        this.examScoreStateText = examScoreStateText;
    }

    public String getExamState() {
        return examState;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExpirationDateType() {
        return expirationDateType;
    }

    public void setExpirationDateType(String expirationDateType) {
        this.expirationDateType = expirationDateType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getExamTypeText() {
        return examTypeText;
    }

    public void setExamTypeText(String examTypeText) {
        this.examTypeText = examTypeText;
    }

    public String getLaterTimeLen() {
        return laterTimeLen;
    }

    public void setLaterTimeLen(String laterTimeLen) {
        this.laterTimeLen = laterTimeLen;
    }

    public String getUpdateID() {
        return updateID;
    }

    public void setUpdateID(String updateID) {
        this.updateID = updateID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * totalScorePercen is stored, not computed. Nothing here derives it from score or totalScore,
     * so it reflects only the value last assigned.
     */
    public String getTotalScorePercen() {
        return totalScorePercen;
    }

    public void setTotalScorePercen(String totalScorePercen) {
        this.totalScorePercen = totalScorePercen;
    }

    public String getExpirationDateTypeText() {
        return expirationDateTypeText;
    }

    public void setExpirationDateTypeText(String expirationDateTypeText) {
        this.expirationDateTypeText = expirationDateTypeText;
    }

    public String getExamTimeLen() {
        return examTimeLen;
    }

    public void setExamTimeLen(String examTimeLen) {
        this.examTimeLen = examTimeLen;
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

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getExamStateText() {
        return examStateText;
    }

    public void setExamStateText(String examStateText) {
        this.examStateText = examStateText;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }


    public String examerMobile;//手机号
    public String examerName;//考试人员姓名
    public String totalScore;//总分
    public String finalScore;//最终成绩
    public String isPass;//是否通过
    public String isPassText;//是否通过文本
    public String markingTime;//阅卷时间
    public String markingEmplID;//阅卷人id
    public String markingEmplName;//阅卷人姓名
    public String score;//用户成绩
    public String scoreSource;//成绩来源
    public String examerType;
    public String examID;

    public String usedTimeLen;
    public String markingMethod;
    public String cutScreenNum;
    public String totalScorePercen;
    /**
     * examStartTime and examEndTime are not checked against each other, so an end that comes
     * before the start is stored without complaint.
     */
    public String examEndTime;//结束时间
    public String examStartTime;//开始时间
    public String examEmplID;
    public String examTime;
    public String examerTypeText;
    public String remainTimeLen;
    public String submitTime;
    /**
     * This class keeps both the state code and its text for the exam score, whereas ExamEndBean
     * carries only examScoreStateText.
     */
    public String examScoreState;
    public String examScoreStateText;
    public String markingMethodText;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getMarkingMethodText() {
        return markingMethodText;
    }

    public void setMarkingMethodText(String markingMethodText) {
        this.markingMethodText = markingMethodText;
    }
}
