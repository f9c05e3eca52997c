/*
 * Holds one score record row as String fields, each with a plain getter and setter and no
 * validation, derivation or defaults. Several coded values travel with a separate display text
 * (skillType, isPublish, evaluateType, checkType and checkCycle, each beside its Text field), and
 * checkLevelID sits beside checkLevelName; the class never keeps any such pair in step. It does
 * not extend the other performance beans even where field names match, so data moves between them
 * only by copying fields. Unset fields read back as null, and the class is Serializable with only
 * String fields, so default serialization writes every field.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

public class PerforScoreRecordBase implements Serializable {
  /**
   * skillTypeText and skillType are independent, so setting a new skillType does not update its
   * text.
   */
  private String skillTypeText;
  private String skillType;
	/**
	 * bcheckEPositionName keeps its spelling in the accessor names, so renaming it means changing
	 * the field, getter and setter together.
	 */
	private String bcheckEPositionName;
	private String bcheckDepartName;
	/**
	 * tryEmplCheckID and emplCheckID are separate identifiers; neither setter fills or clears the
	 * other.
	 */
	private String tryEmplCheckID;
	private String bcheckEmplName;
	private String isPublishText;
	/**
	 * The checkObject name fields form a second set of position, name and department beside the
	 * bcheck set, and nothing links the two sets.
	 */
	private String checkObjectPositionName;
	private String checkObjectName;
	private String title;
	private String years;
	private String checkCycleText;
	private String checkObjectDepartName;
	/**
	 * score is text, so a value like 92.5 is kept as written, and sorting records on this getter
	 * as strings would put 100 before 92.5.
	 */
	private String score;
	private String companyID;
	private String checkDepartID;
	private String createID;
	/**
	 * checkObjectFKID and checkInfoFKID are two separate keys, stored without any check that they
	 * refer to anything.
	 */
	private String checkObjectFKID;
	private String checkType;
	private String months;
	/**
	 * Start and end times are free text; no format is enforced and the end is not checked against
	 * the start.
	 */
	private String checkStartTime;
	private String evaluateTypeText;
	private String checkCycle;
	/**
	 * isPublish is a String flag, so callers compare its text, and null means it was never set.
	 */
	private String isPublish;
	private String evaluateType;
	private String checkTypeText;
	private String createTime;
	private String checkEndTime;
	private String checkInfoFKID;
	/**
	 * checkLevelName is not looked up from checkLevelID; the caller must set both.
	 */
	private String checkLevelName;
	private String emplCheckID;
	private String checkLevelID;

  public String getSkillTypeText() {
    return skillTypeText;
  }

  public void setSkillTypeText(String skillTypeText) {
    this.skillTypeText = skillTypeText;
  }

  public String getSkillType() {
    return skillType;
  }

  public void setSkillType(String skillType) {
    this.skillType = skillType;
  }

  public String getBcheckEPositionName() {
		return bcheckEPositionName;
	}

	public void setBcheckEPositionName(String bcheckEPositionName) {
		this.bcheckEPositionName = bcheckEPositionName;
	}

	public String getBcheckDepartName() {
		return bcheckDepartName;
	}

	public void setBcheckDepartName(String bcheckDepartName) {
		this.bcheckDepartName = bcheckDepartName;
	}

	public String getTryEmplCheckID() {
		return tryEmplCheckID;
	}

	public void setTryEmplCheckID(String tryEmplCheckID) {
		this.tryEmplCheckID = tryEmplCheckID;
	}

	public String getBcheckEmplName() {
		return bcheckEmplName;
	}

	public void setBcheckEmplName(String bcheckEmplName) {
		this.bcheckEmplName = bcheckEmplName;
	}

	public String getIsPublishText() {
		return isPublishText;
	}

	public void setIsPublishText(String isPublishText) {
		this.isPublishText = isPublishText;
	}

	public String getCheckObjectPositionName() {
		return checkObjectPositionName;
	}

	public void setCheckObjectPositionName(String checkObjectPositionName) {
		this.checkObjectPositionName = checkObjectPositionName;
	}

	public String getCheckObjectName() {
		return checkObjectName;
	}

	public void setCheckObjectName(String checkObjectName) {
		this.checkObjectName = checkObjectName;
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

	public String getCheckCycleText() {
		return checkCycleText;
	}

	public void setCheckCycleText(String checkCycleText) {
		this.checkCycleText = checkCycleText;
	}

	public String getCheckObjectDepartName() {
		return checkObjectDepartName;
	}

	public void setCheckObjectDepartName(String checkObjectDepartName) {
		this.checkObjectDepartName = checkObjectDepartName;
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

	public String getCheckDepartID() {
		return checkDepartID;
	}

	public void setCheckDepartID(String checkDepartID) {
		this.checkDepartID = checkDepartID;
	}

	public String getCreateID() {
		return createID;
	}

	public void setCreateID(String createID) {
		this.createID = createID;
	}

	public String getCheckObjectFKID() {
		return checkObjectFKID;
	}

	public void setCheckObjectFKID(String checkObjectFKID) {
		this.checkObjectFKID = checkObjectFKID;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getMonths() {
		return months;
	}

	public void setMonths(String months) {
		this.months = months;
	}

	public String getCheckStartTime() {
		return checkStartTime;
	}

	public void setCheckStartTime(String checkStartTime) {
		this.checkStartTime = checkStartTime;
	}

	public String getEvaluateTypeText() {
		return evaluateTypeText;
	}

	public void setEvaluateTypeText(String evaluateTypeText) {
		this.evaluateTypeText = evaluateTypeText;
	}

	public String getCheckCycle() {
		return checkCycle;
	}

	public void setCheckCycle(String checkCycle) {
		this.checkCycle = checkCycle;
	}

	public String getIsPublish() {
		return isPublish;
	}

	public void setIsPublish(String isPublish) {
		this.isPublish = isPublish;
	}

	public String getEvaluateType() {
		return evaluateType;
	}

	public void setEvaluateType(String evaluateType) {
		this.evaluateType = evaluateType;
	}

	public String getCheckTypeText() {
		return checkTypeText;
	}

	public void setCheckTypeText(String checkTypeText) {
		this.checkTypeText = checkTypeText;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCheckEndTime() {
		return checkEndTime;
	}

	public void setCheckEndTime(String checkEndTime) {
		this.checkEndTime = checkEndTime;
	}

	public String getCheckInfoFKID() {
		return checkInfoFKID;
	}

	public void setCheckInfoFKID(String checkInfoFKID) {
		this.checkInfoFKID = checkInfoFKID;
	}

	public String getCheckLevelName() {
		return checkLevelName;
	}

	public void setCheckLevelName(String checkLevelName) {
		this.checkLevelName = checkLevelName;
	}

	/**
	 * getEmplCheckID returns only emplCheckID and never falls back to tryEmplCheckID when it is
	 * null.
	 */
	public String getEmplCheckID() {
		return emplCheckID;
	}

	public void setEmplCheckID(String emplCheckID) {
		this.emplCheckID = emplCheckID;
	}

	public String getCheckLevelID() {
		return checkLevelID;
	}

	public void setCheckLevelID(String checkLevelID) {
		this.checkLevelID = checkLevelID;
	}
}
