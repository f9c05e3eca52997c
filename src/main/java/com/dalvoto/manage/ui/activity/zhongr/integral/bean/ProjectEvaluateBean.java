/*
 * Holds one project evaluation entry for an employee: project, plan and stage identifiers,
 * department and names, self and leader scores, deductions, evaluation state and a picture path.
 * It is a mutable, Java-serializable holder of twenty-nine String fields, each read back unchanged
 * by its getter and overwritten by its setter. It shares twenty fields with
 * ProjectEvaluateInfoBean, but neither class extends or converts to the other, so moving data
 * between them means copying the fields one by one.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

public class ProjectEvaluateBean implements Serializable {

    /**
     * Separate from evaluateID and projectID; the class never fills one from another.
     */
    private String id;
    private String projectID;
    private String evaluateID;
    private String departName;
    private String emplID;
    private String employeeName;
    private String level;
    private String pointsTypeName;
    private String projectTypeName;
    private String completeSituation;
    /**
     * Leader and self scores are independent text values; nothing here averages or compares them,
     * and either one may be null.
     */
    private String leaderEvalScore;
    private String selfEvalScore;
    private String measurementScore;
    /**
     * Monthly and base deduction totals are stored apart from baseScore and measurementScore; any
     * result that combines them is computed by the caller after parsing.
     */
    private String totalYdScore;
    private String totalBaseScore;
    private String baseScore;
    /**
     * State code and state text are set independently, so updating one through its setter leaves
     * the other unchanged unless both are set.
     */
    private String evaluateState;
    private String evaluateStateText;
    /**
     * Year and month are kept together as one String, in whatever layout the setter received.
     */
    private String checkYearMonth;
    /**
     * Stage ID, plan-stage ID, stage name and stage value are four unrelated fields here; setting
     * the ID does not look up or change the name or the value.
     */
    private String projectStageID;
    private String projectPlanStageID;
    private String emlpRatioDesc;
    private String projectPlanID;
    private String projectName;
    private String projectStageName;
    private String projectStageValue;
    /**
     * Held apart from emlpRatioDesc; neither is derived from the other.
     */
    private String ratio; // 比例
    /**
     * Stored as received; the class neither checks nor resolves the path.
     */
    private String picturePath;

    public String getProjectPlanEmplID() {
        return projectPlanEmplID;
    }

    public void setProjectPlanEmplID(String projectPlanEmplID) {
        this.projectPlanEmplID = projectPlanEmplID;
    }

    /**
     * Declared after its accessors, which Java allows, because a field's position in the class
     * body does not affect the methods that use it.
     */
    private String projectPlanEmplID;//绩效人员id

    public String getEmlpRatioDesc() {
        return emlpRatioDesc;
    }

    public void setEmlpRatioDesc(String emlpRatioDesc) {
        this.emlpRatioDesc = emlpRatioDesc;
    }

    public String getProjectStageValue() {
        return projectStageValue;
    }

    public void setProjectStageValue(String projectStageValue) {
        this.projectStageValue = projectStageValue;
    }

    public String getLeaderEvalScore() {
        return leaderEvalScore;
    }

    public void setLeaderEvalScore(String leaderEvalScore) {
        this.leaderEvalScore = leaderEvalScore;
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

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getEvaluateID() {
        return evaluateID;
    }

    public void setEvaluateID(String evaluateID) {
        this.evaluateID = evaluateID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getSelfEvalScore() {
        return selfEvalScore;
    }

    public void setSelfEvalScore(String selfEvalScore) {
        this.selfEvalScore = selfEvalScore;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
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

    public String getProjectPlanStageID() {
        return projectPlanStageID;
    }

    public void setProjectPlanStageID(String projectPlanStageID) {
        this.projectPlanStageID = projectPlanStageID;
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

    public String getTotalYdScore() {
        return totalYdScore;
    }

    public void setTotalYdScore(String totalYdScore) {
        this.totalYdScore = totalYdScore;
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

    public String getTotalBaseScore() {
        return totalBaseScore;
    }

    public void setTotalBaseScore(String totalBaseScore) {
        this.totalBaseScore = totalBaseScore;
    }

    public String getProjectPlanID() {
        return projectPlanID;
    }

    public void setProjectPlanID(String projectPlanID) {
        this.projectPlanID = projectPlanID;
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

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
