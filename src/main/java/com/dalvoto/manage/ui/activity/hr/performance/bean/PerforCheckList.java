/*
 * Describes one scored item of a performance check: target text, weight, rule and several scores,
 * all held as strings. Most getters return the field as stored, but four of them (isAutoPoints,
 * isAutoCalc, evaluateScore, score) turn null into an empty string. Three more getters parse the
 * self, evaluation and rule scores into Double, mapping null or empty text to 0.0. The class is
 * Serializable and has only String fields, so it serializes as declared.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

public class PerforCheckList implements Serializable {

    public String getPointsScore() {
        return pointsScore;
    }

    public void setPointsScore(String pointsScore) {
        this.pointsScore = pointsScore;
    }

    public String getSelfRemark() {
        return selfRemark;
    }

    public void setSelfRemark(String selfRemark) {
        this.selfRemark = selfRemark;
    }

    public String getSelfEvaluateScore() {
        return selfEvaluateScore;
    }

    public void setSelfEvaluateScore(String selfEvaluateScore) {
        this.selfEvaluateScore = selfEvaluateScore;
    }

    /**
     * Reads the field literally named setScoreRuleDesc, which is separate from scoreRuleDesc; the
     * two can hold different values.
     */
    public String getSetScoreRuleDesc() {
        return setScoreRuleDesc;
    }

    public void setSetScoreRuleDesc(String setScoreRuleDesc) {
        this.setScoreRuleDesc = setScoreRuleDesc;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDataWriteDepartName() {
        return dataWriteDepartName;
    }

    public void setDataWriteDepartName(String dataWriteDepartName) {
        this.dataWriteDepartName = dataWriteDepartName;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }
    /**
     * Weights, scores and sort numbers are all strings, so ordering by sortNo or summing weights
     * needs parsing by the caller. Only the three Double getters below do that parsing.
     */
    private String pointsScore;
    private String selfRemark;
    private String selfEvaluateScore;
    private String setScoreRuleDesc;
    private String categoryName;
    private String dataWriteDepartName;
    private String guideName;
    private String libID;
    private String tryEmplCheckID;
    private String isAutoPoints;
    private String isAutoCalc;
    /**
     * ID and id are two distinct fields with their own accessors (getID and getId); setting one
     * leaves the other unchanged.
     */
    private String ID;
    private String targetQuota;
    private String checkEvaluateID;
    private String ruleScore;
    private String evaluateScore;
    private String targetLibID;
    private String targetName;
    private String targetWeight;
    private String scoreRule;
    private String sortNo;
    private String score;
    private String unit;
    private String targetRequire;
    private String emplCheckID;
    private String completeStatus;
    private String id;
    private String targetDesc;
    private String scoreRuleDesc;
    private String dataSource;

    public String getLibID() {
        return libID;
    }

    public void setLibID(String libID) {
        this.libID = libID;
    }

    public String getTryEmplCheckID() {
        return tryEmplCheckID;
    }

    public void setTryEmplCheckID(String tryEmplCheckID) {
        this.tryEmplCheckID = tryEmplCheckID;
    }

    /**
     * Returns "" instead of null, so callers can call equals on the result without a null check;
     * any other value passes through unchanged.
     */
    public String getIsAutoPoints() {
        return isAutoPoints == null ? "":isAutoPoints;
    }

    public void setIsAutoPoints(String isAutoPoints) {
        this.isAutoPoints = isAutoPoints;
    }

    /**
     * Same null-to-empty rule as getIsAutoPoints.
     */
    public String getIsAutoCalc() {
        return isAutoCalc == null ? "" : isAutoCalc;
    }

    public void setIsAutoCalc(String isAutoCalc) {
        this.isAutoCalc = isAutoCalc;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTargetQuota() {
        return targetQuota;
    }

    public void setTargetQuota(String targetQuota) {
        this.targetQuota = targetQuota;
    }

    public String getCheckEvaluateID() {
        return checkEvaluateID;
    }

    public void setCheckEvaluateID(String checkEvaluateID) {
        this.checkEvaluateID = checkEvaluateID;
    }

    public String getRuleScore() {
        return ruleScore;
    }

    public void setRuleScore(String ruleScore) {
        this.ruleScore = ruleScore;
    }

    /**
     * Null becomes "" here, but getTScore reads the raw field, not this getter.
     */
    public String getEvaluateScore() {
        return evaluateScore == null ? "" : evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getTargetLibID() {
        return targetLibID;
    }

    public void setTargetLibID(String targetLibID) {
        this.targetLibID = targetLibID;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(String scoreRule) {
        this.scoreRule = scoreRule;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Null becomes ""; unlike the other scores, no numeric getter exists for this field.
     */
    public String getScore() {
        return score==null ? "":score;
    }

    /**
     * Parses selfEvaluateScore: null gives 0.0, "" is replaced by "0" and so gives 0.0, and "87.5"
     * gives 87.5. Text that is not a number, such as "abc", makes Double.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    public Double getSelfTEvaluateScore() {
       return  this.selfEvaluateScore == null ? 0.0 : Double.valueOf(this.selfEvaluateScore.equals("") ? "0" : this.selfEvaluateScore);
    }

    /**
     * Same parsing for evaluateScore: null or "" yields 0.0, and "92" yields 92.0. The conditional
     * mixes a double and a Double, so the value is unboxed and boxed again by the outer
     * Double.valueOf; the number is unchanged.
     */
    public Double getTScore() {
        return Double.valueOf(this.evaluateScore == null ? 0.0 : Double.valueOf(this.evaluateScore.equals("") ? "0" : this.evaluateScore));
    }

    /**
     * Same parsing for ruleScore: "10" yields 10.0, null or "" yields 0.0, and non-numeric text
     * throws NumberFormatException.
     */
    public Double getsTScore() {
        return Double.valueOf(this.ruleScore == null ?0.0 :Double.valueOf(this.ruleScore.equals("") ? "0" : this.ruleScore));
    }


    /**
     * Stores the value as given, null included; only getScore hides null.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTargetRequire() {
        return targetRequire;
    }

    public void setTargetRequire(String targetRequire) {
        this.targetRequire = targetRequire;
    }

    public String getEmplCheckID() {
        return emplCheckID;
    }

    public void setEmplCheckID(String emplCheckID) {
        this.emplCheckID = emplCheckID;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public void setTargetDesc(String targetDesc) {
        this.targetDesc = targetDesc;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Backed by scoreRuleDesc, not by the field read through getSetScoreRuleDesc.
     */
    public String getScoreRuleDesc() {
        return scoreRuleDesc;
    }

    public void setScoreRuleDesc(String scoreRuleDesc) {
        this.scoreRuleDesc = scoreRuleDesc;
    }


}
