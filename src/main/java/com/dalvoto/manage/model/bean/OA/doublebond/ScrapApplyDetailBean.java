/*
 * Carries the details of a scrap application as plain String properties, each with one getter and
 * one setter. Setters store whatever they receive, null included, and each getter turns a null
 * field into the empty string, so code that reads through the getters never sees null. Nothing is
 * parsed, checked or derived inside the class; it only holds what a caller sets. It implements
 * Serializable without declaring a serialVersionUID, so the runtime computes one from the class
 * shape, and adding, removing or retyping a field makes previously serialized instances
 * unreadable.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * All state lives in String fields with no initial values, so a newly constructed bean returns ""
 * from every getter until its setters are called.
 */
public class ScrapApplyDetailBean implements Serializable {
    /**
     * Held as text even though it reads as an amount. A caller that needs a number must parse it,
     * and because the getter yields "" when the field is unset,
     * Double.parseDouble(getAccountValue()) on a fresh bean throws NumberFormatException.
     */
    private String accountValue;

    private String companyName;

    private String dealMode;

    private String remark;

    private String usedDepartName;

    private String userID;

    private String applyDepartID;

    private String specs;

    /**
     * Like the other price and value fields, no format is enforced here: setPlanIncomePrice("abc")
     * is stored and returned unchanged.
     */
    private String planIncomePrice;

    private String depositAddr;

    private String planCostPrice;

    private String companyID;

    /**
     * Kept apart from usedYears. The bean never compares the two or computes with them, so any
     * check that usage stays within the plan belongs to the caller.
     */
    private String planUseYears;

    private String assetsName;

    /**
     * getId returns "" when no id is set, so code that tests whether a record is new must compare
     * against the empty string, not against null.
     */
    private String id;

    /**
     * Paired with isPeriodName. The class stores the two independently and never maps one to the
     * other, so whoever fills the bean must keep them consistent.
     */
    private String isPeriod;

    private String emplName;

    private String attachId;

    private String assetsValue;

    private String usedDepartID;

    private String departName;

    private String picturePath;

    /**
     * Stored alongside assetsTypeName with no link between them; setting one leaves the other
     * untouched.
     */
    private String assetsType;

    private String serialNum;

    private String usedYears;

    private String assetsNo;

    private String isPeriodName;

    private String scrapReason;

    private String emplID;

    private String assetsTypeName;

    /**
     * Times and dates are plain strings with no format check. A lexicographic compare of two
     * values matches time order only if every value uses one fixed-width format, and the bean does
     * not enforce that.
     */
    private String createTime;

    private String applyDate;

    private String dealResult;

    /**
     * After setAccountValue(null) this returns "", exactly as after setAccountValue(""), so the
     * getter cannot tell an unset value from an empty one. The other getters in this class follow
     * the same rule.
     */
    public String getAccountValue() {
        return this.accountValue == null ? "" : this.accountValue;
    }

    /**
     * No trimming or validation is done. The argument, null included, is stored as is, and only
     * the getter substitutes "".
     */
    public void setAccountValue(String accountValue) {
        this.accountValue = accountValue;
    }

    public String getCompanyName() {
        return this.companyName == null ? "" : this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDealMode() {
        return this.dealMode == null ? "" : this.dealMode;
    }

    public void setDealMode(String dealMode) {
        this.dealMode = dealMode;
    }

    public String getRemark() {
        return this.remark == null ? "" : this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUsedDepartName() {
        return this.usedDepartName == null ? "" : this.usedDepartName;
    }

    public void setUsedDepartName(String usedDepartName) {
        this.usedDepartName = usedDepartName;
    }

    public String getUserID() {
        return this.userID == null ? "" : this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getApplyDepartID() {
        return this.applyDepartID == null ? "" : this.applyDepartID;
    }

    public void setApplyDepartID(String applyDepartID) {
        this.applyDepartID = applyDepartID;
    }

    public String getSpecs() {
        return this.specs == null ? "" : this.specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getPlanIncomePrice() {
        return this.planIncomePrice == null ? "" : this.planIncomePrice;
    }

    public void setPlanIncomePrice(String planIncomePrice) {
        this.planIncomePrice = planIncomePrice;
    }

    public String getDepositAddr() {
        return this.depositAddr == null ? "" : this.depositAddr;
    }

    public void setDepositAddr(String depositAddr) {
        this.depositAddr = depositAddr;
    }

    public String getPlanCostPrice() {
        return this.planCostPrice == null ? "" : this.planCostPrice;
    }

    public void setPlanCostPrice(String planCostPrice) {
        this.planCostPrice = planCostPrice;
    }

    public String getCompanyID() {
        return this.companyID == null ? "" : this.companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPlanUseYears() {
        return this.planUseYears == null ? "" : this.planUseYears;
    }

    public void setPlanUseYears(String planUseYears) {
        this.planUseYears = planUseYears;
    }

    public String getAssetsName() {
        return this.assetsName == null ? "" : this.assetsName;
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsPeriod() {
        return this.isPeriod == null ? "" : this.isPeriod;
    }

    public void setIsPeriod(String isPeriod) {
        this.isPeriod = isPeriod;
    }

    public String getEmplName() {
        return this.emplName == null ? "" : this.emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return this.attachId == null ? "" : this.attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getAssetsValue() {
        return this.assetsValue == null ? "" : this.assetsValue;
    }

    public void setAssetsValue(String assetsValue) {
        this.assetsValue = assetsValue;
    }

    public String getUsedDepartID() {
        return this.usedDepartID == null ? "" : this.usedDepartID;
    }

    public void setUsedDepartID(String usedDepartID) {
        this.usedDepartID = usedDepartID;
    }

    public String getDepartName() {
        return this.departName == null ? "" : this.departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPicturePath() {
        return this.picturePath == null ? "" : this.picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAssetsType() {
        return this.assetsType == null ? "" : this.assetsType;
    }

    public void setAssetsType(String assetsType) {
        this.assetsType = assetsType;
    }

    public String getSerialNum() {
        return this.serialNum == null ? "" : this.serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getUsedYears() {
        return this.usedYears == null ? "" : this.usedYears;
    }

    public void setUsedYears(String usedYears) {
        this.usedYears = usedYears;
    }

    public String getAssetsNo() {
        return this.assetsNo == null ? "" : this.assetsNo;
    }

    public void setAssetsNo(String assetsNo) {
        this.assetsNo = assetsNo;
    }

    public String getIsPeriodName() {
        return this.isPeriodName == null ? "" : this.isPeriodName;
    }

    public void setIsPeriodName(String isPeriodName) {
        this.isPeriodName = isPeriodName;
    }

    public String getScrapReason() {
        return this.scrapReason == null ? "" : this.scrapReason;
    }

    public void setScrapReason(String scrapReason) {
        this.scrapReason = scrapReason;
    }

    public String getEmplID() {
        return this.emplID == null ? "" : this.emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getAssetsTypeName() {
        return this.assetsTypeName == null ? "" : this.assetsTypeName;
    }

    public void setAssetsTypeName(String assetsTypeName) {
        this.assetsTypeName = assetsTypeName;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyDate() {
        return this.applyDate == null ? "" : this.applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Returns "" both before any result is recorded and after setDealResult(null), so "no result
     * yet" and "empty result" look the same to callers.
     */
    public String getDealResult() {
        return this.dealResult == null ? "" : this.dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }
}
