/*
 * Groups the header values of one request, all as strings, with a list of CostReimburseDetailsDTO
 * line items. The nested line type is Serializable too, so a filled object can be serialized with
 * its lines, provided the list implementation supports that. Every getter returns its field
 * unchanged, so unset values read as null, unlike the getters of
 * PaymentApproval_WK_ApplyDetailBean and DepartMonthDetailsDTO, which substitute empty strings.
 * Neither class here overrides equals, so instances compare by identity.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:成本支出报批单审核详情
 */
public class CostReimburseDetail_WK_bean implements Serializable {

    private String picturePath;
    /**
     * Stored as given, with no tie to totalPrice. Nothing here derives one from the other, so
     * callers that set both must keep them consistent.
     */
    private String amountOfCapital;
    private String reason;
    private String deptName;
    private String serialNum;
    /**
     * The amount is held as text. No parsing or range check happens here, so a non-numeric or
     * empty value is stored and returned as is.
     */
    private String totalPrice;
    private String remark;
    private String userID;
    private String emplID;
    private String companyID;
    private String createTime;
    private String createID;
    private String departID;
    private String id;
    private String attachId;
    private String emplName;
    private String departName;
    /**
     * Line items of the request; null until setCostReimburseDetails is called.
     */
    private List<CostReimburseDetailsDTO> costReimburseDetails;

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    /**
     * Returns the same list object the bean holds, so changes made through the returned reference
     * show up in the bean.
     */
    public List<CostReimburseDetailsDTO> getCostReimburseDetails() {
        return costReimburseDetails;
    }

    public void setCostReimburseDetails(List<CostReimburseDetailsDTO> costReimburseDetails) {
        this.costReimburseDetails = costReimburseDetails;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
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

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * One reimbursement line: budget type, employee, department, the reimbursed and remaining
     * amounts, and the payee bank details. Without an equals override, two lines with identical
     * values are still different objects to List.contains or indexOf.
     */
    public static class CostReimburseDetailsDTO implements Serializable {

        private String id;
        private String costWkID;
        private String departID;
        private String departBudgetTypeName;
        /**
         * reimbursePrice and remainderPrice are free text with no computed relation. This class
         * never subtracts one from the other or checks them against each other.
         */
        private String reimbursePrice;
        private String remainderPrice;
        private String emplID;
        private String emplName;
        private String departName;
        /**
         * The bank, account and accountName fields are independent strings with no validation or
         * formatting here.
         */
        private String depositBank;
        private String departBudgetTypeID;
        private String account;
        private String accountName;
        /**
         * Kept as a string with no format enforced, so ordering or comparing dates needs parsing
         * by the caller.
         */
        private String reimbursementDate;

        /**
         * Returns null when unset, so callers that display or compare these values must handle
         * null themselves.
         */
        public String getDepartBudgetTypeName() {
            return departBudgetTypeName;
        }

        public void setDepartBudgetTypeName(String departBudgetTypeName) {
            this.departBudgetTypeName = departBudgetTypeName;
        }

        public String getDepositBank() {
            return depositBank;
        }

        public void setDepositBank(String depositBank) {
            this.depositBank = depositBank;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getCostWkID() {
            return costWkID;
        }

        public void setCostWkID(String costWkID) {
            this.costWkID = costWkID;
        }

        public String getDepartBudgetTypeID() {
            return departBudgetTypeID;
        }

        public void setDepartBudgetTypeID(String departBudgetTypeID) {
            this.departBudgetTypeID = departBudgetTypeID;
        }

        public String getReimbursePrice() {
            return reimbursePrice;
        }

        public void setReimbursePrice(String reimbursePrice) {
            this.reimbursePrice = reimbursePrice;
        }

        public String getEmplID() {
            return emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getRemainderPrice() {
            return remainderPrice;
        }

        public void setRemainderPrice(String remainderPrice) {
            this.remainderPrice = remainderPrice;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmplName() {
            return emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public String getReimbursementDate() {
            return reimbursementDate;
        }

        public void setReimbursementDate(String reimbursementDate) {
            this.reimbursementDate = reimbursementDate;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
