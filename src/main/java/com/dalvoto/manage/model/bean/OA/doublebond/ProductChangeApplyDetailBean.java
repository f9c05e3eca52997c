/*
 * Holds one record of a product change application as plain text fields, moved between code
 * through paired setters and getters with no other logic. Every field is a String, and each has
 * one setter that stores the value exactly as given and one getter that turns a null field into an
 * empty string. Because nothing is checked or derived, the bean keeps no rule between its fields.
 * A caller fills it in any order, and a reader never has to test for null.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Relies on the default constructor, so a fresh instance has every field null and every getter
 * returns "" until a setter runs. Serializable works on the whole state because all fields are
 * Strings.
 */
public class ProductChangeApplyDetailBean implements Serializable {

	/**
	 * 对比样
	 */
	private String contrastTest;

	/**
	 * 对比样名称
	 */
	private String contrastTestName;
	
	
	/**
	 * Stored apart from companyID, and neither setter touches the other, so a caller that changes
	 * one must set both to keep them in step.
	 */
	private String companyName;
	
	private String  changeDesc;

	/**
	 * 是否需要
	 */
	private String isRequire;

	/**
	 * 是否需要名称
	 */
	private String isRequireName;

	/**
	 * userID and emplID are separate fields, and nothing here copies one into the other.
	 */
	private String userID;

	private String applyDepartID;

	private String offerTypeName;

	/**
	 * offerType and offerTypeName follow the same pattern as costType, stockType, qualityCheck and
	 * the other code and name pairs: each half is set on its own, and nothing checks that they
	 * match.
	 */
	private String offerType;

	private String companyID;

	private String qualityCheckName;

	/**
	 * Kept as free text under this spelling, and the getter and setter use the same spelling. No
	 * date format is parsed or enforced, and the same holds for createTime and applyDate.
	 */
	private String complateTime;

	private String stockTypeName;

	private String costType;

	/**
	 * Like every other field, it reads back as "" when unset. A caller cannot tell "never set"
	 * from "set to empty" through the getter, so checks for a missing id must compare with "".
	 */
	private String id;

	private String isSignSampleName;

	private String emplName;

	/**
	 * Only a reference string. The bean holds no attachment data and never resolves attachId or
	 * picturePath.
	 */
	private String attachId;

	private String departName;

	private String qualityCheck;

	private String picturePath;

	private String serialNum;

	private String changeReason;

	private String changeProductName;

	private String stockType;

	private String changeProjectTypeName;

	private String materialCode;

	private String emplID;

	private String createTime;

	private String costTypeName;

	private String changeProjectType;

	private String applyDepartName;
	
	private String applyDate;
	
	private String isSignSample;

	public String getContrastTest() {
		// Example: after setContrastTest(null) or on a fresh bean, this returns "", while after
		// setContrastTest("A") it returns "A". Every getter below uses the same null check on its
		// own field.
		return contrastTest ==null?"":contrastTest;
	}

	public void setContrastTest(String contrastTest) {
		// Accepts null without complaint and stores it as is. The null is only hidden later by the
		// getter, so the stored field can still be null.
		this.contrastTest = contrastTest;
	}

	public String getCompanyName() {
		return companyName ==null?"":companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getChangeDesc() {
		return changeDesc ==null?"":changeDesc;
	}

	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}

	public String getIsRequireName() {
		return isRequireName ==null?"":isRequireName;
	}

	public void setIsRequireName(String isRequireName) {
		this.isRequireName = isRequireName;
	}

	public String getUserID() {
		return userID ==null?"":userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getApplyDepartID() {
		return applyDepartID ==null?"":applyDepartID;
	}

	public void setApplyDepartID(String applyDepartID) {
		this.applyDepartID = applyDepartID;
	}

	public String getOfferTypeName() {
		return offerTypeName ==null?"":offerTypeName;
	}

	public void setOfferTypeName(String offerTypeName) {
		this.offerTypeName = offerTypeName;
	}

	public String getOfferType() {
		return offerType ==null?"":offerType;
	}

	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public String getCompanyID() {
		return companyID ==null?"":companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getQualityCheckName() {
		return qualityCheckName ==null?"":qualityCheckName;
	}

	public void setQualityCheckName(String qualityCheckName) {
		this.qualityCheckName = qualityCheckName;
	}

	public String getComplateTime() {
		return complateTime ==null?"":complateTime;
	}

	public void setComplateTime(String complateTime) {
		this.complateTime = complateTime;
	}

	public String getStockTypeName() {
		return stockTypeName ==null?"":stockTypeName;
	}

	public void setStockTypeName(String stockTypeName) {
		this.stockTypeName = stockTypeName;
	}

	public String getCostType() {
		return costType ==null?"":costType;
	}

	public void setCostType(String costType) {
		this.costType = costType;
	}

	public String getId() {
		// Returns "" rather than null, so code that needs "is present" logic must test isEmpty()
		// on the result.
		return id ==null?"":id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsRequire() {
		// Returns the raw stored text as is. isRequireName is kept in its own field and is never
		// derived from this value, so the two can differ if only one is set.
		return isRequire ==null?"":isRequire;
	}

	public void setIsRequire(String isRequire) {
		this.isRequire = isRequire;
	}

	public String getIsSignSampleName() {
		return isSignSampleName ==null?"":isSignSampleName;
	}

	public void setIsSignSampleName(String isSignSampleName) {
		this.isSignSampleName = isSignSampleName;
	}

	public String getEmplName() {
		return emplName ==null?"":emplName;
	}

	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}

	public String getAttachId() {
		return attachId ==null?"":attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getDepartName() {
		return departName ==null?"":departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getPicturePath() {
		return picturePath ==null?"":picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getQualityCheck() {
		return qualityCheck ==null?"":qualityCheck;
	}

	public void setQualityCheck(String qualityCheck) {
		this.qualityCheck = qualityCheck;
	}

	public String getSerialNum() {
		return serialNum ==null?"":serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getChangeReason() {
		return changeReason ==null?"":changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public String getChangeProductName() {
		return changeProductName ==null?"":changeProductName;
	}

	public void setChangeProductName(String changeProductName) {
		this.changeProductName = changeProductName;
	}

	public String getStockType() {
		return stockType ==null?"":stockType;
	}

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	public String getContrastTestName() {
		return contrastTestName ==null?"":contrastTestName;
	}

	public void setContrastTestName(String contrastTestName) {
		this.contrastTestName = contrastTestName;
	}

	public String getChangeProjectTypeName() {
		return changeProjectTypeName ==null?"":changeProjectTypeName;
	}

	public void setChangeProjectTypeName(String changeProjectTypeName) {
		this.changeProjectTypeName = changeProjectTypeName;
	}

	public String getMaterialCode() {
		return materialCode ==null?"":materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getEmplID() {
		return emplID ==null?"":emplID;
	}

	public void setEmplID(String emplID) {
		this.emplID = emplID;
	}

	public String getCreateTime() {
		return createTime ==null?"":createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCostTypeName() {
		return costTypeName ==null?"":costTypeName;
	}

	public void setCostTypeName(String costTypeName) {
		this.costTypeName = costTypeName;
	}

	public String getChangeProjectType() {
		return changeProjectType ==null?"":changeProjectType;
	}

	public void setChangeProjectType(String changeProjectType) {
		this.changeProjectType = changeProjectType;
	}

	public String getApplyDepartName() {
		return applyDepartName ==null?"":applyDepartName;
	}

	public void setApplyDepartName(String applyDepartName) {
		this.applyDepartName = applyDepartName;
	}

	public String getApplyDate() {
		return applyDate ==null?"":applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getIsSignSample() {
		// Last of the null-to-empty getters, paired with isSignSampleName, which is set on its own
		// and is not computed from this value.
		return isSignSample ==null?"":isSignSample;
	}

	public void setIsSignSample(String isSignSample) {
		// Overwrites any earlier value, including with null, which the getter above then reports
		// as "".
		this.isSignSample = isSignSample;
	}
}
