/*
 * Holds one device repair request as a serializable bean. It carries the request and applicant
 * identifiers, the device and its user, fault details, the repair decision and dates, an
 * attachment and a token. All fields are Strings reached through getters and setters, with no
 * logic between them. Every getter maps a null field to an empty string, while every setter stores
 * its argument unchanged, so the bean never hands out null but may still hold it.
 */
package com.dalvoto.manage.model.bean.OA.devices;

import java.io.Serializable;

/**
 * Serializable with only String fields, so an instance can go through Java serialization as it
 * stands.
 */
public class DevicesRepoir implements Serializable{

	private String id;//  主键唯一ID
	private String serialNum;//  申请单序号
	private String userID;//  申请人ID
	private String departID;//  所在部门ID
	private String applyUnit;//  申请单位
	private String deviceNo;//  设备编号
	private String deviceName;//  设备/工具/名称
	private String userUnit;//  使用单位（部门）
	private String userPerson;//  使用人
	/**
	 * Dates such as faultTime, repairTime and backTime are plain text that nothing here parses or
	 * orders, so a back date earlier than the fault time is accepted.
	 */
	private String faultTime;//  故障发生时间
	private String deviceFaultInfo;//  设备故障情况
	private String sendRepairUnit;//  送修前处理情况
	/**
	 * isRepair is text rather than a boolean, so any value is accepted and an unset one reads back
	 * as ""; callers must agree on the values they compare against.
	 */
	private String isRepair;//  是否维修
	private String repairName;// 维修单位
	private String repairTime;//  维修报修日期
	private String backTime;//		返修日期/返修情况
	private String createTime;//  申请日期
	private String companyID;//  公司ID
	/**
	 * The token is held with the form data and is serialized along with every other field.
	 */
	private String token;//	令牌
	private String deptName;//			申请部门
	private String emplName;//				申请人
	private String picturePath;//				附件名字和路径
	private String attachId;//				附件ID

	public String getAttachId() {
		// Returns "" when no attachment ID was set and also when it was set to null or to "", so
		// an empty result means there is no usable ID.
		return attachId == null ? "" : attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getDeptName() {
		return deptName == null ? "" : deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getEmplName() {
		return emplName == null ? "" : emplName;
	}

	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}

	public String getPicturePath() {
		return picturePath == null ? "" : picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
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

	public String getApplyUnit() {
		return applyUnit == null ? "" : applyUnit;
	}

	public void setApplyUnit(String applyUnit) {
		this.applyUnit = applyUnit;
	}

	public String getDeviceNo() {
		return deviceNo == null ? "" : deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getDeviceName() {
		return deviceName == null ? "" : deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getUserUnit() {
		return userUnit == null ? "" : userUnit;
	}

	public void setUserUnit(String userUnit) {
		this.userUnit = userUnit;
	}

	public String getUserPerson() {
		return userPerson == null ? "" : userPerson;
	}

	public void setUserPerson(String userPerson) {
		this.userPerson = userPerson;
	}

	public String getFaultTime() {
		return faultTime == null ? "" : faultTime;
	}

	public void setFaultTime(String faultTime) {
		this.faultTime = faultTime;
	}

	public String getDeviceFaultInfo() {
		return deviceFaultInfo == null ? "" : deviceFaultInfo;
	}

	public void setDeviceFaultInfo(String deviceFaultInfo) {
		this.deviceFaultInfo = deviceFaultInfo;
	}

	public String getSendRepairUnit() {
		return sendRepairUnit == null ? "" : sendRepairUnit;
	}

	public void setSendRepairUnit(String sendRepairUnit) {
		this.sendRepairUnit = sendRepairUnit;
	}

	public String getIsRepair() {
		// A request whose isRepair was never set gives "" here, so code testing equality against a
		// yes or no value matches neither.
		return isRepair == null ? "" : isRepair;
	}

	public void setIsRepair(String isRepair) {
		this.isRepair = isRepair;
	}

	public String getRepairName() {
		return repairName == null ? "" : repairName;
	}

	public void setRepairName(String repairName) {
		this.repairName = repairName;
	}

	public String getRepairTime() {
		return repairTime == null ? "" : repairTime;
	}

	public void setRepairTime(String repairTime) {
		this.repairTime = repairTime;
	}

	public String getBackTime() {
		return backTime == null ? "" : backTime;
	}

	public void setBackTime(String backTime) {
		this.backTime = backTime;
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

	public String getToken() {
		// Returns the stored token unchanged, or "" when it is null; no check of its form is made
		// here.
		return token == null ? "" : token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
