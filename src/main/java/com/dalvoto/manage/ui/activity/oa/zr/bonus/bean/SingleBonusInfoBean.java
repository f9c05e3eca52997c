/*
 * Holds one record as twenty-six String fields plus a list of SingleAwardBean rows, each reached
 * through a getter and setter that store and return values unchanged. Money fields such as
 * applyPrice, sendPrice and the three totals are plain text with no numeric view, and nothing here
 * recomputes the totals from singleAwardDetail. Serializing an instance also writes the list and
 * its rows; the rows implement Serializable, but the list's own class must as well, or writeObject
 * throws NotSerializableException.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus.bean;

import java.io.Serializable;
import java.util.List;

public class SingleBonusInfoBean implements Serializable {

    private String applyDepartName;
    private String applyEmplName;
    /**
     * applyPrice and sendPrice are independent strings; setting one never changes the other or any
     * total.
     */
    private String applyPrice;
    private String attachId;
    private String companyID;
    private String companyName;
    private String createID;
    /**
     * Dates such as createTime and entryDate stay as text, so comparing them as Strings orders
     * them correctly only if every value uses the same zero-padded format.
     */
    private String createTime;
    private String departID;
    private String email;
    private String employeeNO;
    private String entryDate;
    private String id;
    /**
     * idCard, email and mobilePhone are stored as given, without any format checks.
     */
    private String idCard;
    /**
     * The program ID and its name are set separately, and nothing here keeps them matching.
     */
    private String incentiveProgramID;
    private String incentiveProgramName;
    private String mobilePhone;
    private String performanceDesc;
    private String picturePath;
    private String positionName;
    private String sendPrice;
    private String serialNum;
    private String totalAwardPrice;
    private String totalRemainderPrice;
    private String totalSendPrice;
    private String userID;
    /**
     * Null until setSingleAwardDetail is called, so readers need to check before iterating.
     * Lookups in this list use SingleAwardBean.equals, so two rows with the same department, name
     * and employee ID are indistinguishable to contains, indexOf and remove.
     */
    private List<SingleAwardBean> singleAwardDetail;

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

    public String getApplyPrice() {
        return applyPrice;
    }

    public void setApplyPrice(String applyPrice) {
        this.applyPrice = applyPrice;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getIncentiveProgramID() {
        return incentiveProgramID;
    }

    public void setIncentiveProgramID(String incentiveProgramID) {
        this.incentiveProgramID = incentiveProgramID;
    }

    public String getIncentiveProgramName() {
        return incentiveProgramName;
    }

    public void setIncentiveProgramName(String incentiveProgramName) {
        this.incentiveProgramName = incentiveProgramName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPerformanceDesc() {
        return performanceDesc;
    }

    public void setPerformanceDesc(String performanceDesc) {
        this.performanceDesc = performanceDesc;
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
     * Returns the raw field, so an unset price gives null here, unlike
     * SingleAwardBean.getSendPrice, which substitutes "".
     */
    public String getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(String sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTotalAwardPrice() {
        return totalAwardPrice;
    }

    public void setTotalAwardPrice(String totalAwardPrice) {
        this.totalAwardPrice = totalAwardPrice;
    }

    public String getTotalRemainderPrice() {
        return totalRemainderPrice;
    }

    public void setTotalRemainderPrice(String totalRemainderPrice) {
        this.totalRemainderPrice = totalRemainderPrice;
    }

    public String getTotalSendPrice() {
        return totalSendPrice;
    }

    public void setTotalSendPrice(String totalSendPrice) {
        this.totalSendPrice = totalSendPrice;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<SingleAwardBean> getSingleAwardDetail() {
        return singleAwardDetail;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; later edits the caller makes to
     * that list show up here.
     */
    public void setSingleAwardDetail(List<SingleAwardBean> singleAwardDetail) {
        this.singleAwardDetail = singleAwardDetail;
    }
}
