/*
 * Carries one row of plan-table data for an employee's project plan in a given month, as a
 * mutable, Java-serializable holder with one getter and setter per field. Each of its fourteen
 * fields is a String, scores included, so callers that add or compare scores must parse them and
 * handle null or non-numeric text themselves. Getters return the stored reference unchanged and
 * return null for any field never set.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

public class PlanTableBean implements Serializable{

    /**
     * Stored as free text; the class does not restrict it to any fixed set of levels.
     */
    private String level;//进度 危险等级
    private String planYearMonth;//月份
    private String projectPlanEmplID;//员工id
    /**
     * Text, not a number; for example a value of "10.5" stays a string until the caller parses it.
     */
    private String baseScore;//基础分
    private String pointsTypeName;//模块类型
    private String projectTypeName;//项目类型名称
    /**
     * Kept separately from totalBaseScore; nothing in this class sums or compares the two, so a
     * caller computing a total has to read both getters.
     */
    private String totalYdScore;//月度扣分
    private String totalBaseScore;//基础扣分
    private String emlpRatioDesc;//比例描述
    private String measurementScore;//保存分数
    /**
     * Held separately from measurementScore; setting one leaves the other as it was.
     */
    private String factor;//得分
    private String projectPlanID;//项目id
    private String projectName;//项目名称
    private String projectStageName;//项目阶段

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPlanYearMonth() {
        return planYearMonth;
    }

    public void setPlanYearMonth(String planYearMonth) {
        this.planYearMonth = planYearMonth;
    }

    public String getProjectPlanEmplID() {
        return projectPlanEmplID;
    }

    public void setProjectPlanEmplID(String projectPlanEmplID) {
        this.projectPlanEmplID = projectPlanEmplID;
    }

    public String getBaseScore() {
        return baseScore;
    }

    public void setBaseScore(String baseScore) {
        this.baseScore = baseScore;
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

    public String getTotalBaseScore() {
        return totalBaseScore;
    }

    public void setTotalBaseScore(String totalBaseScore) {
        this.totalBaseScore = totalBaseScore;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getProjectPlanID() {
        return projectPlanID;
    }

    public void setProjectPlanID(String projectPlanID) {
        this.projectPlanID = projectPlanID;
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

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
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
}
