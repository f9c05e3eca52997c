/*
 * Holds one training-plan entry as private String fields reached only through getters and setters,
 * plus a selection flag. The accessors store and return values unchanged, so empty, null or
 * malformed text passes straight through to whoever reads it. text and value sit alongside the
 * plan fields, and the class is Serializable, so an instance and its flag can go through Java
 * serialization together.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;

public class TrainSchemeBean implements Serializable {

    private String companyID;
    /**
     * Plan start and end times are raw strings; nothing checks that the end comes after the start,
     * so callers must check ordering themselves.
     */
    private String trainPlanStartTime;
    private String trainPlanEndTime;
    private String id;
    /**
     * trainPlanPrincipalID and trainPlanPrincipalName are separate, and setting the ID does not
     * fill in the name.
     */
    private String trainPlanPrincipalID;
    private String planEmplName;
    /**
     * trainCourseID is distinct from courseID at the end of the class; each has its own accessors
     * and neither copies the other.
     */
    private String trainCourseID;
    private String trainEmplID;
    private String departID;
    private String text;
    private String value;
    /**
     * lecturerLevelText and lecturerTypeText are stored as given; no code here derives them from
     * other fields.
     */
    private String lecturerLevelText;
    private String lecturerTypeText;
    private String departName;

    private String trainClassify;
    /**
     * trainPlanYear is text, so comparing years as numbers requires parsing first.
     */
    private String trainPlanYear;
    private String remark;
    private String trainClassifyText;
    /**
     * lecturerPay is a String, so arithmetic needs parsing and a guard against null or non-numeric
     * text.
     */
    private String lecturerPay;
    private String trainPlanTitle;
    private String trainCourseName;
    private String createTime;

    private String trainPlanContent;
    private String trainPlanPrincipalName;
    /**
     * The one non-String field; it defaults to false, isSelect() reads it and setSelect() writes
     * it.
     */
    private boolean isSelect;
    private String trainEmplName;

    public String getLecturerLevelText() {
        return lecturerLevelText;
    }

    public void setLecturerLevelText(String lecturerLevelText) {
        this.lecturerLevelText = lecturerLevelText;
    }

    public String getLecturerTypeText() {
        return lecturerTypeText;
    }

    public void setLecturerTypeText(String lecturerTypeText) {
        this.lecturerTypeText = lecturerTypeText;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPlanEmplName() {
        return planEmplName;
    }

    public void setPlanEmplName(String planEmplName) {
        this.planEmplName = planEmplName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTrainEmplName() {
        return trainEmplName;
    }

    public void setTrainEmplName(String trainEmplName) {
        this.trainEmplName = trainEmplName;
    }

    public String getTrainClassify() {
        return trainClassify;
    }

    public void setTrainClassify(String trainClassify) {
        this.trainClassify = trainClassify;
    }

    public String getTrainPlanPrincipalID() {
        return trainPlanPrincipalID;
    }

    public void setTrainPlanPrincipalID(String trainPlanPrincipalID) {
        this.trainPlanPrincipalID = trainPlanPrincipalID;
    }

    public String getTrainPlanYear() {
        return trainPlanYear;
    }

    public void setTrainPlanYear(String trainPlanYear) {
        this.trainPlanYear = trainPlanYear;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTrainClassifyText() {
        return trainClassifyText;
    }

    public void setTrainClassifyText(String trainClassifyText) {
        this.trainClassifyText = trainClassifyText;
    }

    public String getLecturerPay() {
        return lecturerPay;
    }

    public void setLecturerPay(String lecturerPay) {
        this.lecturerPay = lecturerPay;
    }

    public String getTrainPlanTitle() {
        return trainPlanTitle;
    }

    public void setTrainPlanTitle(String trainPlanTitle) {
        this.trainPlanTitle = trainPlanTitle;
    }

    public String getTrainPlanStartTime() {
        return trainPlanStartTime;
    }

    public void setTrainPlanStartTime(String trainPlanStartTime) {
        this.trainPlanStartTime = trainPlanStartTime;
    }

    public String getTrainPlanEndTime() {
        return trainPlanEndTime;
    }

    public void setTrainPlanEndTime(String trainPlanEndTime) {
        this.trainPlanEndTime = trainPlanEndTime;
    }

    public String getTrainCourseID() {
        return trainCourseID;
    }

    public void setTrainCourseID(String trainCourseID) {
        this.trainCourseID = trainCourseID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getTrainCourseName() {
        return trainCourseName;
    }

    public void setTrainCourseName(String trainCourseName) {
        this.trainCourseName = trainCourseName;
    }

    public String getTrainPlanPrincipalName() {
        return trainPlanPrincipalName;
    }

    public void setTrainPlanPrincipalName(String trainPlanPrincipalName) {
        this.trainPlanPrincipalName = trainPlanPrincipalName;
    }

    public String getTrainPlanContent() {
        return trainPlanContent;
    }

    public void setTrainPlanContent(String trainPlanContent) {
        this.trainPlanContent = trainPlanContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * These accessors appear before the courseID declaration, which Java allows because a field's
     * scope covers the whole class body.
     */
    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    private String courseID;

}
