/*
 * Holds one row of per-item scoring data as fourteen String fields, among them two scores,
 * identifiers, a state and a remark. Each field has a plain getter and setter with no checks,
 * conversion or defaults, so unset fields read back as null. TargetCheck carries a list of these
 * rows in its leaderScoreList.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

public class SelfScore {

	private String waitCheckEmplID;
	private String targetCheckID;
	private String mobilePhone;
	private String companyID;
	private String checkItemID;
	private String createTime;
	private String createID;
	private String employeeName;
	private String deptName;
	/**
	 * personScore and leaderScore are Strings, unlike the BigDecimal scores on TargetCheckItem. A
	 * value such as "8.5" is kept exactly as given, is never checked to be numeric, and must be
	 * parsed by any caller that compares or adds it.
	 */
	private String personScore;
	private String leaderScore;
	private String itemName;
	private String state;
	private String remark;

	public String getCheckItemID() {
		return checkItemID;
	}

	public void setCheckItemID(String checkItemID) {
		this.checkItemID = checkItemID;
	}

	/**
	 * The lowercase getitemName and setitemName still give the JavaBeans property itemName,
	 * because introspection only lowercases the first letter after get or set.
	 */
	public String getitemName() {
		return itemName;
	}

	public void setitemName(String itemName) {
		this.itemName = itemName;
	}

	public String getLeaderScore() {
		return leaderScore;
	}

	public void setLeaderScore(String leaderScore) {
		this.leaderScore = leaderScore;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getWaitCheckEmplID() {
		return waitCheckEmplID;
	}

	public void setWaitCheckEmplID(String waitCheckEmplID) {
		this.waitCheckEmplID = waitCheckEmplID;
	}

	public String getTargetCheckID() {
		return targetCheckID;
	}

	public void setTargetCheckID(String targetCheckID) {
		this.targetCheckID = targetCheckID;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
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

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getPersonScore() {
		return personScore;
	}

	public void setPersonScore(String personScore) {
		this.personScore = personScore;
	}

}
