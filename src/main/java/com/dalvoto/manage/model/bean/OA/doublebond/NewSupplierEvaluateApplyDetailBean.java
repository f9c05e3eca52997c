/*
 * Holds the fields of one supplier evaluation application as plain String properties that other
 * code fills through setters and reads through getters. No field is derived from or checked
 * against another, so values are stored and returned exactly as set. Every getter turns a null
 * field into an empty string, so readers never get null back, even for a property that was never
 * set. Setters store whatever they receive, null included, and the class is Serializable so an
 * instance can be written out whole.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Any mutable String state lives here with no constructor logic, so a new instance starts with
 * every field null and every getter returning "" until the matching setter is called. The sample
 * keys in the block below cover only some of the fields, so fields such as supplierName,
 * supplierAddr, telFax, createTime and companyName are not shown there.
 */
public class NewSupplierEvaluateApplyDetailBean implements Serializable {

    /**
     * companyID : 111
     * attachId : aa
     * professional : 质量体系
     * serialNum : 0002
     * supplierSimpleIntrod : 质量体系
     * quality : 专业技术
     * legalRepresent : 1
     * qualityEmplID : fdff
     * supplierEmplID : asdfed
     * manageIdeaEmplID : manageIdeaEmplID
     * userID : user002
     * linkMan : 1
     * emplName : 测试
     * conclusion : 质量体系
     * picturePath : /pdf/suppliereva.pdf
     * professionalEmplID : sdfdf
     * id : 1
     * manageIdea : 管理层
     * qualitySystemEmplID : 质量体系Id
     * supplyProductType : 1
     * emplID : manageIdeaEmplID
     * departName : 测试部
     */

    private String companyID;
    /**
     * Kept as a String like every other field, so no type or format check happens when it is set.
     */
    private String attachId;
    private String supplierName;
    private String qualitySystemEmplName;
    private String quality;
    private String legalRepresent;
    private String supplierEmplName;
    private String professionalEmplName;
    /**
     * Employee IDs and names are held in separate pairs (professional, quality, supplier,
     * manageIdea, qualitySystem), and nothing here keeps a pair in step: setting the ID leaves the
     * name untouched, and the reverse.
     */
    private String professionalEmplID;
    private String qualityEmplName;
    private String qualityEmplID;
    private String supplierAddr;
    private String supplierEmplID;
    private String manageIdeaEmplID;
    private String userID;
    private String linkMan;
    private String emplName;
    private String conclusion;
    private String picturePath;
    /**
     * A String, not a number, so it holds whatever text the caller sets, and an unset id reads
     * back as "" rather than zero or null.
     */
    private String id;
    private String qualitySystem;

    private String professional;//专业领域 意见
    /**
     * Stored as a String, so a value with leading zeros such as the sample "0002" keeps them,
     * where a numeric field would shorten it to 2.
     */
    private String serialNum;//供应商编码
    private String supplierSimpleIntrod;//供应商简介
    private String manageIdeaEmplName;//管理层意见 公司管理层名字
    private String manageIdea;//管理层意见
    private String qualitySystemEmplID;
    private String supplyProductType;//供应商可提供的的产品 服务
    private String telFax;
    private String emplID;
    private String departName;//部门名称
    /**
     * No date type or parsing is used, so the text is kept in whatever format the caller supplies
     * and is never validated or reformatted.
     */
    private String createTime;
    private String companyName;

    /**
     * Same pattern as every getter below: a null field comes back as "". For example, after
     * setLegalRepresent(null) and after setLegalRepresent("") alike, this returns "", so a caller
     * cannot tell an unset value from an empty one.
     */
    public String getLegalRepresent() {
        return legalRepresent == null ? "" : legalRepresent;
    }

    /**
     * Like every setter in the class, it stores the argument as given, null included; the
     * null-to-empty step happens only on read, so a serialized instance still carries the null.
     */
    public void setLegalRepresent(String legalRepresent) {
        this.legalRepresent = legalRepresent;
    }

    public String getProfessionalEmplID() {
        return professionalEmplID == null ? "" : professionalEmplID;
    }

    public void setProfessionalEmplID(String professionalEmplID) {
        this.professionalEmplID = professionalEmplID;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getQualityEmplName() {
        return qualityEmplName == null ? "" : qualityEmplName;
    }

    public void setQualityEmplName(String qualityEmplName) {
        this.qualityEmplName = qualityEmplName;
    }

    public String getSupplierAddr() {
        return supplierAddr == null ? "" : supplierAddr;
    }

    public void setSupplierAddr(String supplierAddr) {
        this.supplierAddr = supplierAddr;
    }

    public String getSupplierEmplID() {
        return supplierEmplID == null ? "" : supplierEmplID;
    }

    public void setSupplierEmplID(String supplierEmplID) {
        this.supplierEmplID = supplierEmplID;
    }

    public String getManageIdeaEmplID() {
        return manageIdeaEmplID == null ? "" : manageIdeaEmplID;
    }

    public void setManageIdeaEmplID(String manageIdeaEmplID) {
        this.manageIdeaEmplID = manageIdeaEmplID;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLinkMan() {
        return linkMan == null ? "" : linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getProfessional() {
        return professional == null ? "" : professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getConclusion() {
        return conclusion == null ? "" : conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Returns "" for an unset company, so a caller that needs to detect a missing value has to
     * test for emptiness, not for null.
     */
    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getProfessionalEmplName() {
        return professionalEmplName == null ? "" : professionalEmplName;
    }

    public void setProfessionalEmplName(String professionalEmplName) {
        this.professionalEmplName = professionalEmplName;
    }

    public String getQualityEmplID() {
        return qualityEmplID == null ? "" : qualityEmplID;
    }

    public void setQualityEmplID(String qualityEmplID) {
        this.qualityEmplID = qualityEmplID;
    }

    public String getQualitySystem() {
        return qualitySystem == null ? "" : qualitySystem;
    }

    public void setQualitySystem(String qualitySystem) {
        this.qualitySystem = qualitySystem;
    }

    public String getManageIdea() {
        return manageIdea == null ? "" : manageIdea;
    }

    public void setManageIdea(String manageIdea) {
        this.manageIdea = manageIdea;
    }

    /**
     * A caller checking whether a record already has an id must test getId().isEmpty(), since a
     * null comparison is never true for the value returned here.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQualitySystemEmplID() {
        return qualitySystemEmplID == null ? "" : qualitySystemEmplID;
    }

    public void setQualitySystemEmplID(String qualitySystemEmplID) {
        this.qualitySystemEmplID = qualitySystemEmplID;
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

    public String getSupplierName() {
        return supplierName == null ? "" : supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getQualitySystemEmplName() {
        return qualitySystemEmplName == null ? "" : qualitySystemEmplName;
    }

    public void setQualitySystemEmplName(String qualitySystemEmplName) {
        this.qualitySystemEmplName = qualitySystemEmplName;
    }

    /**
     * Returns the serial number as stored, leading zeros intact, or "" if none was set.
     */
    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSupplyProductType() {
        return supplyProductType == null ? "" : supplyProductType;
    }

    public void setSupplyProductType(String supplyProductType) {
        this.supplyProductType = supplyProductType;
    }

    public String getManageIdeaEmplName() {
        return manageIdeaEmplName == null ? "" : manageIdeaEmplName;
    }

    public void setManageIdeaEmplName(String manageIdeaEmplName) {
        this.manageIdeaEmplName = manageIdeaEmplName;
    }

    public String getSupplierSimpleIntrod() {
        return supplierSimpleIntrod == null ? "" : supplierSimpleIntrod;
    }

    public void setSupplierSimpleIntrod(String supplierSimpleIntrod) {
        this.supplierSimpleIntrod = supplierSimpleIntrod;
    }

    public String getQuality() {
        return quality == null ? "" : quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Separate from the per-role emplID fields above; setting it does not fill any of them, and
     * none of them fill it.
     */
    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    /**
     * Phone and fax share this single String field, so the class does no splitting or checking of
     * the number.
     */
    public String getTelFax() {
        return telFax == null ? "" : telFax;
    }

    public void setTelFax(String telFax) {
        this.telFax = telFax;
    }

    public String getSupplierEmplName() {
        return supplierEmplName == null ? "" : supplierEmplName;
    }

    public void setSupplierEmplName(String supplierEmplName) {
        this.supplierEmplName = supplierEmplName;
    }

    /**
     * Returns the creation time as stored text, or "" if the setter was never called with a
     * non-null value.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * Accepts any String, including text that is not a date, because nothing in the class reads or
     * compares this value.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
