/*
 * Holds one flat, mutable record of text values about an employee, company, project, plan stage,
 * points type, check year-month, scores and evaluation state. Each private field has one public
 * getter and one public setter. They read or overwrite the field with no checks, trimming or
 * conversion, so whatever a caller stores, null included, is returned unchanged. No field has an
 * initializer, so every getter returns null until its setter has run. Values that look numeric,
 * such as the base, measurement and self-evaluation scores, stay as strings, so any arithmetic
 * needs parsing and handling of empty or non-numeric text outside this class.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or renaming a field or accessor changes that id, and bytes written before the
 * change then fail to deserialize with an InvalidClassException.
 */
public class ProjectPlanCheckDate implements Serializable{
    /**
     * Fields stay private and are reached only through the accessor pairs below. A rename has to
     * be carried into the matching getX and setX names, because callers address each value by
     * those method names.
     */
    private String attachId;
    /**
     * The spelling evaluteID is part of the accessor names getEvaluteID and setEvaluteID.
     * ProjectPlanCheckInfo uses the same spelling, so values can be copied pairwise by matching
     * names.
     */
    private String  evaluteID;
    private String  employeeName;
    private String  level;
    private String  companyName;
    private String  pointsTypeID;
    private String  projectPlanStageID;
    /**
     * The score is kept as text. A value like "12.5" must be parsed by the reader, and an empty
     * string or null has to be handled before it reaches Double.parseDouble, which would throw.
     */
    private String  baseScore;
    /**
     * The year-month is stored as an opaque string. No format is enforced here, so sorting or
     * comparing two values as strings only matches calendar order if every producer uses the same
     * zero-padded layout.
     */
    private String  checkYearMonth;
    private String  completeSituation;
    private String  pointsTypeName;
    private String  projectStageID;
    private String  emplID;
    private String  projectTypeName;
    private String  createTime;
    private String  projectPlanID;
    private String  evaluateStateText;
    private String  measurementScore;
    /**
     * The spelling emlpRatioDesc carries into getEmlpRatioDesc and setEmlpRatioDesc. Any code that
     * reads this value must use that exact spelling.
     */
    private String  emlpRatioDesc;
    private String  projectName;
    private String  projectStageName;
    private String  evaluateState;
    private String  projectID;
    /**
     * Like the other scores, the self-evaluation score is held as a string with no range or
     * numeric check applied when it is set.
     */
    private String  selfEvalScore;

    private String projectStageValue;

    /**
     * The points evaluation data is carried as one string, while ProjectPlanCheckInfo holds a List
     * of PointsEvaluateInfo in the matching slot. Nothing in this class turns one form into the
     * other.
     */
    private String pointsEvaluateInfoStr;

    /**
     * Returns null for a freshly built instance, because attachId has no initializer. The same
     * holds for every getter in this class.
     */
    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEvaluteID() {
        return evaluteID;
    }

    public void setEvaluteID(String evaluteID) {
        this.evaluteID = evaluteID;
    }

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

    public String getPointsTypeID() {
        return pointsTypeID;
    }

    public void setPointsTypeID(String pointsTypeID) {
        this.pointsTypeID = pointsTypeID;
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

    public String getPointsEvaluateInfoStr() {
        return pointsEvaluateInfoStr;
    }

    /**
     * Stores the reference as given. A later call replaces it, and passing null clears the value.
     */
    public void setPointsEvaluateInfoStr(String pointsEvaluateInfoStr) {
        this.pointsEvaluateInfoStr = pointsEvaluateInfoStr;
    }
}
