/*
 * Holds one employee's award record as strings: the employee's identity, department and ID card,
 * the award's category, title and description, the reward amount, a remark and a sort order. It is
 * Serializable, so it can be passed as a serialized extra.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean;

import java.io.Serializable;

public class EmplYBean implements Serializable{
	/**
	 * The fields are public as well as having getters and setters. Code can write them directly,
	 * which bypasses the setters, and no value is checked either way.
	 */
	public String departName;
	public String emplID;
	public String emplName;
	public String employeeNO;
	/**
	 * excellentCategory, excellentDesc and excellentTitle are kept exactly as given. Nothing here
	 * relates them to a fixed set of values.
	 */
	public String excellentCategory;
	public String excellentDesc;
	/**
	 * A separate identifier from both id and emplID. Nothing here links these three values.
	 */
	public String excellentEmplID;
	public String excellentTitle;
	public String id;
	public String idCard;
	public String remark;
	/**
	 * The reward is stored as text, so no parsing, currency handling or range check happens here.
	 * Callers that need a number must parse it themselves.
	 */
	public String rewardAmount;
	public String sortNo;
	public String getDepartName() {
		return departName;
	}
	public void setDepartName(String departName) {
		this.departName = departName;
	}
	public String getEmplID() {
		return emplID;
	}
	public void setEmplID(String emplID) {
		this.emplID = emplID;
	}
	public String getEmplName() {
		return emplName;
	}
	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}
	public String getEmployeeNO() {
		return employeeNO;
	}
	public void setEmployeeNO(String employeeNO) {
		this.employeeNO = employeeNO;
	}
	public String getExcellentCategory() {
		return excellentCategory;
	}
	public void setExcellentCategory(String excellentCategory) {
		this.excellentCategory = excellentCategory;
	}
	public String getExcellentDesc() {
		return excellentDesc;
	}
	public void setExcellentDesc(String excellentDesc) {
		this.excellentDesc = excellentDesc;
	}
	public String getExcellentEmplID() {
		return excellentEmplID;
	}
	public void setExcellentEmplID(String excellentEmplID) {
		this.excellentEmplID = excellentEmplID;
	}
	public String getExcellentTitle() {
		return excellentTitle;
	}
	public void setExcellentTitle(String excellentTitle) {
		this.excellentTitle = excellentTitle;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRewardAmount() {
		return rewardAmount;
	}
	public void setRewardAmount(String rewardAmount) {
		this.rewardAmount = rewardAmount;
	}
	public String getSortNo() {
		return sortNo;
	}
	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	
	
	
}
