/*
 * Records a sample (specimen) request as String properties with plain accessors. Setters keep
 * their argument as given, null included, while each getter substitutes "" for null, so the bean
 * reads as fully populated even when only some fields were set. Codes and their display names are
 * stored side by side, and nothing in the class keeps them consistent. Implementing Serializable
 * without a declared serialVersionUID ties the serialized form to the exact field list.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class SpecimenApplyDetailBean implements Serializable {

    private String picturePath;

    private String serviceAddr;

    private String serialNum;

    /**
     * Display counterpart of productPurpose. Both are plain strings set independently, and the
     * class never looks one up from the other.
     */
    private String productPurposeName;

    /**
     * A time held as text with no format rule, so comparing or ordering it is up to the caller.
     */
    private String deliveryTime;

    /**
     * Stored next to isSpotGoods with no mapping between them. Setting the flag does not update
     * this name, and setting the name does not update the flag.
     */
    private String isSpotGoodsName;

    /**
     * Paired with isCharge in the same way: the two are never derived from one another, so the
     * caller must set both.
     */
    private String isChargeName;

    private String companyName;

    private String isSpotGoods;

    private String userID;

    private String productPurpose;

    private String customerName;

    private String productName;

    private String emplID;

    private String specs;

    private String companyID;

    /**
     * A quantity kept as a String. An unset value comes back as "", so
     * Integer.parseInt(getRequireNum()) on a fresh bean throws NumberFormatException.
     */
    private String requireNum;

    private String createTime;

    /**
     * Free text with no length limit enforced by the bean.
     */
    private String requireExplain;

    private String isCharge;

    private String id;

    private String emplName;

    private String applyDate;

    private String attachId;

    /**
     * Converts a null field to "" and leaves any other value as is, including whitespace-only
     * strings.
     */
    public String getPicturePath() {
        return this.picturePath == null ? "" : this.picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getServiceAddr() {
        return this.serviceAddr == null ? "" : this.serviceAddr;
    }

    public void setServiceAddr(String serviceAddr) {
        this.serviceAddr = serviceAddr;
    }

    public String getSerialNum() {
        return this.serialNum == null ? "" : this.serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getProductPurposeName() {
        return this.productPurposeName == null ? "" : this.productPurposeName;
    }

    public void setProductPurposeName(String productPurposeName) {
        this.productPurposeName = productPurposeName;
    }

    public String getDeliveryTime() {
        return this.deliveryTime == null ? "" : this.deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getIsSpotGoodsName() {
        return this.isSpotGoodsName == null ? "" : this.isSpotGoodsName;
    }

    public void setIsSpotGoodsName(String isSpotGoodsName) {
        this.isSpotGoodsName = isSpotGoodsName;
    }

    public String getIsChargeName() {
        return this.isChargeName == null ? "" : this.isChargeName;
    }

    public void setIsChargeName(String isChargeName) {
        this.isChargeName = isChargeName;
    }

    public String getCompanyName() {
        return this.companyName == null ? "" : this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIsSpotGoods() {
        return this.isSpotGoods == null ? "" : this.isSpotGoods;
    }

    public void setIsSpotGoods(String isSpotGoods) {
        this.isSpotGoods = isSpotGoods;
    }

    public String getUserID() {
        return this.userID == null ? "" : this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProductPurpose() {
        return this.productPurpose == null ? "" : this.productPurpose;
    }

    public void setProductPurpose(String productPurpose) {
        this.productPurpose = productPurpose;
    }

    public String getCustomerName() {
        return this.customerName == null ? "" : this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProductName() {
        return this.productName == null ? "" : this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEmplID() {
        return this.emplID == null ? "" : this.emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getSpecs() {
        return this.specs == null ? "" : this.specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getCompanyID() {
        return this.companyID == null ? "" : this.companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getRequireNum() {
        return this.requireNum == null ? "" : this.requireNum;
    }

    public void setRequireNum(String requireNum) {
        this.requireNum = requireNum;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRequireExplain() {
        return this.requireExplain == null ? "" : this.requireExplain;
    }

    public void setRequireExplain(String requireExplain) {
        this.requireExplain = requireExplain;
    }

    /**
     * Because this never returns null, getIsCharge().equals(x) cannot throw a
     * NullPointerException, even when the flag was never set.
     */
    public String getIsCharge() {
        return this.isCharge == null ? "" : this.isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return this.emplName == null ? "" : this.emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * The date is text with no format check; an unset value reads as "" rather than a default
     * date.
     */
    public String getApplyDate() {
        return this.applyDate == null ? "" : this.applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Returns "" until setAttachId is called with a non-null value.
     */
    public String getAttachId() {
        return this.attachId == null ? "" : this.attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
}
