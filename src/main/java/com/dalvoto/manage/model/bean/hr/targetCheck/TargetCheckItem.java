/*
 * Holds one scored item of an assessment. Its fields are identifiers linking it to a check and a
 * score record, a task text, a weight, a self score and a leader score, an evaluation text, time
 * strings, names and a picture path, each set and read through plain accessors. Weight and both
 * scores are BigDecimal, so their values are exact, but nothing here checks ranges or that weights
 * add up. A caller computing a weighted result must handle null for any unset value. TargetCheck
 * keeps a list of these objects in its itemList.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.math.BigDecimal;

public class TargetCheckItem {

	private String checkItemID;
	private String targetScoreID;
	private String targetCheckID;
	private String taskAndTarget;
	
	/**
	 * weight is a BigDecimal here, while TargetScore keeps weight as a String. Moving a value
	 * between the two types needs an explicit conversion such as new BigDecimal(text), which
	 * throws NumberFormatException for non-numeric text.
	 */
	private BigDecimal weight;
	private String checkType;

	private String companyID;
	private String createID;
	
	/**
	 * selfScore and leaderScore are independent: setting one never changes the other. The leader
	 * score here is numeric, whereas TargetCheck.leaderScore is text.
	 */
	private BigDecimal selfScore;
	private BigDecimal leaderScore;
	private String leaderEvaluate;
	private String state;
	private String remark;
	private String createTime;
	/**
	 * startTime, endTime, createTime and complateDate are plain Strings. No format is enforced,
	 * and no order between start and end is checked.
	 */
	private String startTime;
	private String endTime;
	private String assessedPersonName;
	private String picturePath;
	private String leaderName;
	private String token;
	private String taskDesc;
	private String complateDate;
	private String wi;

	public String getWi() {
		return wi;
	}

	public void setWi(String wi) {
		this.wi = wi;
	}

	public String getCheckItemID() {
		return checkItemID;
	}

	public void setCheckItemID(String checkItemID) {
		this.checkItemID = checkItemID;
	}

	public String getTargetScoreID() {
		return targetScoreID;
	}

	public void setTargetScoreID(String targetScoreID) {
		this.targetScoreID = targetScoreID;
	}

	public String getTargetCheckID() {
		return targetCheckID;
	}

	public void setTargetCheckID(String targetCheckID) {
		this.targetCheckID = targetCheckID;
	}

	public String getTaskAndTarget() {
		return taskAndTarget;
	}

	public void setTaskAndTarget(String taskAndTarget) {
		this.taskAndTarget = taskAndTarget;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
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

	public BigDecimal getSelfScore() {
		return selfScore;
	}

	public void setSelfScore(BigDecimal selfScore) {
		this.selfScore = selfScore;
	}

	public BigDecimal getLeaderScore() {
		return leaderScore;
	}

	public void setLeaderScore(BigDecimal leaderScore) {
		this.leaderScore = leaderScore;
	}

	public String getLeaderEvaluate() {
		return leaderEvaluate;
	}

	public void setLeaderEvaluate(String leaderEvaluate) {
		this.leaderEvaluate = leaderEvaluate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getAssessedPersonName() {
		return assessedPersonName;
	}

	public void setAssessedPersonName(String assessedPersonName) {
		this.assessedPersonName = assessedPersonName;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public String getComplateDate() {
		return complateDate;
	}

	public void setComplateDate(String complateDate) {
		this.complateDate = complateDate;
	}

}
