/*
 * Holds one transfer-account application record as plain text fields, so it can be passed between
 * layers and, through Serializable, serialized. Every value is kept as a String exactly as it was
 * set, amounts and dates included, with no parsing or checks. Each getter turns a null field into
 * an empty string, while each setter stores whatever it is given, null included. As a result,
 * callers that read through getters never see null.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Declares no constructor, so the default no-argument one leaves all nineteen fields null, and
 * every getter returns "" until the matching setter is called.
 */
public class TransferAccountApplyDetailBean implements Serializable {

    private String companyName;//单位名
    private String userID;//用户ID
    private String emplID;//提交人ID
    /**
     * Stored apart from applyItemTypeName, and nothing in this class keeps the code and its name
     * in step, so setting one leaves the other unchanged.
     */
    private String applyItemType;//资金收付类型
    private String companyID;//单位ID
    private String createTime;//创建日期
    private String departID;//部门id
    private String id;//主键ID
    /**
     * Held as text with no numeric parsing, so a value like "1200.50" comes back exactly as set,
     * and a non-numeric string is accepted just the same.
     */
    private String applyPrice;//收支金额
    private String emplName;//姓名
    private String attachId;//附件ID
    private String useDesc;//事由
    private String departName;//部门名
    private String applyItemTypeName;//资金收付名
    private String picturePath;//图片
    private String serialNum;//流水号
    private String outBankAccount;//转出开户银行
    private String inBankAccount;//收款开户银行
    /**
     * Not derived from applyPrice here, so the caller must set both, and the bean never checks
     * that they describe the same amount.
     */
    private String dx_ApplyPrice;//金额大写

    public String getPicturePath() {
        // Null maps to "", so after setPicturePath(null) this returns "", and a caller cannot tell
        // an unset path from an empty one through the getter.
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDx_ApplyPrice() {
        return dx_ApplyPrice == null ? "" : dx_ApplyPrice;
    }

    public void setDx_ApplyPrice(String dx_ApplyPrice) {
        this.dx_ApplyPrice = dx_ApplyPrice;
    }

    public String getInBankAccount() {
        return inBankAccount == null ? "" : inBankAccount;
    }

    public void setInBankAccount(String inBankAccount) {
        this.inBankAccount = inBankAccount;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getOutBankAccount() {
        return outBankAccount == null ? "" : outBankAccount;
    }

    public void setOutBankAccount(String outBankAccount) {
        this.outBankAccount = outBankAccount;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getApplyItemType() {
        return applyItemType == null ? "" : applyItemType;
    }

    public void setApplyItemType(String applyItemType) {
        this.applyItemType = applyItemType;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        return departID == null ? "" : departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyPrice() {
        return applyPrice == null ? "" : applyPrice;
    }

    public void setApplyPrice(String applyPrice) {
        this.applyPrice = applyPrice;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getUseDesc() {
        return useDesc == null ? "" : useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getApplyItemTypeName() {
        return applyItemTypeName == null ? "" : applyItemTypeName;
    }

    public void setApplyItemTypeName(String applyItemTypeName) {
        this.applyItemTypeName = applyItemTypeName;
    }
}
