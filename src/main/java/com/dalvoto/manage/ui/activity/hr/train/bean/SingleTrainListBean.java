/*
 * Holds one training record as plain String fields (employee, department, company, course,
 * lecturer, cost, schedule and state values) plus a local selection flag. Every public field also
 * has a matching getter and setter. The accessors only read or store the field, so direct field
 * access and accessor calls stay equivalent. No method validates, converts or derives a value:
 * callers fill the object and read it back. Because the class is Serializable, the whole object,
 * flag included, can be passed around as one value.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;

//单个培训项目列表
public class SingleTrainListBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
     * removing or retyping any member changes it, and previously serialized instances then fail to
     * deserialize.
     */
    public String attachId;
    /**
     * Every String field starts as null and nothing here supplies a default, so readers must
     * handle null for any value the source never set.
     */
    public String id;
    public String empl;
    public String employeeName;
    public String departName;
    public String departID;
    public String picturePath;
    public String userID;
    public String employeeNO;
    public String companyID;
    public String url;
    public String companyName;

    public String mobilePhone;//联系电话

    /**
     * Money values (this field, lecturerPay, coursePay, trainPrice) are held as text, so
     * arithmetic needs parsing first. Comparing them as strings misorders them:
     * "100".compareTo("20") is negative.
     */
    public String amountOfCapital;//拨款金额

    public String remark;
    public String lecturerID;
    public String lecturerName;

    /**
     * trainType and trainClassify are separate fields even though they carry the same trailing
     * note. Each code field has its own *Text partner, and setting one never updates the other, so
     * a code and its label must be set together to stay consistent.
     */
    public String trainType;//培训分类
    public String trainTypeText;

    public String lecturerPay;//讲师费用
    public String coursePay;//课程费用

    /**
     * Duration is free text with no unit enforced here; any numeric use must parse it and assume a
     * unit.
     */
    public String trainDuration;//培训时长

    public String trainModel;//培训模式
    public String trainModelText;

    public String trainClassify;//培训分类
    public String trainClassifyText;

    public String trainPrice;//培训费用

    /**
     * Times are stored as strings exactly as given, with no parsing or format check, so the format
     * depends entirely on whoever sets them.
     */
    public String applyTime;
    public String createTime;

    /**
     * State is a string, so compare it with equals; == checks identity and can fail for equal text
     * from different sources.
     */
    public String applyState;
    public String formType;

    public String necessityDesc;
    public String trainDemand;
    public String publishState;
    public String trainCourseName;
    public String trainOrgName;
    public String trainCourseID;

    public String linkAddr;//培训地点

    /**
     * Start and end are independent strings; nothing here rejects an end earlier than the start.
     */
    public String trainStartTime;
    public String trainEndTime;

    public String trainPlanID;
    public String trainEmplID;
    public String trainEmplName;
    /**
     * This is the only non-public field. It defaults to false and is not transient, so a selection
     * made in memory travels with the object when it is serialized.
     */
    private boolean isSelect;

    public String getEmployeeNO() {
        return employeeNO;
    }

    /**
     * Like every setter in this class, it stores the argument unchanged, including null or an
     * empty string, and touches no other field.
     */
    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getCoursePay() {
        return coursePay;
    }

    public void setCoursePay(String coursePay) {
        this.coursePay = coursePay;
    }

    public String getTrainDemand() {
        return trainDemand;
    }

    public void setTrainDemand(String trainDemand) {
        this.trainDemand = trainDemand;
    }

    public String getTrainOrgName() {
        return trainOrgName;
    }

    public void setTrainOrgName(String trainOrgName) {
        this.trainOrgName = trainOrgName;
    }

    public String getNecessityDesc() {
        return necessityDesc;
    }

    public void setNecessityDesc(String necessityDesc) {
        this.necessityDesc = necessityDesc;
    }

    /**
     * Because the getter is named isSelect and the setter setSelect, JavaBeans introspection
     * reports a boolean property called select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;

    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(String trainDuration) {
        this.trainDuration = trainDuration;
    }

    public String getLecturerTypeText() {
        return lecturerTypeText;
    }

    public void setLecturerTypeText(String lecturerTypeText) {
        this.lecturerTypeText = lecturerTypeText;
    }

    public String getLecturerLevelText() {
        return lecturerLevelText;
    }

    public void setLecturerLevelText(String lecturerLevelText) {
        this.lecturerLevelText = lecturerLevelText;
    }

    /**
     * These fields are declared after their accessors. Declaration order inside a class has no
     * effect on access, so they behave exactly like the fields declared at the top.
     */
    public String lecturerTypeText;
    public String lecturerLevelText;

    /**
     * Accessors for fkID read and write the public field declared just below; as elsewhere, null
     * passes through untouched.
     */
    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String fkID;

    public String getTrainModelText() {
        return trainModelText;
    }

    public void setTrainModelText(String trainModelText) {
        this.trainModelText = trainModelText;
    }

    public String getTrainCourseName() {
        return trainCourseName;
    }

    public void setTrainCourseName(String trainCourseName) {
        this.trainCourseName = trainCourseName;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getTrainEmplName() {
        return trainEmplName;
    }

    public void setTrainEmplName(String trainEmplName) {
        this.trainEmplName = trainEmplName;
    }


    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }


    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    /**
     * Declared between accessor pairs; it is public like its neighbours, so code may bypass the
     * accessors with the same effect.
     */
    public String insWorkFlowID;

    public String getTrainPlanID() {
        return trainPlanID;
    }

    public void setTrainPlanID(String trainPlanID) {
        this.trainPlanID = trainPlanID;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    /**
     * arrangedState pairs with arrangedStateText the same way the type, model and classify fields
     * pair with their labels: each is set separately and nothing syncs them.
     */
    public String getArrangedState() {
        return arrangedState;
    }

    public void setArrangedState(String arrangedState) {
        this.arrangedState = arrangedState;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getArrangedStateText() {
        return arrangedStateText;
    }

    public void setArrangedStateText(String arrangedStateText) {
        this.arrangedStateText = arrangedStateText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getTrainTypeText() {
        return trainTypeText;
    }

    public void setTrainTypeText(String trainTypeText) {
        this.trainTypeText = trainTypeText;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTrainClassify() {
        return trainClassify;
    }

    public void setTrainClassify(String trainClassify) {
        this.trainClassify = trainClassify;
    }

    public String getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(String trainModel) {
        this.trainModel = trainModel;
    }

    /**
     * A count held as text. Parse it before comparing, since as strings "10".compareTo("9") is
     * negative and 10 would rank below 9.
     */
    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getTrainClassifyText() {
        return trainClassifyText;
    }

    public void setTrainClassifyText(String trainClassifyText) {
        this.trainClassifyText = trainClassifyText;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }

    public String getLecturerPay() {
        return lecturerPay;
    }

    public void setLecturerPay(String lecturerPay) {
        this.lecturerPay = lecturerPay;
    }

    public String getLecturerID() {
        return lecturerID;
    }

    public void setLecturerID(String lecturerID) {
        this.lecturerID = lecturerID;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public void setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTrainActivityID() {
        return trainActivityID;
    }

    public void setTrainActivityID(String trainActivityID) {
        this.trainActivityID = trainActivityID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getTrainLecturerID() {
        return trainLecturerID;
    }

    public void setTrainLecturerID(String trainLecturerID) {
        this.trainLecturerID = trainLecturerID;
    }

    /**
     * The remaining fields are declared after every accessor. They are public and null by default,
     * and each has a getter and setter pair above.
     */
    public String applyFormID;
    public String hasNodesCount;
    public String serialNum;
    public String trainActivityID;
    public String arrangedState;
    public String arrangedStateText;
    public String formName;
    public String trainLecturerID;
    public String applyUserID;
}
