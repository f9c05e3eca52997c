/*
 * A flat, serializable record of text values about one employee, with a plain getter and setter
 * for every field and no other logic. Every value is a String, including IDs, dates and times, so
 * the class never parses, validates or normalises anything. A field stays null until its setter is
 * called, and setting one field never changes another, even where two fields plainly belong
 * together. Fields fall into groups that share a name prefix, and several groups repeat the same
 * Content, Remark and Time suffix pattern.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.bean;

import java.io.Serializable;

/**
 * Serializable only works here because every field is a String, which is itself serializable;
 * adding a field of a type that is not serializable would make writing an instance fail with
 * NotSerializableException.
 */
public class UserTransferItemInfo implements Serializable{

    /**
     * Identity and placement fields; IDs and numbers are kept as text, so leading zeros and
     * non-digit characters pass through exactly as given.
     */
    private String companyName;
    private String corporation;
    private String dutyName;
    private String emplID;
    private String emplName;
    private String employeeNO;
    /**
     * Like every date and time field here, entryDate is raw text; comparing two such Strings
     * orders them character by character, so '09' sorts before '10' but '9' sorts after '10', and
     * date order only holds if every value uses the same zero-padded layout.
     */
    private String entryDate;
    private String id;
    private String lastAttendDate;
    /**
     * manageStyle, corporation, personalDev, personalRelations, salaryWelfare, trainSpace,
     * workRespons and workload take free text with no list of allowed values; an empty String and
     * null are both accepted and stay distinct.
     */
    private String manageStyle;
    /**
     * The other group has the same Content, Remark and Time trio as the attend and workClothes
     * groups, plus its own otherReason field.
     */
    private String otherContent;
    private String otherReason;
    private String otherRemark;
    private String otherTime;
    private String personalDev;
    private String personalRelations;
    /**
     * picturePath is only a String; nothing here checks that it names an existing file.
     */
    private String picturePath;
    private String quitDate;
    private String quitReason;
    private String raiseQuitDate;
    private String salaryWelfare;
    private String serialNum;
    private String trainSpace;
    private String userID;
    private String workClothesContent;
    private String workClothesRemark;
    private String workClothesTime;
    private String workRespons;
    private String workload;

    /**
     * The personnelMatters group is the fullest of the repeated groups: besides Content, Remark
     * and Time it names a person through the HoEmplID and HoEmplName pair, and since nothing links
     * those two, whoever sets one must set the other to match.
     */
    private String personnelMattersTime;//人事事务资料提交
    private String personnelMattersRemark;
    private String personnelMattersHoEmplName;
    private String personnelMattersContent;
    private String personnelMattersHoEmplID;
    private String betterChoice;//在职多年的员工更好的选择


    /**
     * Applicant, company and department fields; departHoEmplID and departHoEmplName form another
     * ID and name pair that the class never keeps in step.
     */
    private String applyDepartName;//申请人部门名
    private String applyEmplName;//申请人员工名
    private String attachId;//附件
    private String companyID;//公司ID
    private String createTime;//创建时间
    private String departHoEmplID;//部门经理ID
    private String departHoEmplName;//部门经理名
    private String departID;//部门ID
    private String departName;//部门名
    /**
     * The accessCtr group carries the same five suffixes as personnelMatters: Content, HoEmplID,
     * HoEmplName, Remark and Time.
     */
    private String accessCtrContent;//门禁卡 资料提交人
    private String accessCtrHoEmplID;
    private String accessCtrHoEmplName;
    private String accessCtrRemark;
    private String accessCtrTime;
    /**
     * The attend group has only the Content, Remark and Time trio, with no ID or name of a second
     * person.
     */
    private String attendContent;//考勤提交人
    private String attendRemark;
    private String attendTime;

    /**
     * Each accessor pair below reads or replaces one field; a setter keeps the reference it is
     * given, null included, and the getter hands it back unchanged, which is harmless because
     * Strings cannot be modified.
     */
    public String getPersonnelMattersTime() {
        return personnelMattersTime;
    }

    public void setPersonnelMattersTime(String personnelMattersTime) {
        this.personnelMattersTime = personnelMattersTime;
    }

    public String getPersonnelMattersRemark() {
        return personnelMattersRemark;
    }

    public void setPersonnelMattersRemark(String personnelMattersRemark) {
        this.personnelMattersRemark = personnelMattersRemark;
    }

    public String getPersonnelMattersHoEmplName() {
        return personnelMattersHoEmplName;
    }

    public void setPersonnelMattersHoEmplName(String personnelMattersHoEmplName) {
        this.personnelMattersHoEmplName = personnelMattersHoEmplName;
    }

    public String getPersonnelMattersContent() {
        return personnelMattersContent;
    }

    public void setPersonnelMattersContent(String personnelMattersContent) {
        this.personnelMattersContent = personnelMattersContent;
    }

    public String getPersonnelMattersHoEmplID() {
        return personnelMattersHoEmplID;
    }

    public void setPersonnelMattersHoEmplID(String personnelMattersHoEmplID) {
        this.personnelMattersHoEmplID = personnelMattersHoEmplID;
    }

    public String getSalaryWelfare() {
        return salaryWelfare;
    }

    public void setSalaryWelfare(String salaryWelfare) {
        this.salaryWelfare = salaryWelfare;
    }

    public String getTrainSpace() {
        return trainSpace;
    }

    public void setTrainSpace(String trainSpace) {
        this.trainSpace = trainSpace;
    }

    public String getManageStyle() {
        return manageStyle;
    }


    public void setManageStyle(String manageStyle) {
        this.manageStyle = manageStyle;
    }

    public String getBetterChoice() {
        return betterChoice;
    }

    public void setBetterChoice(String betterChoice) {
        this.betterChoice = betterChoice;
    }

    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getPersonalDev() {
        return personalDev;
    }

    public void setPersonalDev(String personalDev) {
        this.personalDev = personalDev;
    }

    public String getPersonalRelations() {
        return personalRelations;
    }

    public void setPersonalRelations(String personalRelations) {
        this.personalRelations = personalRelations;
    }

    public String getWorkRespons() {
        return workRespons;
    }

    public void setWorkRespons(String workRespons) {
        this.workRespons = workRespons;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    /**
     * raiseQuitDate is independent of quitDate; the class neither requires one to be set before
     * the other nor checks their order.
     */
    public String getRaiseQuitDate() {
        return raiseQuitDate;
    }

    public void setRaiseQuitDate(String raiseQuitDate) {
        this.raiseQuitDate = raiseQuitDate;
    }

    public String getAccessCtrContent() {
        return accessCtrContent;
    }

    public void setAccessCtrContent(String accessCtrContent) {
        this.accessCtrContent = accessCtrContent;
    }

    public String getAccessCtrHoEmplID() {
        return accessCtrHoEmplID;
    }

    public void setAccessCtrHoEmplID(String accessCtrHoEmplID) {
        this.accessCtrHoEmplID = accessCtrHoEmplID;
    }

    public String getAccessCtrHoEmplName() {
        return accessCtrHoEmplName;
    }

    public void setAccessCtrHoEmplName(String accessCtrHoEmplName) {
        this.accessCtrHoEmplName = accessCtrHoEmplName;
    }

    public String getAccessCtrRemark() {
        return accessCtrRemark;
    }

    public void setAccessCtrRemark(String accessCtrRemark) {
        this.accessCtrRemark = accessCtrRemark;
    }

    public String getAccessCtrTime() {
        return accessCtrTime;
    }

    public void setAccessCtrTime(String accessCtrTime) {
        this.accessCtrTime = accessCtrTime;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getAttendContent() {
        return attendContent;
    }

    public void setAttendContent(String attendContent) {
        this.attendContent = attendContent;
    }

    public String getAttendRemark() {
        return attendRemark;
    }

    public void setAttendRemark(String attendRemark) {
        this.attendRemark = attendRemark;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartHoEmplID() {
        return departHoEmplID;
    }

    public void setDepartHoEmplID(String departHoEmplID) {
        this.departHoEmplID = departHoEmplID;
    }

    public String getDepartHoEmplName() {
        return departHoEmplName;
    }

    public void setDepartHoEmplName(String departHoEmplName) {
        this.departHoEmplName = departHoEmplName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * id sits beside userID and emplID; all three are stored separately and none is ever derived
     * from another.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastAttendDate() {
        return lastAttendDate;
    }

    public void setLastAttendDate(String lastAttendDate) {
        this.lastAttendDate = lastAttendDate;
    }


    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getOtherTime() {
        return otherTime;
    }

    public void setOtherTime(String otherTime) {
        this.otherTime = otherTime;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * quitDate and quitReason are stored and returned as given, so an empty reason or a date in
     * any format is kept.
     */
    public String getQuitDate() {
        return quitDate;
    }

    public void setQuitDate(String quitDate) {
        this.quitDate = quitDate;
    }

    public String getQuitReason() {
        return quitReason;
    }

    public void setQuitReason(String quitReason) {
        this.quitReason = quitReason;
    }

    /**
     * serialNum is text, so a value such as '007' keeps its leading zeros, which a numeric type
     * would drop.
     */
    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * These last accessors finish the workClothes group, which, unlike accessCtr and
     * personnelMatters, has no HoEmplID or HoEmplName field.
     */
    public String getWorkClothesContent() {
        return workClothesContent;
    }

    public void setWorkClothesContent(String workClothesContent) {
        this.workClothesContent = workClothesContent;
    }

    public String getWorkClothesRemark() {
        return workClothesRemark;
    }

    public void setWorkClothesRemark(String workClothesRemark) {
        this.workClothesRemark = workClothesRemark;
    }

    public String getWorkClothesTime() {
        return workClothesTime;
    }

    public void setWorkClothesTime(String workClothesTime) {
        this.workClothesTime = workClothesTime;
    }
}
