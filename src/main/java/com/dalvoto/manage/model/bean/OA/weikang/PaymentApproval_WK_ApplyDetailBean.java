/*
 * Carries the detail of one payment approval application as strings. Every getter returns "" when
 * its field is null, so readers never see null, while setters still store null as given. Gson
 * reads the JSON key "abstract" into abstractX through the field's annotation. All other fields
 * map by their own names.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentApproval_WK_ApplyDetailBean implements Serializable {
    //支出银行
    private String depositBank;
    //账号名称
    private String accountName;

    /**
     * The accessor sits above its field. Java allows this because a field is visible to every
     * method of the class, whatever the declaration order.
     */
    public String getMonthRemainderPrice() {
        return monthRemainderPrice == null ? "" : monthRemainderPrice;
    }

    public void setMonthRemainderPrice(String monthRemainderPrice) {
        this.monthRemainderPrice = monthRemainderPrice;
    }

    //月余额
    private String monthRemainderPrice;
    //备注
    private String remark;
    //用户ID
    private String userID;
    //公司ID
    private String companyID;
    //票据
    private String billCount;
    //创建人ID
    private String createID;
    //id
    private String id;
    // 附属件ID
    private String attachId;
    // 员工名称
    private String emplName;
    // 部门名称
    private String departName;
    //图片路径
    private String picturePath;
    //序列号
    private String serialNum;
    //预算名称
    private String budgetAccount;
    /**
     * abstract is a reserved word in Java and cannot name a field, so the annotation maps the JSON
     * key "abstract" onto abstractX when Gson reads or writes this object.
     */
    @SerializedName("abstract")
    private String abstractX;
    //支出金额
    private String paymentPrice;
    //大写支付金额
    private String dx_PaymentPrice;
    //余额
    private String yearRemainderPrice;
    //部门预算
    private String departBudgetTypeName;
    //单位
    private String unit;
    //支付方式
    private String paymentStyle;
    //申请日期
    private String createTime;
    //部门ID
    private String departID;
    //付款日期
    private String paymentDate;
    //员工ID
    private String emplID;
    //账号
    private String account;
    //部门名称
    private String deptName;

    /**
     * deptName and departName are separate fields with separate accessors. Setting one leaves the
     * other unchanged, so callers must fill the one they later read.
     */
    public String getDeptName() {
        return deptName == null ? "":deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDepositBank() {
        return depositBank == null ? "":depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getAccountName() {
        return accountName == null ? "":accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getRemark() {
        return remark == null ? "":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserID() {
        return userID == null ? "":userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCompanyID() {
        return companyID == null ? "":companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * Stored as text; nothing here counts bills or checks that the value is a number.
     */
    public String getBillCount() {
        return billCount == null ? "":billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public String getCreateID() {
        return createID == null ? "":createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    /**
     * An id of "" and a missing id look the same to readers, so a check for an unset record must
     * test for an empty string rather than null.
     */
    public String getId() {
        return id == null ? "":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId == null ? "":attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEmplName() {
        return emplName == null ? "":emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName == null ? "":departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPicturePath() {
        return picturePath == null ? "":picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        return serialNum == null ? "":serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getDepartBudgetTypeName() {
        return departBudgetTypeName == null ? "" : departBudgetTypeName;
    }

    public void setDepartBudgetTypeName(String departBudgetTypeName) {
        this.departBudgetTypeName = departBudgetTypeName;
    }

    public String getBudgetAccount() {
        return budgetAccount == null ? "":budgetAccount;
    }

    public void setBudgetAccount(String budgetAccount) {
        this.budgetAccount = budgetAccount;
    }

    public String getAbstractX() {
        return abstractX == null ? "":abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    /**
     * Independent of paymentPrice: setting paymentPrice does not update this field, so both must
     * be set together.
     */
    public String getDx_PaymentPrice() {
        return dx_PaymentPrice == null ? "":dx_PaymentPrice;
    }

    public void setDx_PaymentPrice(String dx_PaymentPrice) {
        this.dx_PaymentPrice = dx_PaymentPrice;
    }

    public String getPaymentPrice() {
        return paymentPrice == null ? "":paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    /**
     * yearRemainderPrice and monthRemainderPrice are stored separately, and neither is derived
     * from paymentPrice here.
     */
    public String getYearRemainderPrice() {
        return yearRemainderPrice == null ? "":yearRemainderPrice;
    }

    public void setYearRemainderPrice(String yearRemainderPrice) {
        this.yearRemainderPrice = yearRemainderPrice;
    }


    public String getEmplID() {
        return emplID == null ? "":emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getUnit() {
        return unit == null ? "":unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPaymentStyle() {
        return paymentStyle == null ? "":paymentStyle;
    }

    public void setPaymentStyle(String paymentStyle) {
        this.paymentStyle = paymentStyle;
    }

    public String getCreateTime() {
        return createTime == null ? "":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        return departID == null ? "":departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    /**
     * Dates are plain strings with no format check, and an unset date reads as "".
     */
    public String getPaymentDate() {
        return paymentDate == null ? "":paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getAccount() {
        return account == null ? "":account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
