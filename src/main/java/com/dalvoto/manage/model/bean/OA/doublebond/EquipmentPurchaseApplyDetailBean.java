/*
 * Holds one equipment purchase application as String fields with paired accessors. Each getter
 * turns a null field into an empty string, and each setter stores its argument untouched, so the
 * bean does no validation, conversion or computation. Quantities, units and prices are all text.
 * subscribeNum and budgetPrice, for example, are never multiplied or checked against each other,
 * so any total must be worked out by the caller.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class EquipmentPurchaseApplyDetailBean implements Serializable {
    private String attachId;
    private String id;
    private String serialNum;
    public String getId() {
        String str = id;
        return str == null ? "" : str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerialNum() {
        String str = serialNum;
        return str == null ? "" : str;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Fields are scattered among the accessors, but their position changes nothing about
     * initialization. Each one starts as null, and its getter reports it as "" until a setter is
     * called.
     */
    private String picturePath;

    public String getPicturePath() {
        String str = picturePath;
        return str == null ? "" : str;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDepartName() {
        String str = departName;
        return str == null ? "" : str;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * This class has a department name with no matching id field, while the entry department below
     * has both an id and a name.
     */
    private String departName;

    private String userID;
    private String emplID;
    private String companyID;
    /**
     * entryDepartID and entryDepartName are set independently. setEntryDepartID leaves the name as
     * it was, so a change of department needs both setters.
     */
    private String entryDepartID;
    private String entryDepartName;
    public String getAttachId() {
        String str = attachId;
        return str == null ? "" : str;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
    private String companyName;
    private String reviewOpinion;
    /**
     * purchaseReason and reviewOpinion are unrelated strings. Filling one never clears or alters
     * the other.
     */
    private String purchaseReason;
    public String getPurchaseReason() {
        String str = purchaseReason;
        return str == null ? "" : str;
    }

    public void setPurchaseReason(String purchaseReason) {
        this.purchaseReason = purchaseReason;
    }

    public String getReviewOpinion() {
        String str = reviewOpinion;
        return str == null ? "" : str;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    public String getEntryDepartID() {
        String str = entryDepartID;
        return str == null ? "" : str;
    }

    public void setEntryDepartID(String entryDepartID) {
        this.entryDepartID = entryDepartID;
    }

    public String getEntryDepartName() {
        String str = entryDepartName;
        return str == null ? "" : str;
    }

    public void setEntryDepartName(String entryDepartName) {
        this.entryDepartName = entryDepartName;
    }

    public String getCompanyName() {
        String str = companyName;
        return str == null ? "" : str;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getUserID() {
        String str = userID;
        return str == null ? "" : str;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getEmplID() {
        String str = emplID;
        return str == null ? "" : str;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }
    public String getBudgetPrice() {
        String str = budgetPrice;
        return str == null ? "" : str;
    }

    public void setBudgetPrice(String budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public String getPlaceAddr() {
        String str = placeAddr;
        return str == null ? "" : str;
    }

    public void setPlaceAddr(String placeAddr) {
        this.placeAddr = placeAddr;
    }

    private String placeAddr;

    /**
     * Text, not a number: "12000" and "12,000.00" are both stored and returned exactly, and no
     * rounding or overflow can occur here.
     */
    private String budgetPrice;


    /**
     * The quantity is kept as text alongside subscribeUnit. With subscribeNum "3" and a unit word
     * set, the bean returns both untouched and never combines them.
     */
    private String subscribeNum;

    private String subscribeUnit;

    private String createTime;

    private String equipmentName;
    public String getCompanyID() {
        String str = companyID;
        return str == null ? "" : str;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
    private String technicalPara;

    /**
     * emplName is not looked up from emplID. Whatever name the caller passes is returned, even if
     * it belongs to someone else.
     */
    private String emplName; //申请人

    public String getEquipmentName() {
        String str = equipmentName;
        return str == null ? "" : str;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getSubscribeNum() {
        String str = subscribeNum;
        return str == null ? "" : str;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public String getCreateTime() {
        String str = createTime;
        return str == null ? "" : str;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubscribeUnit() {
        String str = subscribeUnit;
        return str == null ? "" : str;
    }

    public void setSubscribeUnit(String subscribeUnit) {
        this.subscribeUnit = subscribeUnit;
    }

    public String getEmplName() {
        String str = emplName;
        return str == null ? "" : str;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getTechnicalPara() {
        String str = technicalPara;
        return str == null ? "" : str;
    }
    /**
     * Free text stored as given. A null here reads back as "" through getTechnicalPara.
     */
    public void setTechnicalPara(String technicalPara) {
        this.technicalPara = technicalPara;
    }



}
