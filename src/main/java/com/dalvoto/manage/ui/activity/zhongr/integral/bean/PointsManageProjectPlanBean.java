/*
 * Describes one project-plan record for points management: IDs for the company, project, plan,
 * plan employee, points type, factor type and project type, plus scores, states and create and
 * update fields. It is a mutable, Java-serializable holder of twenty-eight String fields, each
 * with a getter that returns it unchanged and a setter that overwrites it. No method converts,
 * validates or links the fields, so codes and their display texts, or IDs and their names, stay
 * consistent only if callers set them together.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

public class PointsManageProjectPlanBean implements Serializable {

    /**
     * Starts null like every other field; nothing here generates or checks IDs.
     */
    private String id;
    private String companyID;
    private String projectPlanID;
    private String projectPlanEmplID;
    private String employeeName;
    private String pointsTypeID;
    private String pointsTypeName;
    /**
     * Create and update fields are only stored; no setter stamps a time or user on its own.
     */
    private String createID;
    /**
     * Times and dates are plain Strings, so their format is whatever the setter received, and
     * comparing two of them as text orders them correctly only when both use the same fixed-width
     * layout.
     */
    private String createTime;
    private String factorValue;
    /**
     * Scores are text; a caller that needs a sum, such as base plus monthly deductions, must parse
     * each one and decide what null or non-numeric input means.
     */
    private String totalBaseScore;
    private String totalYdScore;
    /**
     * Level and value of the factor are kept as separate text fields, and changing one leaves the
     * other as it was.
     */
    private String factorLevel;
    private String factorTypeID;
    private String projectTypeID;
    private String beforRecordID;
    /**
     * A String rather than a boolean, so any value the setter receives is kept, and callers decide
     * which texts count as recorded.
     */
    private String isRecord;
    /**
     * Code and display text are separate fields; setProjectState does not update projectStateText,
     * and the same holds for projectPlanState and projectPlanStateText.
     */
    private String projectState;
    private String updateID;
    private String updateTime;
    private String projectName;
    private String remark;
    private String projectID;
    private String projectPlanState;
    private String projectStateText;
    private String projectPlanStateText;
    private String projectTypeName;


    /**
     * Declared apart from the other fields but treated the same way: null until set and returned
     * as stored.
     */
    private String projectPlanDate;

    public String getProjectPlanDate() {
        return projectPlanDate;
    }

    public void setProjectPlanDate(String projectPlanDate) {
        this.projectPlanDate = projectPlanDate;
    }

    public String getProjectPlanEmplID() {
        return projectPlanEmplID;
    }

    public void setProjectPlanEmplID(String projectPlanEmplID) {
        this.projectPlanEmplID = projectPlanEmplID;
    }

    public String getPointsTypeID() {
        return pointsTypeID;
    }

    public void setPointsTypeID(String pointsTypeID) {
        this.pointsTypeID = pointsTypeID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjectTypeID() {
        return projectTypeID;
    }

    public void setProjectTypeID(String projectTypeID) {
        this.projectTypeID = projectTypeID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getBeforRecordID() {
        return beforRecordID;
    }

    public void setBeforRecordID(String beforRecordID) {
        this.beforRecordID = beforRecordID;
    }

    public String getProjectPlanState() {
        return projectPlanState;
    }

    public void setProjectPlanState(String projectPlanState) {
        this.projectPlanState = projectPlanState;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getFactorLevel() {
        return factorLevel;
    }

    public void setFactorLevel(String factorLevel) {
        this.factorLevel = factorLevel;
    }

    public String getFactorValue() {
        return factorValue;
    }

    public void setFactorValue(String factorValue) {
        this.factorValue = factorValue;
    }

    public String getProjectStateText() {
        return projectStateText;
    }

    public void setProjectStateText(String projectStateText) {
        this.projectStateText = projectStateText;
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


    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    public String getUpdateID() {
        return updateID;
    }

    public void setUpdateID(String updateID) {
        this.updateID = updateID;
    }

    public String getFactorTypeID() {
        return factorTypeID;
    }

    public void setFactorTypeID(String factorTypeID) {
        this.factorTypeID = factorTypeID;
    }

    public String getTotalBaseScore() {
        return totalBaseScore;
    }

    public void setTotalBaseScore(String totalBaseScore) {
        this.totalBaseScore = totalBaseScore;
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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectPlanStateText() {
        return projectPlanStateText;
    }

    public void setProjectPlanStateText(String projectPlanStateText) {
        this.projectPlanStateText = projectPlanStateText;
    }
}
