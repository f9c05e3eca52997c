/*
 * Holds one reimbursement approval record as plain string fields, each with a getter and a setter.
 * Setters store their argument as given, with no parsing or checks. Every getter except
 * getDepartName returns an empty string in place of an unset or null field, while getDepartName
 * hands back null as stored. Amounts, dates and counts are all text, so any arithmetic or date
 * handling happens in the callers. No call order is required, since fields start null and can be
 * set or read at any time, and the class implements Serializable.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class ReimburseApprovalApplyDetailBean implements Serializable {

    /**
     * There is no declared constructor, so every field starts null, and a new instance reads as
     * empty strings through most getters until its setters are called.
     */
    private String emplID;
    private String serialNum;
    private String depositBank;
    private String businessType;
    private String contactsUnit;
    /**
     * The price fields returnPrice, patchPrice, dx_ReimbursePrice, reimbursePrice and borrowPrice
     * are Strings, so nothing is rounded or validated here. A value such as "12.50" comes back
     * character for character, and an unset price reads as "" rather than "0".
     */
    private String returnPrice;
    private String companyID;
    private String patchPrice;
    private String id;
    private String purpose;
    private String dx_ReimbursePrice;
    private String applyDate;
    private String applyDepartName;
    private String reimbursePrice;
    private String emplName;
    /**
     * Kept apart from businessType: setting either one leaves the other unchanged, so callers must
     * keep the pair consistent themselves.
     */
    private String businessTypeName;
    private String borrowPrice;
    private String departName;
    private String businessProcess;
    private String userID;
    /**
     * Independent of businessProcess in the same way; nothing here derives one from the other.
     */
    private String businessProcessName;
    /**
     * applyDepartID, applyDepartName and departName are three unrelated fields as far as this
     * class goes, and setting one never updates another.
     */
    private String applyDepartID;
    private String companyName;
    private String createTime;
    private String picturePath;
    private String billCount;
    private String attachId;

    /**
     * When contactsUnit was never set or was set to null, this returns "", so callers can
     * concatenate or compare without a null check. An explicitly set empty string looks the same
     * to readers, so unset and empty cannot be told apart.
     */
    public String getContactsUnit() {
        if (contactsUnit == null) {
            return "";
        } else
            return contactsUnit;
    }

    /**
     * Accepts null, and the getter then falls back to "".
     */
    public void setContactsUnit(String contactsUnit) {
        this.contactsUnit = contactsUnit;
    }

    public String getDepositBank() {
        if (depositBank == null) {
            return "";
        } else
            return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getPurpose() {
        if (purpose == null) {
            return "";
        } else
            return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCompanyName() {
        if (companyName == null) {
            return "";
        } else
            return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessProcessName() {
        if (businessProcessName == null) {
            return "";
        } else
            return businessProcessName;
    }

    public void setBusinessProcessName(String businessProcessName) {
        this.businessProcessName = businessProcessName;
    }

    public String getUserID() {
        if (userID == null) {
            return "";
        } else
            return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getApplyDepartID() {
        if (applyDepartID == null) {
            return "";
        } else
            return applyDepartID;
    }

    public void setApplyDepartID(String applyDepartID) {
        this.applyDepartID = applyDepartID;
    }

    public String getCompanyID() {
        if (companyID == null) {
            return "";
        } else
            return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPatchPrice() {
        if (patchPrice == null) {
            return "";
        } else
            return patchPrice;
    }

    public void setPatchPrice(String patchPrice) {
        this.patchPrice = patchPrice;
    }

    public String getBusinessTypeName() {
        if (businessTypeName == null) {
            return "";
        } else
            return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    /**
     * The count is text, and an unset count reads as "" not "0", so code parsing it as a number
     * must handle the empty case first or the parse fails.
     */
    public String getBillCount() {
        if (billCount == null) {
            return "";
        } else
            return billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    /**
     * Not computed from reimbursePrice or any other field; it returns only what
     * setDx_ReimbursePrice stored, or "".
     */
    public String getDx_ReimbursePrice() {
        if (dx_ReimbursePrice == null) {
            return "";
        } else
            return dx_ReimbursePrice;
    }

    public void setDx_ReimbursePrice(String dx_ReimbursePrice) {
        this.dx_ReimbursePrice = dx_ReimbursePrice;
    }

    public String getId() {
        if (id == null) {
            return "";
        } else
            return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        if (emplName == null) {
            return "";
        } else
            return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * This getter has no fallback, so it returns null when departName was never set, and callers
     * must check before calling methods on the result.
     */
    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getAttachId() {
        if (attachId == null) {
            return "";
        } else
            return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getPicturePath() {
        if (picturePath == null) {
            return "";
        } else
            return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        if (serialNum == null) {
            return "";
        } else
            return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getReturnPrice() {
        if (returnPrice == null) {
            return "";
        } else
            return returnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        this.returnPrice = returnPrice;
    }

    public String getReimbursePrice() {
        if (reimbursePrice == null) {
            return "";
        } else
            return reimbursePrice;
    }

    public void setReimbursePrice(String reimbursePrice) {
        this.reimbursePrice = reimbursePrice;
    }

    public String getEmplID() {
        if (emplID == null) {
            return "";
        } else
            return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getBorrowPrice() {
        if (borrowPrice == null) {
            return "";
        } else
            return borrowPrice;
    }

    public void setBorrowPrice(String borrowPrice) {
        this.borrowPrice = borrowPrice;
    }

    public String getBusinessProcess() {
        if (businessProcess == null) {
            return "";
        } else
            return businessProcess;
    }

    public void setBusinessProcess(String businessProcess) {
        this.businessProcess = businessProcess;
    }

    /**
     * No format is enforced or parsed, so readers get whatever string the setter received, or ""
     * when unset.
     */
    public String getCreateTime() {
        if (createTime == null) {
            return "";
        } else
            return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyDepartName() {
        if (applyDepartName == null) {
            return "";
        } else
            return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    /**
     * Like createTime, an opaque string; nothing here compares it with createTime or checks its
     * order.
     */
    public String getApplyDate() {
        if (applyDate == null) {
            return "";
        } else
            return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getBusinessType() {
        if (businessType == null) {
            return "";
        } else
            return businessType;
    }

    /**
     * Does not touch businessTypeName, so a caller changing the type must set the name separately.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
