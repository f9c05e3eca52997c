/*
 * Holds one borrow-money form as a serializable bean: applicant, department, amounts, payment
 * target and bank details, expected repayment date, purpose, repayment fields, an attachment ID, a
 * token and a list of FileMsg attachments. All scalar values are strings, and nothing is parsed or
 * validated. Getters differ in null handling: the repayment, payment, id and borrowPurpose getters
 * return "" for an unset field, while the rest return null, so callers must know which kind they
 * are reading.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import com.dalvoto.manage.model.bean.FileMsg;

import java.io.Serializable;
import java.util.List;

public class WF_Form_BorrowMoney implements Serializable {

    private String serialNum;//编号
    private String userID;
    private String pictruePath;//员工头像
    private String deptName;//部门
    private String emplName;//姓名
    private String companyID;
    private String createTime;
    private String urgentLeave;//借款原因Or用于
    private String urgentLeaveName;//合同公司 Or 支付单位
    private String paymentMode;
    private String paymentUnit;
    private String paymentUnitBank;
    private String paymentUnitAccount;
    private String attachId;
    /**
     * price and amountOfCapital are set separately, and nothing converts the amount into its
     * written form, so keeping them consistent is up to the caller.
     */
    private String price;//借款金额
    private String id;
    private String deptID;
    private String amountOfCapital;//大写金额
    /**
     * Free text, with no date format enforced.
     */
    private String giveBackDate;//预计还款时间
    private String reason;//借款用途
    private String remark;//备注
    /**
     * The token is only stored and returned; no method here reads or checks it.
     */
    private String token;
    /**
     * payBackPrice is never compared with price, so a partial, full or excess repayment is
     * accepted alike as text.
     */
    private String payBackPrice;//还款金额
    /**
     * Accepts any string; this class defines no states.
     */
    private String payBackState;

    /**
     * Null until setFileList is called. getFileList returns the stored reference, so changes made
     * through it affect this form.
     */
    private List<FileMsg> fileList;

    /**
     * For example, on a form read back before any repayment, the payBackPrice field holds null but
     * getPayBackPrice() returns "", and getPayBackState() behaves the same way.
     */
    public String getPayBackPrice() {
        if(payBackPrice==null)return "";
        return payBackPrice;
    }

    public void setPayBackPrice(String payBackPrice) {
        this.payBackPrice = payBackPrice;
    }

    public String getPayBackState() {
        if(payBackState==null)return "";
        return payBackState;
    }

    public void setPayBackState(String payBackState) {
        this.payBackState = payBackState;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getUrgentLeaveName() {
        return urgentLeaveName;
    }

    public void setUrgentLeaveName(String urgentLeaveName) {
        this.urgentLeaveName = urgentLeaveName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGiveBackDate() {
        return giveBackDate;
    }

    public void setGiveBackDate(String giveBackDate) {
        this.giveBackDate = giveBackDate;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setemplName(String emplName) {

        this.emplName = emplName;
    }

    public String getDeptID() {
        return deptID;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * An unset id reads as "", so callers can test for a new form with an empty-string check.
     */
    public String getId() {
        if(id==null)return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPictruePath() {
        return pictruePath;
    }

    public void setPictruePath(String pictruePath) {
        this.pictruePath = pictruePath;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getUrgentLeave() {
        return urgentLeave;
    }

    public void setUrgentLeave(String urgentLeave) {
        this.urgentLeave = urgentLeave;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public List<FileMsg> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMsg> fileList) {
        this.fileList = fileList;
    }


    /**
     * borrowPurpose and reason are separate fields, and setting one leaves the other unchanged.
     */
    public String getBorrowPurpose() {
        if(borrowPurpose==null)return "";
        return borrowPurpose;
    }

    public void setBorrowPurpose(String borrowPurpose) {
        this.borrowPurpose = borrowPurpose;
    }

    /**
     * All four payment getters map null to "", so a form with no payment details reads back as
     * empty strings.
     */
    public String getPaymentMode() {
        if(paymentMode==null)return "";
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentUnit() {
        if(paymentUnit==null)return "";
        return paymentUnit;
    }

    public void setPaymentUnit(String paymentUnit) {
        this.paymentUnit = paymentUnit;
    }

    public String getPaymentUnitBank() {
        if(paymentUnitBank==null)return "";
        return paymentUnitBank;
    }

    public void setPaymentUnitBank(String paymentUnitBank) {
        this.paymentUnitBank = paymentUnitBank;
    }

    public String getPaymentUnitAccount() {
        if(paymentUnitAccount==null)return "";
        return paymentUnitAccount;
    }

    public void setPaymentUnitAccount(String paymentUnitAccount) {
        this.paymentUnitAccount = paymentUnitAccount;
    }

    /**
     * Declared after the methods that use it, which Java allows because field order does not
     * affect access from methods.
     */
    private String borrowPurpose;//借款用途


}
