/*
 * Holds one performance-check record as plain text fields, each read and written through its own
 * getter and setter, with no logic linking one field to another. Every field is a String, so IDs,
 * dates, states, years and months come in and go out as text, and any parsing or comparison is
 * left to the caller. The class implements Serializable and holds only Strings, so default Java
 * serialization writes the whole record without custom code. Nothing is validated or defaulted: an
 * unset field reads back as null, and a setter stores whatever reference it is given, including
 * null or empty.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

public class PerforScoreFinishBean implements Serializable {

	/**
	 * 已考核的bean
	 */

	private String  approveState;
	/**
	 * auditState sits beside approveState as a separate field; setting one never changes the
	 * other, so a caller showing both must set both.
	 */
	private String  auditState;
	private String  b_CheckDepartID ; //考核对象部门ID
	private String  b_CheckEmplID; //考核对象员工ID
	private String  b_CheckPositionID ; //考核对象岗位ID
	/**
	 * From here the company, department, employee and position names use the bcheck prefix without
	 * the underscore that the three ID fields above carry, so the accessor spellings differ too
	 * (getB_CheckEmplID versus getBcheckEmplName).
	 */
	private String  bcheckCompanyID;
	private String  bcheckCompanyName;
	private String  bcheckDepartName;
	private String  bcheckEmplName;
	private String  bcheckPositionName;
	/**
	 * The checkCreate fields form a second group of department and employee fields, independent of
	 * the bcheck group; the class never copies between the two, so each group can hold different
	 * values.
	 */
	private String  checkCreateDepartID;
	private String  checkCreateDepartName;
	private String  checkCreateEmplID ;
	private String  checkCreateEmplName ;
	/**
	 * checkCycle and its Text twin, like checkState, checkType and isSelfEval with theirs, are
	 * stored independently: changing the code value leaves the display text as it was, so both
	 * must be set together to stay consistent.
	 */
	private String  checkCycle;
	private String  checkCycleText;
	/**
	 * Start and end times are free text; nothing checks their format or that the end comes after
	 * the start.
	 */
	private String  checkEndTime ;
	private String  checkID;
	private String  checkStartTime ;
	private String  checkState;
	private String  checkStateText;
	private String  checkType ;
	private String  checkTypeText;
	private String  companyID;
	private String  createID;
	private String  createTime;
	private String  fkID;
	/**
	 * isDelete is a String rather than a boolean, so callers compare its text value, and null
	 * means it was never set.
	 */
	private String  isDelete;
	private String  isSelfEval;
	private String  isSelfEvalText;
	/**
	 * months, yearMonths and years are three independent strings; setting years and months does
	 * not fill yearMonths, nor the reverse.
	 */
	private String  months;
	private String  remark;
	private String  title;
	private String  yearMonths;
	private String  years;


	public String getApproveState() {
		return approveState;
	}

	public void setApproveState(String approveState) {
		this.approveState = approveState;
	}

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}

	/**
	 * The underscore in the field name carries into the accessor name, so renaming the field means
	 * renaming getB_CheckDepartID and setB_CheckDepartID with it.
	 */
	public String getB_CheckDepartID() {
		return b_CheckDepartID;
	}

	public void setB_CheckDepartID(String b_CheckDepartID) {
		this.b_CheckDepartID = b_CheckDepartID;
	}

	public String getB_CheckEmplID() {
		return b_CheckEmplID;
	}

	public void setB_CheckEmplID(String b_CheckEmplID) {
		this.b_CheckEmplID = b_CheckEmplID;
	}

	public String getB_CheckPositionID() {
		return b_CheckPositionID;
	}

	public void setB_CheckPositionID(String b_CheckPositionID) {
		this.b_CheckPositionID = b_CheckPositionID;
	}

	public String getBcheckCompanyID() {
		return bcheckCompanyID;
	}

	public void setBcheckCompanyID(String bcheckCompanyID) {
		this.bcheckCompanyID = bcheckCompanyID;
	}

	public String getBcheckCompanyName() {
		return bcheckCompanyName;
	}

	public void setBcheckCompanyName(String bcheckCompanyName) {
		this.bcheckCompanyName = bcheckCompanyName;
	}

	public String getBcheckDepartName() {
		return bcheckDepartName;
	}

	public void setBcheckDepartName(String bcheckDepartName) {
		this.bcheckDepartName = bcheckDepartName;
	}

	public String getBcheckEmplName() {
		return bcheckEmplName;
	}

	public void setBcheckEmplName(String bcheckEmplName) {
		this.bcheckEmplName = bcheckEmplName;
	}

	public String getBcheckPositionName() {
		return bcheckPositionName;
	}

	public void setBcheckPositionName(String bcheckPositionName) {
		this.bcheckPositionName = bcheckPositionName;
	}

	public String getCheckCreateDepartID() {
		return checkCreateDepartID;
	}

	public void setCheckCreateDepartID(String checkCreateDepartID) {
		this.checkCreateDepartID = checkCreateDepartID;
	}

	public String getCheckCreateDepartName() {
		return checkCreateDepartName;
	}

	public void setCheckCreateDepartName(String checkCreateDepartName) {
		this.checkCreateDepartName = checkCreateDepartName;
	}

	public String getCheckCreateEmplID() {
		return checkCreateEmplID;
	}

	public void setCheckCreateEmplID(String checkCreateEmplID) {
		this.checkCreateEmplID = checkCreateEmplID;
	}

	public String getCheckCreateEmplName() {
		return checkCreateEmplName;
	}

	public void setCheckCreateEmplName(String checkCreateEmplName) {
		this.checkCreateEmplName = checkCreateEmplName;
	}

	public String getCheckCycle() {
		return checkCycle;
	}

	public void setCheckCycle(String checkCycle) {
		this.checkCycle = checkCycle;
	}

	public String getCheckCycleText() {
		return checkCycleText;
	}

	public void setCheckCycleText(String checkCycleText) {
		this.checkCycleText = checkCycleText;
	}

	public String getCheckEndTime() {
		return checkEndTime;
	}

	public void setCheckEndTime(String checkEndTime) {
		this.checkEndTime = checkEndTime;
	}

	public String getCheckID() {
		return checkID;
	}

	public void setCheckID(String checkID) {
		this.checkID = checkID;
	}

	public String getCheckStartTime() {
		return checkStartTime;
	}

	public void setCheckStartTime(String checkStartTime) {
		this.checkStartTime = checkStartTime;
	}

	public String getCheckState() {
		return checkState;
	}

	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}

	public String getCheckStateText() {
		return checkStateText;
	}

	public void setCheckStateText(String checkStateText) {
		this.checkStateText = checkStateText;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getCheckTypeText() {
		return checkTypeText;
	}

	public void setCheckTypeText(String checkTypeText) {
		this.checkTypeText = checkTypeText;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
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

	public String getFkID() {
		return fkID;
	}

	public void setFkID(String fkID) {
		this.fkID = fkID;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getIsSelfEval() {
		return isSelfEval;
	}

	public void setIsSelfEval(String isSelfEval) {
		this.isSelfEval = isSelfEval;
	}

	public String getIsSelfEvalText() {
		return isSelfEvalText;
	}

	public void setIsSelfEvalText(String isSelfEvalText) {
		this.isSelfEvalText = isSelfEvalText;
	}

	public String getMonths() {
		return months;
	}

	public void setMonths(String months) {
		this.months = months;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getYearMonths() {
		return yearMonths;
	}

	public void setYearMonths(String yearMonths) {
		this.yearMonths = yearMonths;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}
}
