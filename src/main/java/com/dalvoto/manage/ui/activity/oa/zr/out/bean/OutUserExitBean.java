/*
 * Holds one record of plain String values with a getter and setter for each, and implements
 * Serializable so the record can pass through Java object serialization as a whole. Besides
 * identity and contact fields it carries a quit date and reason, a last attendance date, and
 * several text fields such as workload, manageStyle and salaryWelfare. No method validates or
 * derives anything: each setter stores the given reference, null included, and each getter returns
 * it unchanged, so fields read null until set.
 */
package com.dalvoto.manage.ui.activity.oa.zr.out.bean;

import java.io.Serializable;

/**
 * As no serialVersionUID is declared, Java derives one from the class structure; changing the set
 * of fields makes previously serialized records unreadable by the new class.
 */
public class OutUserExitBean implements Serializable {
    /**
     * applyDepartName and applyEmplName are separate from departName and emplName; nothing here
     * copies one pair into the other, so each pair is set on its own.
     */
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String betterChoice;
    private String companyID;
    private String companyName;
    private String corporation;
    private String createID;
    /**
     * createTime, entryDate, lastAttendDate and quitDate are plain strings with no format
     * enforced, so comparing or sorting them as text works only if every writer uses the same
     * format.
     */
    private String createTime;
    private String departID;
    private String departName;//部门
    private String email;
    private String emplID;
    private String emplName;
    private String employeeNO;
    private String entryDate;
    private String id;
    private String idCard;
    private String lastAttendDate;
    private String manageStyle;//管理风格
    private String mobilePhone;
    private String otherReason;
    /**
     * outCompanyName sits beside companyName and corporation, and the class never relates the
     * three; each must be set explicitly.
     */
    private String outCompanyName;
    private String personalDev;//个人发展
    private String personalRelations;//个人关系
    private String picturePath;//头像
    private String positionName;//岗位
    private String quitDate;
    /**
     * quitReason and otherReason are independent strings; nothing here requires otherReason to be
     * filled or empty depending on quitReason.
     */
    private String quitReason;
    /**
     * salaryWelfare, trainSpace, workload and betterChoice are Strings too, so a numeric value
     * placed in any of them stays text until a reader parses it.
     */
    private String salaryWelfare;//薪资福利
    private String serialNum;//离职编号
    private String trainSpace;//培训空间
    private String userID;
    private String workRespons;//工作职责
    private String workload;//工作量

    /**
     * Accessor names mirror field names under JavaBeans rules, getX and setX for field x, so tools
     * that map by property name match the fields; renaming one side alone breaks that match.
     */
    public String getApplyDepartName() {
        return applyDepartName;
    }

    /**
     * Setters neither trim, copy nor reject null; an empty string stays an empty string, unlike
     * the null of a field never set.
     */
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

    public String getBetterChoice() {
        return betterChoice;
    }

    public void setBetterChoice(String betterChoice) {
        this.betterChoice = betterChoice;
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

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
     * There is no equals or hashCode override, so two records with equal id values are still
     * distinct objects for collections.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLastAttendDate() {
        return lastAttendDate;
    }

    public void setLastAttendDate(String lastAttendDate) {
        this.lastAttendDate = lastAttendDate;
    }

    public String getManageStyle() {
        return manageStyle;
    }

    public void setManageStyle(String manageStyle) {
        this.manageStyle = manageStyle;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public String getOutCompanyName() {
        return outCompanyName;
    }

    public void setOutCompanyName(String outCompanyName) {
        this.outCompanyName = outCompanyName;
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

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * quitDate is not checked against entryDate or lastAttendDate, so any order between those
     * dates is the caller's to keep.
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

    public String getSalaryWelfare() {
        return salaryWelfare;
    }

    public void setSalaryWelfare(String salaryWelfare) {
        this.salaryWelfare = salaryWelfare;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTrainSpace() {
        return trainSpace;
    }

    public void setTrainSpace(String trainSpace) {
        this.trainSpace = trainSpace;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getWorkRespons() {
        return workRespons;
    }

    public void setWorkRespons(String workRespons) {
        this.workRespons = workRespons;
    }

    public String getWorkload() {
        return workload;
    }

    /**
     * As with every setter here, no value is returned, so fields are set one statement at a time
     * rather than by chaining.
     */
    public void setWorkload(String workload) {
        this.workload = workload;
    }
}
