/*
 * Aggregates one assessment record. It has scalar fields for identifiers, people, state flags and
 * scores, plus lists of TargetCheckItem, EvaluateDesc, SelfScore and message objects that hold its
 * per-item and per-person details. Nothing is computed here: each getter returns the stored value
 * unchanged except getTargetCheckID, which turns null into an empty string. Each setter stores its
 * argument as is, so the list setters keep the caller's list instance. Scores come in two forms,
 * BigDecimal for score and sumScore and String for leaderScore and personScore, with no conversion
 * between them. Unset fields read as null, apart from select, which starts as false.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.math.BigDecimal;
import java.util.List;

public class TargetCheck {

	private String id;
	private String targetCheckID;
	private String title;
	private String yearMonth;
	private String assessedPersonID;
	private String assessedPersonName;
	private String deptName;
	private String picturePath;
	private String templateName;
	private String leaderID;
	private String leaderName;
	private String leaderScore;
	private BigDecimal score;
	private String comment;
	private String checkType;
	private String state;
	private String khState;
	private String remark;
	private String companyID;
	private String createTime;
	private String createID;
	private String isTemplate;
	private String issuedtorName;
	private String templateparentID;
	private String approvalState;
	private String approvalStateName;
	private String nodeStatus;
	private String mobilePhone;
	private String employeeName;
	private String personScore;
	private String transmitState;
	private BigDecimal sumScore;
	private String ziPingState;
	private String isLeaderGrade;
	private String selfEvaluateZB;
	private String xDUserName;
	private String targetScoreID;
	private String token;
	private String taskComplSituation;
	private String transmitStateName;
	private String pFCount;
	private String hidPFR;
	private String pFState;
	private List<String> nameList;
	private String kHRS;
	private String fQR;
	/**
	 * select is a primitive boolean initialised to false, so a new object starts unselected and
	 * the value can never be null. Its getter is named isSelect, a form JavaBeans introspection
	 * accepts for primitive boolean properties.
	 */
	private boolean select=false;
	
	
	/**
	 * The getter and setter pass the same list reference in and out, so adding to the list
	 * returned by getItemList changes this object's items directly.
	 */
	private List<TargetCheckItem> itemList;
	/**
	 * leaderEvalList and selfEvalList share the EvaluateDesc type, so only the field a caller
	 * reads or fills tells the two kinds of entries apart.
	 */
	private List<EvaluateDesc> leaderEvalList;
	private List<EvaluateDesc> selfEvalList;
	private List<SelfScore> leaderScoreList;
	/**
	 * Here message names both the element class and this field. Java keeps type names and variable
	 * names in separate namespaces, so List<message> refers to the class, while getmessage and
	 * setmessage work on the field.
	 */
	private List<message> message;


	private String issuedtor;

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public String getIsLeaderGrade() {
		return isLeaderGrade;
	}

	public void setIsLeaderGrade(String isLeaderGrade) {
		this.isLeaderGrade = isLeaderGrade;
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

	public String getLeaderScore() {
		return leaderScore;
	}

	public void setLeaderScore(String leaderScore) {
		this.leaderScore = leaderScore;
	}

	/**
	 * gettargetScoreID is spelled with a lowercase t. JavaBeans introspection still derives the
	 * property targetScoreID from it, since the first letter after get is lowercased anyway.
	 */
	public String gettargetScoreID() {
		return targetScoreID;
	}

	public void settargetScoreID(String targetScoreID) {
		this.targetScoreID = targetScoreID;
	}

	public List<message> getmessage() {
		return message;
	}

	/**
	 * The parameter is named list, but the method simply stores that reference in the message
	 * field. Later changes to the caller's list therefore show through getmessage.
	 */
	public void setmessage(List<message> list) {
		this.message = list;
	}

	public String getissuedtorName() {
		return issuedtorName;
	}

	public void setissuedtorName(String issuedtorName) {
		this.issuedtorName = issuedtorName;
	}

	public String getSelfEvaluateZB() {
		return selfEvaluateZB;
	}

	public void setSelfEvaluateZB(String selfEvaluateZB) {
		this.selfEvaluateZB = selfEvaluateZB;
	}

	public List<SelfScore> getLeaderScoreList() {
		return leaderScoreList;
	}

	public void setLeaderScoreList(List<SelfScore> leaderScoreList) {
		this.leaderScoreList = leaderScoreList;
	}

	public String getpFState() {
		return pFState;
	}

	public void setpFState(String pFState) {
		this.pFState = pFState;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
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

	public String getziPingState() {
		return ziPingState;
	}

	public void setziPingState(String ziPingState) {
		this.ziPingState = ziPingState;
	}

	public String getpFCount() {
		return pFCount;
	}

	public void setpFCount(String pFCount) {
		this.pFCount = pFCount;
	}

	public String getHidPFR() {
		return hidPFR;
	}

	public void setHidPFR(String hidPFR) {
		this.hidPFR = hidPFR;
	}

	public List<String> getNameList() {
		return nameList;
	}

	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}

	/**
	 * JavaBeans introspection reads getFQR and setFQR as property FQR, keeping the capital because
	 * the name after get starts with two capitals. Code that binds by property name must use that
	 * spelling rather than the field name fQR.
	 */
	public String getFQR() {
		return fQR;
	}

	public void setFQR(String fQR) {
		this.fQR = fQR;
	}

	/**
	 * As with getFQR, the two leading capitals make the bean property KHRS rather than the field's
	 * spelling kHRS.
	 */
	public String getKHRS() {
		return kHRS;
	}

	public void setKHRS(String kHRS) {
		this.kHRS = kHRS;
	}

	public String getApprovalState() {
		return approvalState;
	}

	public void setApprovalState(String approvalState) {
		this.approvalState = approvalState;
	}

	public String getApprovalStateName() {
		return approvalStateName;
	}

	public void setApprovalStateName(String approvalStateName) {
		this.approvalStateName = approvalStateName;
	}

	public String getNodeStatus() {
		return nodeStatus;
	}

	public void setNodeStatus(String nodeStatus) {
		this.nodeStatus = nodeStatus;
	}

	public String getxDUserName() {
		return xDUserName;
	}

	public void setxDUserName(String xDUserName) {
		this.xDUserName = xDUserName;
	}

	public String getTransmitStateName() {
		return transmitStateName;
	}

	public void setTransmitStateName(String transmitStateName) {
		this.transmitStateName = transmitStateName;
	}

	public List<EvaluateDesc> getLeaderEvalList() {
		return leaderEvalList;
	}

	public void setLeaderEvalList(List<EvaluateDesc> leaderEvalList) {
		this.leaderEvalList = leaderEvalList;
	}

	public List<EvaluateDesc> getSelfEvalList() {
		return selfEvalList;
	}

	public void setSelfEvalList(List<EvaluateDesc> selfEvalList) {
		this.selfEvalList = selfEvalList;
	}

	/**
	 * sumScore is only stored here, not computed from itemList or score. It holds whatever the
	 * caller last set, or null.
	 */
	public BigDecimal getSumScore() {
		return sumScore;
	}

	public void setSumScore(BigDecimal sumScore) {
		this.sumScore = sumScore;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public List<TargetCheckItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<TargetCheckItem> itemList) {
		this.itemList = itemList;
	}

	public String getKhState() {
		return khState;
	}

	public void setKhState(String khState) {
		this.khState = khState;
	}

	public String getAssessedPersonName() {
		return assessedPersonName;
	}

	public void setAssessedPersonName(String assessedPersonName) {
		this.assessedPersonName = assessedPersonName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	/**
	 * Returns "" instead of null, so callers can use string methods without a null check. For
	 * example, if targetCheckID was never set or was set to null, this returns "" and
	 * getTargetCheckID().isEmpty() is true. An ID set to "" reads back the same way, so unset and
	 * empty cannot be told apart through this getter.
	 */
	public String getTargetCheckID() {
		if (targetCheckID == null) {
			return "";
		} else {
			return targetCheckID;
		}
	}

	public void setTargetCheckID(String targetCheckID) {
		this.targetCheckID = targetCheckID;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getLeaderID() {
		return leaderID;
	}

	public void setLeaderID(String leaderID) {
		this.leaderID = leaderID;
	}

	/**
	 * score is a BigDecimal, so decimal values such as 8.5 are held exactly. The setter does not
	 * check scale, sign or range.
	 */
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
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

	public String getIsTemplate() {
		return isTemplate;
	}

	public void setIsTemplate(String isTemplate) {
		this.isTemplate = isTemplate;
	}

	public String getIssuedtor() {
		return issuedtor;
	}

	public void setIssuedtor(String issuedtor) {
		this.issuedtor = issuedtor;
	}

	public String getTransmitState() {
		return transmitState;
	}

	public void setTransmitState(String transmitState) {
		this.transmitState = transmitState;
	}

	public String getTemplateparentID() {
		return templateparentID;
	}

	public void setTemplateparentID(String templateparentID) {
		this.templateparentID = templateparentID;
	}

	public String getAssessedPersonID() {
		return assessedPersonID;
	}

	public void setAssessedPersonID(String assessedPersonID) {
		this.assessedPersonID = assessedPersonID;
	}

}
