/*
 * Holds one evaluation together with its list of per-item scores, mirroring the string fields of
 * EvaluateInfo and adding startTime, endTime and evalScoreList. Unlike EvaluateInfo it does not
 * implement Serializable, so Java serialization rejects it as it stands. All accessors are plain
 * reads and writes of the fields.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.util.List;

/**
 * Property names match EvaluateInfo apart from the three additions, so copying by property name
 * fills the shared fields and leaves startTime, endTime and evalScoreList null.
 */
public class EvaluateInfoResult {
    private String evaluateSummary;
    private String waitEmplName;
    private String companyId;
    private String createTime;
    private String createID;
    private String checkID;
    private String evaluateUserID;
    private String waitCheckUserID;
    private String remark;
    private String evaluateType;
    private String state;

    /**
     * Start and end times are independent strings; nothing here checks that the end comes after
     * the start or that either is set, and an unset value reads back as null.
     */
    private String startTime;
    private String endTime;
    private String deptName;
    /**
     * Same text-valued field as in EvaluateInfo; it is not computed from the entries in
     * evalScoreList.
     */
    private String ratingScore;// 等级名称
    private String evaluateId;
    private String picturePath;
    private String phone;

    /**
     * The list is held by reference: the setter stores the caller's list and the getter returns
     * that same list, so adding or removing entries through either reference changes what this
     * object reports. When never set, the getter returns null rather than an empty list, so loops
     * over it need a null check.
     */
    private List<IsEvaluateScore> evalScoreList;

    public List<IsEvaluateScore> getEvalScoreList() {
        return evalScoreList;
    }

    public void setEvalScoreList(List<IsEvaluateScore> evalScoreList) {
        this.evalScoreList = evalScoreList;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    public void setRatingScore(String ratingScore) {
        this.ratingScore = ratingScore;
    }


    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getEvaluateUserID() {
        return evaluateUserID;
    }

    public void setEvaluateUserID(String evaluateUserID) {
        this.evaluateUserID = evaluateUserID;
    }

    public String getWaitCheckUserID() {
        return waitCheckUserID;
    }

    public void setWaitCheckUserID(String waitCheckUserID) {
        this.waitCheckUserID = waitCheckUserID;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEvaluateSummary() {
        return evaluateSummary;
    }

    public void setEvaluateSummary(String evaluateSummary) {
        this.evaluateSummary = evaluateSummary;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getWaitEmplName() {
        return waitEmplName;
    }

    public void setWaitEmplName(String waitEmplName) {
        this.waitEmplName = waitEmplName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
