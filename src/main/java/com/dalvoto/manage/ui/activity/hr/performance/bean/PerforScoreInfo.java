/*
 * Carries one performance score record, exposing each of its String fields through a plain getter
 * and setter with no validation or derived values. The three score fields evaluateScore,
 * leaderScore and score are stored separately, as are checkSelfEvaluateID, checkLeaderEvaluateID
 * and checkScoreID, so nothing here totals or reconciles them. It overlaps heavily with
 * PerforScoreFinishBean in the same package but does not extend it, and it has no checkStateText
 * or checkTypeText fields, so moving data between the two means copying matching fields one by
 * one. Unset fields read back as null and every value is kept as text.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * 评分基础信息
 */
public class PerforScoreInfo implements Serializable {

	/* 这些参数为考核评分
	 * b_CheckDepartID:部门id
	 * b_CheckEmplID:员工id
	 * b_CheckPositionID:岗位id
	 * bcheckDepartName:部门名称
	 * bcheckEmplName:员工名称
	 * bcheckPositionName:职位名称
	 * checkCreateDepartName:部门
	 * checkCreateEmplID:员工id
	 * checkCreateEmplName:员工名称
	 * checkEndTime:结束时间
	 * checkStartTime:开始时间
	 * companyName:名称
	 * createID:创建id
	 * createTime:创建时间
	 * departName:部门
	 * employeeName:员工名称
	 * evaluateScore:自评评分
	 * leaderScore:领导评分
	 * mobilePhone:手机号
	 * months:月
	 * remark:评语
	 * score:绩效评分
	 * title:标题
	 * years:年份
	 * positionName:职位名称
	 */
	private String attachId;
	/**
	 * attachId and picturePath are separate strings; setting one never derives or clears the
	 * other, so they can disagree unless the caller keeps them in step.
	 */
	private String picturePath;
	private String approveState;
	private String auditState;
	private String b_CheckDepartID;
	private String b_CheckEmplID;
	private String b_CheckPositionID;
	private String bcheckDepartName;
	private String bcheckEmplName;
	private String bcheckPositionName;
	private String checkCreateDepartID;
	private String checkCreateDepartName;
	private String checkCreateEmplID;
	private String checkCreateEmplName;
	private String checkCycle;
	private String checkCycleText;
	private String checkEndTime;
	private String checkID;
	/**
	 * These three IDs are also kept apart from checkID, id and fkID; no accessor maps one
	 * identifier to another.
	 */
	private String checkLeaderEvaluateID;
	private String checkScoreID;
	private String checkSelfEvaluateID;
	private String checkStartTime;
	private String checkState;
	private String checkType;
	private String companyID;
	private String companyName;
	private String createID;
	private String createTime;
	/**
	 * departName and employeeName sit alongside the bcheck and checkCreate name fields; the class
	 * keeps all three groups independent, so which one a screen shows is the caller's choice.
	 */
	private String departName;
	/**
	 * emplScoreAppealCount is a count held as text, so a caller needing a number must parse it and
	 * handle null or non-numeric values itself.
	 */
	private String emplScoreAppealCount;
	private String employeeName;
	/**
	 * Scores are Strings, so a value such as 85.5 is stored exactly as written, and comparing two
	 * scores as text would order 9 after 85.
	 */
	private String evaluateScore;
	private String fkID;
	private String id;
	private String isDelete;
	private String isSelfEval;
	private String isSelfEvalText;
	private String leaderScore;
	private String mobilePhone;
	private String months;
	private String remark;
	private String score;
	private String title;
	private String years;
	private String positionName;
	
	/**
	 * Accessors below are not in field order, so a field's getter and setter must be found by name
	 * rather than by position.
	 */
	public String getAttachId() {
		return attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(String evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * isSelfEvalText is stored apart from isSelfEval; setting one leaves the other unchanged, and
	 * the same holds for checkCycleText and checkCycle.
	 */
	public String getIsSelfEvalText() {
		return isSelfEvalText;
	}

	public void setIsSelfEvalText(String isSelfEvalText) {
		this.isSelfEvalText = isSelfEvalText;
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

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}

	public String getCheckLeaderEvaluateID() {
		return checkLeaderEvaluateID;
	}

	public void setCheckLeaderEvaluateID(String checkLeaderEvaluateID) {
		this.checkLeaderEvaluateID = checkLeaderEvaluateID;
	}

	public String getFkID() {
		return fkID;
	}

	public void setFkID(String fkID) {
		this.fkID = fkID;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getCheckCycleText() {
		return checkCycleText;
	}

	public void setCheckCycleText(String checkCycleText) {
		this.checkCycleText = checkCycleText;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getEmplScoreAppealCount() {
		return emplScoreAppealCount;
	}

	public void setEmplScoreAppealCount(String emplScoreAppealCount) {
		this.emplScoreAppealCount = emplScoreAppealCount;
	}

	public String getCheckScoreID() {
		return checkScoreID;
	}

	public void setCheckScoreID(String checkScoreID) {
		this.checkScoreID = checkScoreID;
	}

	public String getCreateID() {
		return createID;
	}

	public void setCreateID(String createID) {
		this.createID = createID;
	}

	public String getCheckCreateDepartID() {
		return checkCreateDepartID;
	}

	public void setCheckCreateDepartID(String checkCreateDepartID) {
		this.checkCreateDepartID = checkCreateDepartID;
	}

	public String getCheckState() {
		return checkState;
	}

	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}

	public String getCheckCreateEmplID() {
		return checkCreateEmplID;
	}

	public void setCheckCreateEmplID(String checkCreateEmplID) {
		this.checkCreateEmplID = checkCreateEmplID;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCheckID() {
		return checkID;
	}

	public void setCheckID(String checkID) {
		this.checkID = checkID;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getApproveState() {
		return approveState;
	}

	public void setApproveState(String approveState) {
		this.approveState = approveState;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * Like the other b_ fields, this accessor keeps the underscore from the field name, so a
	 * rename must change the field and both methods together.
	 */
	public String getB_CheckPositionID() {
		return b_CheckPositionID;
	}

	public void setB_CheckPositionID(String b_CheckPositionID) {
		this.b_CheckPositionID = b_CheckPositionID;
	}

	public String getMonths() {
		return months;
	}

	public void setMonths(String months) {
		this.months = months;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * checkStartTime and checkEndTime are free text with no format check and no check that the end
	 * follows the start.
	 */
	public String getCheckStartTime() {
		return checkStartTime;
	}

	public void setCheckStartTime(String checkStartTime) {
		this.checkStartTime = checkStartTime;
	}

	public String getCheckCycle() {
		return checkCycle;
	}

	public void setCheckCycle(String checkCycle) {
		this.checkCycle = checkCycle;
	}

	/**
	 * isSelfEval is a String flag rather than a boolean, so callers compare its text; nothing here
	 * restricts the allowed values.
	 */
	public String getIsSelfEval() {
		return isSelfEval;
	}

	public void setIsSelfEval(String isSelfEval) {
		this.isSelfEval = isSelfEval;
	}

	public String getB_CheckEmplID() {
		return b_CheckEmplID;
	}

	public void setB_CheckEmplID(String b_CheckEmplID) {
		this.b_CheckEmplID = b_CheckEmplID;
	}

	public String getBcheckPositionName() {
		return bcheckPositionName;
	}

	public void setBcheckPositionName(String bcheckPositionName) {
		this.bcheckPositionName = bcheckPositionName;
	}

	public String getCheckCreateEmplName() {
		return checkCreateEmplName;
	}

	public void setCheckCreateEmplName(String checkCreateEmplName) {
		this.checkCreateEmplName = checkCreateEmplName;
	}

	public String getBcheckEmplName() {
		return bcheckEmplName;
	}

	public void setBcheckEmplName(String bcheckEmplName) {
		this.bcheckEmplName = bcheckEmplName;
	}

	public String getB_CheckDepartID() {
		return b_CheckDepartID;
	}

	public void setB_CheckDepartID(String b_CheckDepartID) {
		this.b_CheckDepartID = b_CheckDepartID;
	}

	/**
	 * mobilePhone is stored as text, so leading zeros and a plus sign survive unchanged; no format
	 * check is made.
	 */
	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getCheckEndTime() {
		return checkEndTime;
	}

	public void setCheckEndTime(String checkEndTime) {
		this.checkEndTime = checkEndTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCheckSelfEvaluateID() {
		return checkSelfEvaluateID;
	}

	public void setCheckSelfEvaluateID(String checkSelfEvaluateID) {
		this.checkSelfEvaluateID = checkSelfEvaluateID;
	}

	public String getBcheckDepartName() {
		return bcheckDepartName;
	}

	public void setBcheckDepartName(String bcheckDepartName) {
		this.bcheckDepartName = bcheckDepartName;
	}

	public String getCheckCreateDepartName() {
		return checkCreateDepartName;
	}

	public void setCheckCreateDepartName(String checkCreateDepartName) {
		this.checkCreateDepartName = checkCreateDepartName;
	}

	/**
	 * getLeaderScore returns the stored text unchanged, including null when the setter was never
	 * called, so callers formatting it should guard for null.
	 */
	public String getLeaderScore() {
		return leaderScore;
	}

	public void setLeaderScore(String leaderScore) {
		this.leaderScore = leaderScore;
	}


}
