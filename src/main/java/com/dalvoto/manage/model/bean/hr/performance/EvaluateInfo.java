/*
 * Holds one KPI performance evaluation record as string fields with plain getters and setters, and
 * implements Serializable so instances can be written through Java serialization.
 * EvaluateInfoResult in the same package carries the same evaluation fields plus start and end
 * times and a list of scores, so values copied between the two have to be moved field by field.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;

/**<b>summary：</b>KPI绩效考核
 *
 */

public class EvaluateInfo implements Serializable {
    /**
     * Every field is a string, including times, types and states, so ordering or comparing on them
     * needs explicit parsing by the caller.
     */
    private String evaluateSummary;
    private String waitEmplName;
    private String companyId;
    private String createTime;
    private String createID;
    private String checkID;
    /**
     * Two user IDs sit side by side here, the evaluating user and the user waiting to be checked;
     * the class does not tie them to checkID or to each other.
     */
    private String evaluateUserID;
    private String waitCheckUserID;
    private String remark;
    private String evaluateType;
    private String state;

    private String deptName;
    /**
     * Stored as a string like every other field, so sorting or comparing grades by this value is
     * textual, not numeric.
     */
    private String ratingScore;// 等级名称
    private String evaluateId;
    private String picturePath;
    private String phone;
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

    /**
     * Stores the phone string as given, with no format check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
