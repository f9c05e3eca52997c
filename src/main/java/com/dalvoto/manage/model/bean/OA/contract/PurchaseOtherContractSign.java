/*
 * Holds the data of one purchase contract sign request as a plain serializable bean. It carries
 * the request, applicant, department and company identifiers, the contract and counterparty
 * details, and one free-text opinion per reviewing party. Every field is a String with a getter
 * and setter, and the class keeps no other state or logic. Each getter turns a null field into an
 * empty string, so readers never get null, while setters store whatever they are given, including
 * null. No call order is needed, and any field may be set or read at any time.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; all fields are Strings,
 * which are themselves serializable.
 */
public class PurchaseOtherContractSign implements Serializable {

	private String id;//  主键唯一ID
	private String serialNum;//  申请单序号
	private String userID;//  申请人ID
	private String departID;//  所在部门ID
	private String signUnitNo;// 物资供应商信息表单号
	private String contractName;//  合同名称
	/**
	 * The amount is kept as text that nothing here parses or checks, so a caller doing arithmetic
	 * must convert it and handle non-numeric or empty values itself.
	 */
	private String targetAmount;//  目标价                金额
	private String signUnit;//  签约单位 ID
	private String createTime;//  申请日期
	private String companyID;//  公司ID
	/**
	 * deptName and emplName sit beside departName and userID, and no code ties these fields
	 * together, so the caller must keep each pair consistent.
	 */
	private String deptName;//申请部门
	private String emplName;//申请人

	private String departName;//	所在部门名称
	private String attachId;//	附件ID
	private String picturePath;//	合同路径

	private String agent_Tel;// 	委托人电话
	private String dfdsr_Name;// 	对方当事人名称
	private String dfdsr_Tel;// 	对方当事人电话
	private String dfdsr_Addr;// 	对方当事人地址
	private String dfdsr_ZipCode;// 	对方邮政编码
	private String dfdsr_LegalAgent;// 	法定代表人
	private String dfdsr_EntrustAgent;// 	委托代理人
	private String qddw_Opinion;// 	签订单位意见
	private String yygl_Opinion;// 	营运管理部意见
	private String cwb_Opinion;// 	财务部意见
	private String flgw_Opinion;// 	法律顾问意见
	private String zg_Opinion;// 	主管副总意见
	private String qualityCheck;//	质检部门意见

	public String getDeptName() {
		// Maps null to an empty string: after setDeptName(null), before any set, and after
		// setDeptName(""), this returns "", so a caller cannot tell unset from empty.
		return deptName == null ? "" : deptName;
	}

	public void setDeptName(String deptName) {
		// Stores the argument as given, null included; the null-to-empty mapping happens only on
		// read, so the field itself can still hold null.
		this.deptName = deptName;
	}

	public String getId() {
		return id == null ? "" : id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSerialNum() {
		return serialNum == null ? "" : serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getUserID() {
		return userID == null ? "" : userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getDepartID() {
		return departID == null ? "" : departID;
	}

	public void setDepartID(String departID) {
		this.departID = departID;
	}

	public String getSignUnitNo() {
		return signUnitNo == null ? "" : signUnitNo;
	}

	public void setSignUnitNo(String signUnitNo) {
		this.signUnitNo = signUnitNo;
	}

	public String getContractName() {
		return contractName == null ? "" : contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	/**
	 * Returns the raw text, so "1200.50" stays "1200.50", and an unset amount comes back as ""
	 * rather than zero.
	 */
	public String getTargetAmount() {
		return targetAmount == null ? "" : targetAmount;
	}

	public void setTargetAmount(String targetAmount) {
		this.targetAmount = targetAmount;
	}

	/**
	 * signUnit and signUnitNo are separate fields with separate setters, so setting one leaves the
	 * other unchanged.
	 */
	public String getSignUnit() {
		return signUnit == null ? "" : signUnit;
	}

	public void setSignUnit(String signUnit) {
		this.signUnit = signUnit;
	}

	public String getAgent_Tel() {
		return agent_Tel == null ? "" : agent_Tel;
	}

	public void setAgent_Tel(String agent_Tel) {
		this.agent_Tel = agent_Tel;
	}

	public String getDfdsr_Name() {
		return dfdsr_Name == null ? "" : dfdsr_Name;
	}

	public void setDfdsr_Name(String dfdsr_Name) {
		this.dfdsr_Name = dfdsr_Name;
	}

	public String getDfdsr_Tel() {
		return dfdsr_Tel == null ? "" : dfdsr_Tel;
	}

	public void setDfdsr_Tel(String dfdsr_Tel) {
		this.dfdsr_Tel = dfdsr_Tel;
	}

	public String getDfdsr_Addr() {
		return dfdsr_Addr == null ? "" : dfdsr_Addr;
	}

	public void setDfdsr_Addr(String dfdsr_Addr) {
		this.dfdsr_Addr = dfdsr_Addr;
	}

	public String getDfdsr_ZipCode() {
		return dfdsr_ZipCode == null ? "" : dfdsr_ZipCode;
	}

	public void setDfdsr_ZipCode(String dfdsr_ZipCode) {
		this.dfdsr_ZipCode = dfdsr_ZipCode;
	}

	public String getDfdsr_LegalAgent() {
		return dfdsr_LegalAgent == null ? "" : dfdsr_LegalAgent;
	}

	public void setDfdsr_LegalAgent(String dfdsr_LegalAgent) {
		this.dfdsr_LegalAgent = dfdsr_LegalAgent;
	}

	public String getDfdsr_EntrustAgent() {
		return dfdsr_EntrustAgent == null ? "" : dfdsr_EntrustAgent;
	}

	public void setDfdsr_EntrustAgent(String dfdsr_EntrustAgent) {
		this.dfdsr_EntrustAgent = dfdsr_EntrustAgent;
	}

	public String getQddw_Opinion() {
		return qddw_Opinion == null ? "" : qddw_Opinion;
	}

	public void setQddw_Opinion(String qddw_Opinion) {
		this.qddw_Opinion = qddw_Opinion;
	}

	public String getYygl_Opinion() {
		return yygl_Opinion == null ? "" : yygl_Opinion;
	}

	public void setYygl_Opinion(String yygl_Opinion) {
		this.yygl_Opinion = yygl_Opinion;
	}

	public String getCwb_Opinion() {
		return cwb_Opinion == null ? "" : cwb_Opinion;
	}

	public void setCwb_Opinion(String cwb_Opinion) {
		this.cwb_Opinion = cwb_Opinion;
	}

	public String getFlgw_Opinion() {
		return flgw_Opinion == null ? "" : flgw_Opinion;
	}

	public void setFlgw_Opinion(String flgw_Opinion) {
		this.flgw_Opinion = flgw_Opinion;
	}

	public String getZg_Opinion() {
		return zg_Opinion == null ? "" : zg_Opinion;
	}

	public void setZg_Opinion(String zg_Opinion) {
		this.zg_Opinion = zg_Opinion;
	}

	public String getCompanyID() {
		return companyID == null ? "" : companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getEmplName() {
		return emplName == null ? "" : emplName;
	}

	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}

	public String getAttachId() {
		return attachId == null ? "" : attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getDepartName() {
		return departName == null ? "" : departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getPicturePath() {
		return picturePath == null ? "" : picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	/**
	 * An opinion that no one has entered reads as "", so code that checks whether the quality
	 * check has answered should test for an empty string, not null.
	 */
	public String getQualityCheck() {
		return qualityCheck == null ? "" : qualityCheck;
	}

	public void setQualityCheck(String qualityCheck) {
		this.qualityCheck = qualityCheck;
	}

}
