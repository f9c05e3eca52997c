/*
 * Carries one record of form, workflow, employee and score fields as plain strings, with a getter
 * and setter for each. Many values come in two parallel sets, one with a student prefix and one
 * without: form ID, form name, form type, serial number, apply state, URL, workflow ID and
 * applying user ID. The two sets are stored independently, so updating one never touches the
 * other. No method validates or derives anything, and every getter returns null until its setter
 * is called.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * Java serialization writes every field here by name. With no declared serialVersionUID the
 * runtime computes one from the class shape, so changing the field list makes earlier serialized
 * copies unreadable.
 */
public class StudentScoreCalculateBran implements Serializable{
	/**
	 * The accessors for studentEmplName, createTime and evalLevel appear before their fields are
	 * declared. Java resolves field names across the whole class body, so this declaration order
	 * has no effect.
	 */
	public String getStudentEmplName() {
		return studentEmplName;
	}

	public void setStudentEmplName(String studentEmplName) {
		this.studentEmplName = studentEmplName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getEvalLevel() {
		return evalLevel;
	}

	public void setEvalLevel(String evalLevel) {
		this.evalLevel = evalLevel;
	}

	/**
	 * applyState and studentApplyState are separate strings; nothing maps one to the other or
	 * limits them to a fixed set of values.
	 */
	private String applyState;
	private String studentInsWorkFlowID;
	private String tlaState;
	private String emplName;
	private String applyTime;
	private String positionName;
	private String studentApplyFormID;
	private String companyID;
	private String departName;
	private String studentEmplName;
	/**
	 * totalScore is text, so callers that sum, compare or format it must parse it themselves and
	 * handle null or non-numeric input.
	 */
	private String totalScore;
	private String applyUserID;
	private String tlaID;
	private String studentApplyUserID;
	private String studentApplyState;
	/**
	 * hasNodesCount is a count held as a string, so reading it as a number needs a parse, and an
	 * unset value is null rather than zero.
	 */
	private String hasNodesCount;
	private String formName;
	/**
	 * applyDate, applyTime, createTime and diffDate are kept unparsed in whatever format the
	 * supplier gives. Sorting them as strings matches time order only for a fixed-width format
	 * that puts the most significant part first.
	 */
	private String applyDate;
	private String applyEmplName;
	private String applyFormID;
	private String diffDate;
	private String serialNum;
	private String evalLevelText;
	private String companyName;
	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * url and studentUrl are stored untouched, with no check that either is well formed or
	 * non-empty.
	 */
	private String url;
	private String studentUrl;
	private String formType;
	private String insWorkFlowID;
	private String studentFormName;
	private String studentFormType;
	/**
	 * evalLevel and evalLevelText (declared above) are independent, so changing one leaves the
	 * other stale unless both are set.
	 */
	private String evalLevel;
	private String studentSerialNum;
	private String createTime;
	
	
	
	
	public String getStudentFormType() {
		return studentFormType;
	}

	public void setStudentFormType(String studentFormType) {
		this.studentFormType = studentFormType;
	}

	public String getInsWorkFlowID() {
		return insWorkFlowID;
	}

	public void setInsWorkFlowID(String insWorkFlowID) {
		this.insWorkFlowID = insWorkFlowID;
	}

	public String getStudentUrl() {
		return studentUrl;
	}

	public void setStudentUrl(String studentUrl) {
		this.studentUrl = studentUrl;
	}

	public String getStudentApplyUserID() {
		return studentApplyUserID;
	}

	public void setStudentApplyUserID(String studentApplyUserID) {
		this.studentApplyUserID = studentApplyUserID;
	}

	

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getTlaID() {
		return tlaID;
	}

	public void setTlaID(String tlaID) {
		this.tlaID = tlaID;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getStudentApplyFormID() {
		return studentApplyFormID;
	}

	public void setStudentApplyFormID(String studentApplyFormID) {
		this.studentApplyFormID = studentApplyFormID;
	}

	public String getStudentSerialNum() {
		return studentSerialNum;
	}

	public void setStudentSerialNum(String studentSerialNum) {
		this.studentSerialNum = studentSerialNum;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public String getEmplName() {
		return emplName;
	}

	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getTlaState() {
		return tlaState;
	}

	public void setTlaState(String tlaState) {
		this.tlaState = tlaState;
	}

	public String getStudentInsWorkFlowID() {
		return studentInsWorkFlowID;
	}

	public void setStudentInsWorkFlowID(String studentInsWorkFlowID) {
		this.studentInsWorkFlowID = studentInsWorkFlowID;
	}

	public String getApplyFormID() {
		return applyFormID;
	}

	public void setApplyFormID(String applyFormID) {
		this.applyFormID = applyFormID;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	/**
	 * Returns the stored label only; it is not looked up from evalLevel.
	 */
	public String getEvalLevelText() {
		return evalLevelText;
	}

	public void setEvalLevelText(String evalLevelText) {
		this.evalLevelText = evalLevelText;
	}

	public String getHasNodesCount() {
		return hasNodesCount;
	}

	public void setHasNodesCount(String hasNodesCount) {
		this.hasNodesCount = hasNodesCount;
	}

	public String getApplyState() {
		return applyState;
	}

	public void setApplyState(String applyState) {
		this.applyState = applyState;
	}

	public String getStudentApplyState() {
		return studentApplyState;
	}

	public void setStudentApplyState(String studentApplyState) {
		this.studentApplyState = studentApplyState;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getApplyUserID() {
		return applyUserID;
	}

	public void setApplyUserID(String applyUserID) {
		this.applyUserID = applyUserID;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getApplyEmplName() {
		return applyEmplName;
	}

	public void setApplyEmplName(String applyEmplName) {
		this.applyEmplName = applyEmplName;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getDiffDate() {
		return diffDate;
	}

	public void setDiffDate(String diffDate) {
		this.diffDate = diffDate;
	}

	public String getStudentFormName() {
		return studentFormName;
	}

	/**
	 * As with every setter in this class, the value is stored without trimming or null checks.
	 */
	public void setStudentFormName(String studentFormName) {
		this.studentFormName = studentFormName;
	}
	
	
	
	
}
