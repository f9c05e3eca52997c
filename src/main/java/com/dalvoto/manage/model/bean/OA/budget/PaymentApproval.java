/*
 * Plain serializable holder for a payment approval record, with forty-two private fields, each
 * read and written directly by its own getter and setter. Nothing is validated, converted or
 * defaulted on the way in or out. Every field is a String except isAuto, an int, so amounts,
 * dates, counts and states all travel as text and any caller that calculates with them must parse
 * them itself. Unset String fields read back as null, unlike the contract list rows in this
 * package tree, whose getters turn null into an empty string.
 */
package com.dalvoto.manage.model.bean.OA.budget;

import java.io.Serializable;

/**
 * It uses default Java serialization with no custom hooks, so every field is written as it stands,
 * including token and the bank account details.
 */
public class PaymentApproval implements Serializable {

    private String url;
    private String account;
    private String accountName;
    private String appOpinion;
    /**
     * Kept apart from applyState; no code here ties the two together or orders their changes.
     */
    private String appState;
    private String appTime;
    private String appUserId;
    /**
     * Stored as text beside paymentPrice, dx_PaymentPrice and the two remainder fields; none of
     * them is derived from another in this class.
     */
    private String appliedAmount;
    private String applyAboutId;
    private String applyEmployeeName;
    private String applyFormID;
    private String applyState;
    private String applyTime;
    private String applyUserID;
    private String applyUserName;
    private String approvalType;
    /**
     * A count held as a String, so a caller must parse it before comparing it or adding to it.
     */
    private String billCount;
    private String circuTime;
    private String companyID;
    private String companyName;
    private String createID;
    private String departBudgetTypeName;
    private String depositBank;
    private String deptName;
    private String dx_PaymentPrice;
    private String emplName;
    private String formName;
    private String formType;
    /**
     * Node and workflow ids are stored independently; setting one never clears or checks the
     * other.
     */
    private String insNodeID;
    private String insWorkFlowID;
    /**
     * The only primitive field, so it starts at 0 rather than null.
     */
    private int isAuto;
    /**
     * Remainder amounts are stored as given; nothing here subtracts paymentPrice from them or
     * keeps them current.
     */
    private String monthRemainderPrice;
    private String paymentDate;
    private String paymentPrice;
    private String paymentStyle;
    private String remark;
    private String serialNum;
    private String token;
    private String unit;
    private String userID;
    private String yearRemainderPrice;
    private String empl;

    /**
     * Returns the field unchanged, so null if setEmpl was never called; every String getter in
     * this class behaves the same way.
     */
    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
    }

    /**
     * The amount is text with no numeric check, so a caller parsing "12.50" gets a number, while a
     * blank or non-numeric value stored by setPaymentPrice comes back untouched and fails only
     * when parsed.
     */
    public String getPaymentPrice() {
        return paymentPrice;
    }

    /**
     * Accepts null or any string; a later getPaymentPrice returns exactly that value.
     */
    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getMonthRemainderPrice() {
        return monthRemainderPrice;
    }

    public void setMonthRemainderPrice(String monthRemainderPrice) {
        this.monthRemainderPrice = monthRemainderPrice;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getInsNodeID() {
        return insNodeID;
    }

    public void setInsNodeID(String insNodeID) {
        this.insNodeID = insNodeID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    /**
     * Returns whatever setAppState stored, or null; it is independent of getApplyState.
     */
    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getAppOpinion() {
        return appOpinion;
    }

    public void setAppOpinion(String appOpinion) {
        this.appOpinion = appOpinion;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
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

    public String getCircuTime() {
        return circuTime;
    }

    public void setCircuTime(String circuTime) {
        this.circuTime = circuTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getApplyEmployeeName() {
        return applyEmployeeName;
    }

    public void setApplyEmployeeName(String applyEmployeeName) {
        this.applyEmployeeName = applyEmployeeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the raw text or null, so Integer.parseInt on an unset count throws
     * NumberFormatException.
     */
    public String getBillCount() {
        return billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getApplyAboutId() {
        return applyAboutId;
    }

    public void setApplyAboutId(String applyAboutId) {
        this.applyAboutId = applyAboutId;
    }

    /**
     * Returns 0 both when setIsAuto(0) was called and when it was never called, because an int
     * field defaults to zero; callers can't tell the two cases apart.
     */
    public int getIsAuto() {
        return isAuto;
    }

    /**
     * Takes any int, so negative or large values are kept as given and no range is checked.
     */
    public void setIsAuto(int isAuto) {
        this.isAuto = isAuto;
    }

    public String getDepartBudgetTypeName() {
        return departBudgetTypeName;
    }

    public void setDepartBudgetTypeName(String departBudgetTypeName) {
        this.departBudgetTypeName = departBudgetTypeName;
    }

    /**
     * Held separately from paymentPrice; setting one never updates the other.
     */
    public String getDx_PaymentPrice() {
        return dx_PaymentPrice;
    }

    public void setDx_PaymentPrice(String dx_PaymentPrice) {
        this.dx_PaymentPrice = dx_PaymentPrice;
    }

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    /**
     * Like the monthly remainder, it is returned exactly as stored, with null if unset.
     */
    public String getYearRemainderPrice() {
        return yearRemainderPrice;
    }

    public void setYearRemainderPrice(String yearRemainderPrice) {
        this.yearRemainderPrice = yearRemainderPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPaymentStyle() {
        return paymentStyle;
    }

    public void setPaymentStyle(String paymentStyle) {
        this.paymentStyle = paymentStyle;
    }

    /**
     * The date is plain text in whatever format the caller supplied; no parsing or format check
     * happens here.
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * Returns the stored account string unchanged, or null; the bank and account name fields are
     * set separately and are not checked against it.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
