/*
 * Holds one record of score, personal and company fields as plain strings, with a getter and
 * setter pair for each of its thirty-one fields and no logic between them. Nothing is computed
 * here: every score, date and identifier is stored exactly as the caller passes it in, and each
 * getter returns null until its setter has run. The fields do not depend on one another, so they
 * can be set in any order, and a partly filled record is still a usable object.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * Default Java serialization writes all thirty-one fields by name. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and renaming, adding or removing a
 * field changes it so that earlier serialized copies no longer read back.
 */
public class StudentScoreCalcilateInfo implements Serializable{
	private String picturePath;
	private String applyEmplName;
	private String applyDepartName;
	/**
	 * planScore, totalScore, studentEvalScore and trainScore are strings, so any arithmetic on
	 * them needs a parse by the caller, which must handle null and non-numeric text. Nothing here
	 * keeps totalScore in step with the other scores.
	 */
	private String planScore;
	private String totalScore;
	private String studentPositionName;
	private String studentEvalScore;
	private String email;
	private String studentDepartName;
	private String studentEmplName;
	private String departID;
	/**
	 * evalLevelText sits beside evalLevel as an independent field, and setting one does not update
	 * the other, so a caller that changes the level must set both to keep them matching.
	 */
	private String evalLevelText;
	private String mobilePhone;
	private String companyID;
	private String evalLevel;
	private String studentEmplID;
	private String id;
	private String trainScore;
	/**
	 * diffDate, createTime and entryDate are kept as unparsed text, so ordering or comparing them
	 * depends on the format the supplier uses, which this class does not check.
	 */
	private String diffDate;
	private String createTime;
	private String attachId;
	private String userID;
	private String createID;
	private String idCard;
	private String entryDate;
	private String serialNum;
	/**
	 * tryTermLen and workSpeed are also plain strings, with no unit or range enforced.
	 */
	private String tryTermLen;
	private String workSpeed;
	private String fkID;
	private String employeeNO;
	private String companyName;
	public String getApplyDepartName() {
		return applyDepartName;
	}
	public void setApplyDepartName(String applyDepartName) {
		this.applyDepartName = applyDepartName;
	}
	public String getApplyEmplName() {
		return applyEmplName;
	}
	public void setApplyEmplName(String applyEmplName) {
		this.applyEmplName = applyEmplName;
	}
	public String getAttachId() {
		return attachId;
	}
	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}
	public String getCompanyID() {
		return companyID;
	}
	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
	public String getDepartID() {
		return departID;
	}
	public void setDepartID(String departID) {
		this.departID = departID;
	}
	public String getDiffDate() {
		return diffDate;
	}
	public void setDiffDate(String diffDate) {
		this.diffDate = diffDate;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getEmployeeNO() {
		return employeeNO;
	}
	public void setEmployeeNO(String employeeNO) {
		this.employeeNO = employeeNO;
	}
	public String getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}
	public String getEvalLevel() {
		return evalLevel;
	}
	public void setEvalLevel(String evalLevel) {
		this.evalLevel = evalLevel;
	}
	public String getEvalLevelText() {
		return evalLevelText;
	}
	public void setEvalLevelText(String evalLevelText) {
		this.evalLevelText = evalLevelText;
	}
	public String getFkID() {
		return fkID;
	}
	public void setFkID(String fkID) {
		this.fkID = fkID;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getPicturePath() {
		return picturePath;
	}
	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
	public String getPlanScore() {
		return planScore;
	}
	public void setPlanScore(String planScore) {
		this.planScore = planScore;
	}
	public String getSerialNum() {
		return serialNum;
	}
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}
	public String getStudentDepartName() {
		return studentDepartName;
	}
	public void setStudentDepartName(String studentDepartName) {
		this.studentDepartName = studentDepartName;
	}
	public String getStudentEmplID() {
		return studentEmplID;
	}
	public void setStudentEmplID(String studentEmplID) {
		this.studentEmplID = studentEmplID;
	}
	public String getStudentEmplName() {
		return studentEmplName;
	}
	public void setStudentEmplName(String studentEmplName) {
		this.studentEmplName = studentEmplName;
	}
	public String getStudentEvalScore() {
		return studentEvalScore;
	}
	public void setStudentEvalScore(String studentEvalScore) {
		this.studentEvalScore = studentEvalScore;
	}
	public String getStudentPositionName() {
		return studentPositionName;
	}
	public void setStudentPositionName(String studentPositionName) {
		this.studentPositionName = studentPositionName;
	}
	/**
	 * Returns the stored text as is; it is not recalculated from planScore, trainScore or
	 * studentEvalScore.
	 */
	public String getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	public String getTrainScore() {
		return trainScore;
	}
	public void setTrainScore(String trainScore) {
		this.trainScore = trainScore;
	}
	public String getTryTermLen() {
		return tryTermLen;
	}
	public void setTryTermLen(String tryTermLen) {
		this.tryTermLen = tryTermLen;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getWorkSpeed() {
		return workSpeed;
	}
	/**
	 * Accepts null or empty text without complaint, as every setter in this class does.
	 */
	public void setWorkSpeed(String workSpeed) {
		this.workSpeed = workSpeed;
	}
	
}
