/*
 * Holds one scoring record and the values sent with it: identifiers, a BigDecimal score, task and
 * weight text, evaluation and completion fields, and the two Strings targetIdArr and
 * targetScoreArr. Every field is stored as given and read back unchanged, except that
 * getPicturePath maps null to an empty string. The class has no links to the other types here.
 * Copying its values into TargetCheckItem, whose weight is numeric, is left to the caller.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.math.BigDecimal;

public class TargetScore {

	private String id;
	private String companyID;
	private String createTime;
	private String createID;
	/**
	 * The field TYPE is upper case, and its accessors are getTYPE and setTYPE. JavaBeans
	 * introspection keeps the property name as TYPE, because the name after get starts with two
	 * capitals.
	 */
	private String TYPE;
	private String token;
	private String waitCheckEmplID;
	private String targetCheckID;
	/**
	 * score is a BigDecimal while weight is a String, so weighting a score requires parsing weight
	 * first. An unset score reads as null.
	 */
	private BigDecimal score;
	private String remark;
	/**
	 * targetIdArr and targetScoreArr are plain Strings. This class neither splits them, counts
	 * their parts nor checks their contents, so any structure inside them is handled by the code
	 * that fills and reads them.
	 */
	private String targetIdArr;
	private String targetScoreArr;

	private String taskAndTarget;

	private String weight;
	private String checkTypeName;
	private String startTime;
	private String endTime;
	private String checkItemID;
	private String evaluateType;
	private String evaluateEmplID;
	private String employeeName;
	private String complateState;
	private String complateDate;
	private String complateStateName;

	private String state;
	private String evaluate;
	private String taskComplSituation;
	
	private String picturePath;

	public String getPicturePath() {
		// Returns "" when no picture path is set, so a caller can concatenate or test it without a
		// null check. For example, a new TargetScore returns "" and getPicturePath().isEmpty() is
		// true, the same result as after setPicturePath("").
		if (picturePath == null) {
			return "";
		} else {
			return picturePath;
		}
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getTargetScoreArr() {
		return targetScoreArr;
	}

	public void setTargetScoreArr(String argetScoreArr) {
		this.targetScoreArr = argetScoreArr;
	}

	public String getTargetIdArr() {
		return targetIdArr;
	}

	public void setTargetIdArr(String targetIdArr) {
		this.targetIdArr = targetIdArr;
	}

	public String getCheckTypeName() {
		return checkTypeName;
	}

	public void setCheckTypeName(String checkTypeName) {
		this.checkTypeName = checkTypeName;
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * setStartTime and setEndTime take parameters named startDate and endDate but store them in
	 * startTime and endTime. Bean property names come from the method names, so binding uses
	 * startTime and endTime.
	 */
	public void setStartTime(String startDate) {
		this.startTime = startDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endDate) {
		this.endTime = endDate;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getTaskAndTarget() {
		return taskAndTarget;
	}

	public void setTaskAndTarget(String taskAndTarget) {
		this.taskAndTarget = taskAndTarget;
	}

	public String getComplateStateName() {
		return complateStateName;
	}

	public void setComplateStateName(String complateStateName) {
		this.complateStateName = complateStateName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String TYPE) {
		this.TYPE = TYPE;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTaskComplSituation() {
		return taskComplSituation;
	}

	public void setTaskComplSituation(String taskComplSituation) {
		this.taskComplSituation = taskComplSituation;
	}

	public String getComplateDate() {
		return complateDate;
	}

	public void setComplateDate(String complateDate) {
		this.complateDate = complateDate;
	}

	public String getCheckItemID() {
		return checkItemID;
	}

	public void setCheckItemID(String checkItemID) {
		this.checkItemID = checkItemID;
	}

	public String getEvaluateType() {
		return evaluateType;
	}

	public void setEvaluateType(String evaluateType) {
		this.evaluateType = evaluateType;
	}

	public String getEvaluateEmplID() {
		return evaluateEmplID;
	}

	public void setEvaluateEmplID(String evaluateEmplID) {
		this.evaluateEmplID = evaluateEmplID;
	}

	public String getComplateState() {
		return complateState;
	}

	public void setComplateState(String complateState) {
		this.complateState = complateState;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetCheckID() {
		return targetCheckID;
	}

	public void setTargetCheckID(String targetCheckID) {
		this.targetCheckID = targetCheckID;
	}

	public String getWaitCheckEmplID() {
		return waitCheckEmplID;
	}

	public void setWaitCheckEmplID(String waitCheckEmplID) {
		this.waitCheckEmplID = waitCheckEmplID;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

}
