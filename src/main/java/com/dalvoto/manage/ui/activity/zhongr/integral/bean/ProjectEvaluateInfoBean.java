/*
 * Holds one project evaluation record as twenty-two String fields with plain getters and setters,
 * and it can go through Java serialization. It shares twenty fields with ProjectEvaluateBean and
 * adds companyName and createTime. It lacks that class's IDs for the row, the evaluation and the
 * plan employee, as well as the department name, leader score, both deduction totals, ratio and
 * picture path. No method derives or checks any field, so a getter returns exactly what was last
 * set, or null.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

public class ProjectEvaluateInfoBean implements Serializable{

    private String projectID;
    private String emplID;
    private String employeeName;
    private String level;
    private String pointsTypeName;
    private String projectTypeName;
    private String completeSituation;
    /**
     * Only the self score is kept here; this class has no leader score field.
     */
    private String selfEvalScore;
    /**
     * Text like the other scores, so a value such as "85" must be parsed before any arithmetic,
     * and it is null if the setter was never called.
     */
    private String measurementScore;
    private String baseScore;
    /**
     * Code and text form of the state are separate; setEvaluateState leaves evaluateStateText
     * unchanged.
     */
    private String evaluateState;
    private String evaluateStateText;
    /**
     * Kept as one String; the class does not split it into year and month or check its layout.
     */
    private String checkYearMonth;
    /**
     * Stage ID, plan-stage ID, stage name and stage value are independent; changing the ID leaves
     * the others as they were.
     */
    private String projectStageID;
    private String projectPlanStageID;
    private String emlpRatioDesc;
    /**
     * Only the company name is stored; this class has no company ID field.
     */
    private String companyName;
    private String projectPlanID;
    private String projectName;
    private String projectStageName;
    private String projectStageValue;
    /**
     * Stored as text in whatever format the setter received; nothing here sets it automatically.
     */
    private String createTime;

    public String getProjectStageValue() {
        return projectStageValue;
    }

    public void setProjectStageValue(String projectStageValue) {
        this.projectStageValue = projectStageValue;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProjectPlanStageID() {
        return projectPlanStageID;
    }

    public void setProjectPlanStageID(String projectPlanStageID) {
        this.projectPlanStageID = projectPlanStageID;
    }

    public String getBaseScore() {
        return baseScore;
    }

    public void setBaseScore(String baseScore) {
        this.baseScore = baseScore;
    }

    public String getCheckYearMonth() {
        return checkYearMonth;
    }

    public void setCheckYearMonth(String checkYearMonth) {
        this.checkYearMonth = checkYearMonth;
    }

    public String getCompleteSituation() {
        return completeSituation;
    }

    public void setCompleteSituation(String completeSituation) {
        this.completeSituation = completeSituation;
    }

    public String getPointsTypeName() {
        return pointsTypeName;
    }

    public void setPointsTypeName(String pointsTypeName) {
        this.pointsTypeName = pointsTypeName;
    }

    public String getProjectStageID() {
        return projectStageID;
    }

    public void setProjectStageID(String projectStageID) {
        this.projectStageID = projectStageID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjectPlanID() {
        return projectPlanID;
    }

    public void setProjectPlanID(String projectPlanID) {
        this.projectPlanID = projectPlanID;
    }

    public String getEvaluateStateText() {
        return evaluateStateText;
    }

    public void setEvaluateStateText(String evaluateStateText) {
        this.evaluateStateText = evaluateStateText;
    }

    public String getMeasurementScore() {
        return measurementScore;
    }

    public void setMeasurementScore(String measurementScore) {
        this.measurementScore = measurementScore;
    }

    public String getEmlpRatioDesc() {
        return emlpRatioDesc;
    }

    public void setEmlpRatioDesc(String emlpRatioDesc) {
        this.emlpRatioDesc = emlpRatioDesc;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectStageName() {
        return projectStageName;
    }

    public void setProjectStageName(String projectStageName) {
        this.projectStageName = projectStageName;
    }

    public String getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(String evaluateState) {
        this.evaluateState = evaluateState;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getSelfEvalScore() {
        return selfEvalScore;
    }

    public void setSelfEvalScore(String selfEvalScore) {
        this.selfEvalScore = selfEvalScore;
    }
}
