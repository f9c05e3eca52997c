/*
 * Holds one assessment-score record as String properties behind getter and setter pairs, each
 * reading or writing a single field with no conversion or checks. Unset properties read as null,
 * and no call order is required. Numeric-looking data such as score, years, months and the appeal
 * count are strings, so callers parse them when they need numbers. Several coded values, including
 * check type, skill type and the appeal count, have separate *Text companions that are set
 * independently.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * Implements Serializable with only String fields and no declared serialVersionUID. The computed
 * version changes whenever fields are added, removed or renamed, which breaks reading objects
 * serialized before the change.
 */
public class ExamineScoreBean implements Serializable {
    //考核成绩表
    private String bcheckEmplName;
    /**
     * bcheckEPositionName is exposed exactly under this spelling through getBcheckEPositionName
     * and setBcheckEPositionName. It is a separate field from checkObjectPositionName, and nothing
     * copies one into the other.
     */
    private String bcheckEPositionName;

    /**
     * Independent of checkObjectDepartName; each department-name field holds only what its own
     * setter received.
     */
    private String bcheckDepartName;

    /**
     * skillType and skillTypeText, next, are set separately, so the text can go stale if only the
     * code changes.
     */
    private String skillType;

    private String skillTypeText;
    //考核类别
    private String checkType;
    //考核月份
    private String months;
    //被考核岗位
    private String checkObjectPositionName;
    //被考核人
    private String checkObjectName;
    //开始时间
    private String checkStartTime;
    //标题
    private String title;
    //结束时间
    private String checkEndTime;
    //考核周期
    private String checkCycle;
    //是否公示
    private String isPublish;
    //年份
    private String years;
    //被考核部门
    private String checkObjectDepartName;
    //考评类别
    private String evaluateType;
    //分数
    private String score;
    //集团ID
    private String companyID;
    //考评类别
    private String checkTypeText;
    //成绩申诉次数
    private String emplScoreAppealCount;
    //成绩申诉次数文本
    private String emplScoreAppealCountText;
    //创建时间
    private String createTime;
    //创建ID
    private String createID;
    //表单主键ID
    private String checkInfoFKID;
    //被考核人ID
    private String checkObjectFKID;
    //被考核人主键ID
    private String emplCheckID;
    //id
    private String id;

    //调档任务id
    private String tryEmplCheckID;

    public String getBcheckEmplName() {
        return bcheckEmplName;
    }

    public void setBcheckEmplName(String bcheckEmplName) {
        this.bcheckEmplName = bcheckEmplName;
    }

    /**
     * tryEmplCheckID is a separate identifier from emplCheckID. Setting either leaves the other as
     * it was.
     */
    public String getTryEmplCheckID() {
        return tryEmplCheckID;
    }

    public void setTryEmplCheckID(String tryEmplCheckID) {
        this.tryEmplCheckID = tryEmplCheckID;
    }

    public String getBcheckEPositionName() {
        return bcheckEPositionName;
    }

    public void setBcheckEPositionName(String bcheckEPositionName) {
        this.bcheckEPositionName = bcheckEPositionName;
    }

    public String getBcheckDepartName() {
        return bcheckDepartName;
    }

    public void setBcheckDepartName(String bcheckDepartName) {
        this.bcheckDepartName = bcheckDepartName;
    }

    public String getSkillType() {
        return skillType;
    }

    public void setSkillType(String skillType) {
        this.skillType = skillType;
    }

    public String getSkillTypeText() {
        return skillTypeText;
    }

    public void setSkillTypeText(String skillTypeText) {
        this.skillTypeText = skillTypeText;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getCheckObjectPositionName() {
        return checkObjectPositionName;
    }

    public void setCheckObjectPositionName(String checkObjectPositionName) {
        this.checkObjectPositionName = checkObjectPositionName;
    }

    public String getCheckObjectName() {
        return checkObjectName;
    }

    public void setCheckObjectName(String checkObjectName) {
        this.checkObjectName = checkObjectName;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    /**
     * isPublish is a text flag that is only stored. Nothing in this class acts on its value.
     */
    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getCheckObjectDepartName() {
        return checkObjectDepartName;
    }

    public void setCheckObjectDepartName(String checkObjectDepartName) {
        this.checkObjectDepartName = checkObjectDepartName;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    /**
     * The score is stored as given with no range or format check, so both "85.5" and non-numeric
     * text are kept. Double.parseDouble on such a value throws NumberFormatException for the
     * latter or for null.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCheckTypeText() {
        return checkTypeText;
    }

    public void setCheckTypeText(String checkTypeText) {
        this.checkTypeText = checkTypeText;
    }

    /**
     * The appeal count is a string that nothing here increments. emplScoreAppealCountText is
     * maintained separately through its own accessors.
     */
    public String getEmplScoreAppealCount() {
        return emplScoreAppealCount;
    }

    public void setEmplScoreAppealCount(String emplScoreAppealCount) {
        this.emplScoreAppealCount = emplScoreAppealCount;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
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

    public String getCheckInfoFKID() {
        return checkInfoFKID;
    }

    public void setCheckInfoFKID(String checkInfoFKID) {
        this.checkInfoFKID = checkInfoFKID;
    }

    public String getCheckObjectFKID() {
        return checkObjectFKID;
    }

    public void setCheckObjectFKID(String checkObjectFKID) {
        this.checkObjectFKID = checkObjectFKID;
    }

    /**
     * emplCheckID, checkObjectFKID, checkInfoFKID and id are unrelated fields as far as this class
     * goes. Each returns only its own stored value.
     */
    public String getEmplCheckID() {
        return emplCheckID;
    }

    public void setEmplCheckID(String emplCheckID) {
        this.emplCheckID = emplCheckID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplScoreAppealCountText() {
        return emplScoreAppealCountText;
    }

    /**
     * Last accessor; like the rest, it overwrites the field with the argument, null included.
     */
    public void setEmplScoreAppealCountText(String emplScoreAppealCountText) {
        this.emplScoreAppealCountText = emplScoreAppealCountText;
    }
}
