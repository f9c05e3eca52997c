/*
 * Holds one score record for an employee on a project stage. It carries several score values
 * (leader evaluation, self evaluation, measurement, base, total base and total yd), a ratio, and
 * evaluation state, text and ids. Every value is a String with no initializer, so getters return
 * null until set, and setters store whatever they receive unchanged. Field declarations are
 * scattered among the accessors, with most gathered at the end, which has no effect on behaviour.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to fields or accessors changes the computed id.
 * Previously serialized instances of this class then no longer deserialize.
 */
public class ProjectScoreBean implements Serializable {

    public String getProjectStageValue() {
        return projectStageValue;
    }

    public void setProjectStageValue(String projectStageValue) {
        this.projectStageValue = projectStageValue;
    }

    /**
     * projectStageValue is declared directly after its accessors. Later fields follow the same
     * pattern or are grouped at the bottom.
     */
    private String projectStageValue;
    public String getLeaderEvalScore() {
        return leaderEvalScore;
    }

    public void setLeaderEvalScore(String leaderEvalScore) {
        this.leaderEvalScore = leaderEvalScore;
    }

    /**
     * The leader score sits beside selfEvalScore and measurementScore as separate strings. Nothing
     * here combines them, so any weighting or total is computed by the caller after parsing each
     * one.
     */
    private  String leaderEvalScore;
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

    private String checkYearMonth;
    private String baseScore;

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    private String projectTypeName;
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

    private String evaluateStateText;

    private String measurementScore;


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

    /**
     * This class spells the id evaluateID, while ProjectPlanCheckDate and ProjectPlanCheckInfo use
     * evaluteID. Copying between them therefore needs explicit getter-to-setter calls rather than
     * name matching.
     */
    public String getEvaluateID() {
        return evaluateID;
    }

    public void setEvaluateID(String evaluateID) {
        this.evaluateID = evaluateID;
    }

    public String getSelfEvalScore() {
        return selfEvalScore;
    }

    public void setSelfEvalScore(String selfEvalScore) {
        this.selfEvalScore = selfEvalScore;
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

    /**
     * ratio is free text, so "0.5", "50%" and "" all store the same way. Any caller needing a
     * number must parse it and define what empty means.
     */
    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * These declarations back the accessors above. Each starts as null and is only changed by its
     * own setter.
     */
    private String completeSituation;
    private String pointsTypeName;
    private String totalYdScore;
    private String projectStageID;
    private String emplID;
    private String totalBaseScore;
    private String projectPlanID;
    private String projectName;
    private String projectStageName;
    private String evaluateState;
    private String ratio;
    private String id;
    private String projectID;
    private String evaluateID;
    private String selfEvalScore;
    private String employeeName;
    private String level;
    private String projectPlanStageID;
}
