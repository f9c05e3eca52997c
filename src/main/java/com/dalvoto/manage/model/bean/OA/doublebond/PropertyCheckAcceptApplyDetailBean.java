/*
 * Holds the detail of one item acceptance record as text fields, with a getter and setter for
 * each. It can be serialized through Java's Serializable marker because every field is a String.
 * Values enter through the setters unchanged and leave through the getters, most of which turn
 * null into an empty string. Prices, dates and the parts fields are all stored as text without
 * parsing, so the class keeps no rule linking one field to another, and no call order is needed.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Implements Serializable with no custom serialization code, so default Java serialization writes
 * each String field as it is, including nulls; the empty-string substitution happens only on read,
 * not in the serialized form.
 */
public class PropertyCheckAcceptApplyDetailBean implements Serializable {
    /**
     * 物品类型名称
     */
    private String propertyTypeName;

    /**
     * 总价
     */
    private String totalPrice;

    /**
     * 企业名称
     */
    private String companyName;

    /**
     * 配件数据
     */
    private String parts_Data;

    /**
     * 配件细节
     */
    private String parts_Detail;

    /**
     * 人员ID
     */
    private String userID;

    /**
     * 规格
     */
    private String specs;

    /**
     * 存放地
     */
    private String depositAddr;

    /**
     * 企业ID
     */
    private String companyID;

    /**
     * 处理人ID
     */
    private String dealEmplIID;

    /**
     * 物品名称
     */
    private String caPropertyName;

    /**
     * 配件细节名称
     */
    private String parts_DetailName;

    /**
     * 物品类型
     */
    private String propertyType;

    /**
     * 供应商
     */
    private String supplier;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 物品编号
     */
    private String propertyNum;

    /**
     * ID
     */
    private String id;

    /**
     * 人员
     */
    private String emplName;

    /**
     * 部门名称
     */
    private String departName;

    /**
     * 附件ID
     */
    private String attachId;

    /**
     * 处理人ID
     */
    private String dealEmplID;

    /**
     * 图片地址
     */
    private String picturePath;

    /**
     * 其他信息
     */
    private String otherInfo;

    /**
     * 序列号
     */
    private String serialNum;

    /**
     * 处理人
     */
    private String dealEmplName;

    /**
     * 使用部门ID
     */
    private String useDepartID;

    /**
     * 验收日期
     */
    private String checkAcceptDate;

    /**
     * 配件列表名称
     */
    private String parts_ListName;

    /**
     * 人员ID
     */
    private String emplID;

    /**
     * 使用日期
     */
    private String useDate;

    /**
     * 创建日期
     */
    private String createTime;

    /**
     * 配件清单
     */
    private String parts_List;

    /**
     * 到厂日期
     */
    private String toFactoryDate;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 使用部门名称
     */
    private String useDepartName;

    public String getPropertyTypeName() {
        // Returns "" when propertyTypeName is unset and the stored text otherwise, so display code
        // can skip a null check. The type code in propertyType is kept separately, and this name
        // is not looked up from it.
        return null == propertyTypeName ? "" : propertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        // Stores the value as given, null included, with no trimming or validation, so what a
        // caller sets is exactly what a later serialized copy holds.
        this.propertyTypeName = propertyTypeName;
    }

    public String getTotalPrice() {
        // totalPrice is text, so a value such as "1,200.50" or "abc" is kept unchanged. Nothing
        // here derives it from a quantity or unit price, and a caller that sums prices must parse
        // it and handle "" for an unset value.
        return null == totalPrice ? "" : totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCompanyName() {
        return null == companyName ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getParts_Data() {
        // parts_Data, parts_Detail and parts_List each hold a single String rather than a
        // collection, and this class does not interpret any structure inside them.
        return null == parts_Data ? "" : parts_Data;
    }

    public void setParts_Data(String parts_Data) {
        this.parts_Data = parts_Data;
    }

    public String getParts_Detail() {
        return null == parts_Detail ? "" : parts_Detail;
    }

    public void setParts_Detail(String parts_Detail) {
        this.parts_Detail = parts_Detail;
    }

    public String getUserID() {
        return null == userID ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSpecs() {
        return null == specs ? "" : specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getDepositAddr() {
        return null == depositAddr ? "" : depositAddr;
    }

    public void setDepositAddr(String depositAddr) {
        this.depositAddr = depositAddr;
    }

    public String getCompanyID() {
        return null == companyID ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * dealEmplIID and dealEmplID are two separate fields with separate accessors; setting one
     * leaves the other unchanged, so a caller must set and read the one its data source fills.
     */
    public String getDealEmplIID() {
        return null == dealEmplIID ? "" : dealEmplIID;
    }

    public void setDealEmplIID(String dealEmplIID) {
        this.dealEmplIID = dealEmplIID;
    }

    public String getCaPropertyName() {
        return null == caPropertyName ? "" : caPropertyName;
    }

    public void setCaPropertyName(String caPropertyName) {
        this.caPropertyName = caPropertyName;
    }

    public String getParts_DetailName() {
        return null == parts_DetailName ? "" : parts_DetailName;
    }

    public void setParts_DetailName(String parts_DetailName) {
        this.parts_DetailName = parts_DetailName;
    }

    public String getPropertyType() {
        return null == propertyType ? "" : propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getSupplier() {
        return null == supplier ? "" : supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getContractName() {
        return null == contractName ? "" : contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getPropertyNum() {
        return null == propertyNum ? "" : propertyNum;
    }

    public void setPropertyNum(String propertyNum) {
        this.propertyNum = propertyNum;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return null == emplName ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getAttachId() {
        return null == attachId ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getDealEmplID() {
        return null == dealEmplID ? "" : dealEmplID;
    }

    public void setDealEmplID(String dealEmplID) {
        this.dealEmplID = dealEmplID;
    }

    public String getPicturePath() {
        return null == picturePath ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getOtherInfo() {
        return null == otherInfo ? "" : otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * The serial number is text, so leading zeros such as "007" are kept, which a numeric type
     * would drop.
     */
    public String getSerialNum() {
        return null == serialNum ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getDealEmplName() {
        return null == dealEmplName ? "" : dealEmplName;
    }

    public void setDealEmplName(String dealEmplName) {
        this.dealEmplName = dealEmplName;
    }

    public String getUseDepartID() {
        return null == useDepartID ? "" : useDepartID;
    }

    public void setUseDepartID(String useDepartID) {
        this.useDepartID = useDepartID;
    }

    public String getCheckAcceptDate() {
        // The acceptance date is returned as stored text or "". It is not compared with
        // toFactoryDate or useDate, so no ordering among these dates is enforced.
        return null == checkAcceptDate ? "" : checkAcceptDate;
    }

    public void setCheckAcceptDate(String checkAcceptDate) {
        this.checkAcceptDate = checkAcceptDate;
    }

    public String getParts_ListName() {
        return null == parts_ListName ? "" : parts_ListName;
    }

    public void setParts_ListName(String parts_ListName) {
        this.parts_ListName = parts_ListName;
    }

    public String getEmplID() {
        return null == emplID ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getUseDate() {
        return null == useDate ? "" : useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    /**
     * The creation time is whatever string was set; the class does not fill it in, so it reads as
     * "" until a caller sets it.
     */
    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getParts_List() {
        // The parts list text comes back as "" when unset; its display name in parts_ListName is a
        // separate field and is not kept in step with it.
        return null == parts_List ? "" : parts_List;
    }

    public void setParts_List(String parts_List) {
        this.parts_List = parts_List;
    }

    public String getToFactoryDate() {
        return null == toFactoryDate ? "" : toFactoryDate;
    }

    public void setToFactoryDate(String toFactoryDate) {
        this.toFactoryDate = toFactoryDate;
    }

    public String getProjectName() {
        return null == projectName ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUseDepartName() {
        return null == useDepartName ? "" : useDepartName;
    }

    /**
     * useDepartID and useDepartName are set independently, so changing the using department means
     * calling both setters.
     */
    public void setUseDepartName(String useDepartName) {
        this.useDepartName = useDepartName;
    }
}
