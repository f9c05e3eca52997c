/*
 * Describes one entry of a performance index library: target name, object, weight, unit, scoring
 * rule and description, category, data source, guide and department, plus ids and creation data.
 * Every field is a String reached through a plain getter and setter pair, with no defaults or
 * conversions. Any field never set therefore reads back as null. The class is Serializable and
 * holds only Strings, so it serializes as declared.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

public class PerforIndexLibBean implements Serializable {

    /**
     * Ids such as targetDataSourceID, targetCategoryID and targetGuideID are kept as text and
     * never parsed here.
     */
    private String targetDataSourceID;
    private String targetName;
    private String targetObj;
    /**
     * isDelete is a string, not a boolean, so callers decide a deleted state by comparing text and
     * must allow for null.
     */
    private String isDelete;
    private String scoreRule;
    /**
     * targetWeight is text; summing weights requires parsing each one and handling null or empty
     * values.
     */
    private String targetWeight;
    private String remark;
    private String categoryName;
    private String targetCategoryID;
    private String dataSourceName;
    /**
     * sortNo is text, so sorting on it as a string puts "10" before "9"; parse it to get numeric
     * order.
     */
    private String sortNo;
    private String unit;
    private String companyID;
    private String targetGuideID;
    private String createTime;
    private String createID;
    private String dataWriteDepartID;
    /**
     * id is separate from companyID and createID; each is set only through its own setter.
     */
    private String id;
    private String targetDesc;
    private String guideName;
    /**
     * scoreRuleDesc and scoreRule are distinct fields, and neither is computed from the other.
     */
    private String scoreRuleDesc;
    private String departName;

    public String getTargetDataSourceID() {
        return targetDataSourceID;
    }

    public void setTargetDataSourceID(String targetDataSourceID) {
        this.targetDataSourceID = targetDataSourceID;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetObj() {
        return targetObj;
    }

    public void setTargetObj(String targetObj) {
        this.targetObj = targetObj;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(String scoreRule) {
        this.scoreRule = scoreRule;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTargetCategoryID() {
        return targetCategoryID;
    }

    public void setTargetCategoryID(String targetCategoryID) {
        this.targetCategoryID = targetCategoryID;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getTargetGuideID() {
        return targetGuideID;
    }

    public void setTargetGuideID(String targetGuideID) {
        this.targetGuideID = targetGuideID;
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

    public String getDataWriteDepartID() {
        return dataWriteDepartID;
    }

    public void setDataWriteDepartID(String dataWriteDepartID) {
        this.dataWriteDepartID = dataWriteDepartID;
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

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getScoreRuleDesc() {
        return scoreRuleDesc;
    }

    public void setScoreRuleDesc(String scoreRuleDesc) {
        this.scoreRuleDesc = scoreRuleDesc;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
