/*
 * Holds one cost-use form as a Serializable JavaBean: the employee and department, cost and
 * payment type codes with their display names, the deducted, non-deducted, paid and paid-back
 * amounts, the linked borrow form, and the attached files. It has no logic of its own, and every
 * amount is a String that is never parsed or checked against the others. Callers fill it through
 * setters and read it through getters. Nine getters, covering id, the deduction fields,
 * expenseAccount, payBackPrice and the borrow link, return "" instead of null; every other getter
 * returns the raw field.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import com.dalvoto.manage.model.bean.FileMsg;

import java.io.Serializable;
import java.util.List;

/**
 * 费用使用单
 */
public class WF_Form_Cost implements Serializable {
	 /**
	  * Fields whose getter has no null check read as null until their setter is called.
	  */
	 private String createTime;
    private String attachId;
    private String id;
    private String companyID;
    private String token;
    private String userID;
    private String serialNum;
    private String deductPrice;
    private String paidType;
    private String notDeductPrice;
    private String emplName;
    private String deptID;
    private String pictruePath;
    private String isDeductText;
    private String expenseAccount;
    private String amountOfCapital;
    private String costType;
    private String deptName;
    private String isDeduct;
    private String reason;
    private String remark;
    private String payBackPrice;
    private String paidPrice;
    private String paidTypeName;
    private String costTypeName;
    /**
     * Kept apart from fileList; nothing here sets it from the list size.
     */
    private String fileCount;
    /**
     * Both fields come from one declaration, and both getters return "" when unset.
     */
    private String borrowApplyID,borrowSerialNum;		//借款单id，编号
    
    /**
     * setFileList stores the caller's list itself, so later changes to that list show through
     * getFileList.
     */
    private List<FileMsg> fileList;
    
	public String getCostTypeName() {
		return costTypeName;
	}
	public void setCostTypeName(String costTypeName) {
		this.costTypeName = costTypeName;
	}
	public String getPaidTypeName() {
		return paidTypeName;
	}
	public void setPaidTypeName(String paidTypeName) {
		this.paidTypeName = paidTypeName;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getPaidType() {
		return paidType;
	}
	public void setPaidType(String paidType) {
		this.paidType = paidType;
	}
	public String getEmplName() {
		return emplName;
	}
	/**
	 * Writes the same field as setEmplName further down, so whichever of the two is called last
	 * wins.
	 */
	public void setemplName(String emplName) {
		this.emplName = emplName;
	}

	public String getDeptID() {
		return deptID;
	}
	public void setDeptID(String deptID) {
		this.deptID = deptID;
	}
	public String getFileCount() {
		return fileCount;
	}
	public void setFileCount(String fileCount) {
		this.fileCount = fileCount;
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
	public String getPaidPrice() {
		return paidPrice;
	}
	public void setPaidPrice(String paidPrice) {
		this.paidPrice = paidPrice;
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
	public String getCostType() {
		return costType;
	}
	public void setCostType(String costType) {
		this.costType = costType;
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
	 * A null or never-set id comes back as "", so callers can test isEmpty() without a null check;
	 * for example, setId(null) followed by getId() gives "".
	 */
	public String getId() {
		return id == null?"":id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}
	/**
	 * The same null-to-"" rule holds for getters down to the end of the class; it applies only
	 * when reading, and the field itself may still hold null.
	 */
	public String getDeductPrice() {
		return deductPrice == null?"":deductPrice;
	}
	public void setDeductPrice(String deductPrice) {
		this.deductPrice = deductPrice;
	}
	public String getIsDeduct() {
		return isDeduct == null?"":isDeduct;
	}
	public void setIsDeduct(String isDeduct) {
		this.isDeduct = isDeduct;
	}
	/**
	 * Returns the stored text as is; nothing here derives it from isDeduct, so the two can
	 * disagree if they are set separately.
	 */
	public String getIsDeductText() {
		return isDeductText == null?"":isDeductText;
	}
	public void setIsDeductText(String isDeductText) {
		this.isDeductText = isDeductText;
	}
	public String getNotDeductPrice() {
		return notDeductPrice == null?"":notDeductPrice;
	}
	public void setNotDeductPrice(String notDeductPrice) {
		this.notDeductPrice = notDeductPrice;
	}
	public String getExpenseAccount() {
		return expenseAccount == null?"":expenseAccount;
	}
	public void setExpenseAccount(String expenseAccount) {
		this.expenseAccount = expenseAccount;
	}
	public String getPayBackPrice() {
		return payBackPrice == null?"":payBackPrice;
	}
	public void setPayBackPrice(String payBackPrice) {
		this.payBackPrice = payBackPrice;
	}
	public String getBorrowSerialNum() {
		return borrowSerialNum == null?"":borrowSerialNum;
	}
	public void setBorrowSerialNum(String borrowSerialNum) {
		this.borrowSerialNum = borrowSerialNum;
	}
	public String getBorrowApplyID() {
		return borrowApplyID == null?"":borrowApplyID;
	}
	public void setBorrowApplyID(String borrowApplyID) {
		this.borrowApplyID = borrowApplyID;
	}
	
	
}
