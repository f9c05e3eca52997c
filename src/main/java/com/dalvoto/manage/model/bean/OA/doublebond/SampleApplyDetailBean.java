/*
 * Holds one sample application record as string fields, with a getter and a setter for each.
 * Setters store values unchanged, and every getter returns an empty string in place of null, so a
 * freshly built instance reads as all empty strings. Quantities and dates such as num, deliverDate
 * and complateTime are plain text with no parsing or checks, and the class implements
 * Serializable.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class SampleApplyDetailBean implements Serializable {

    private String picturePath;
    private String serialNum;
    private String companyName;
    /**
     * departName and departID are set independently, and nothing here keeps them consistent.
     */
    private String departName;
    /**
     * A quantity held as text that reads as "" when unset, so parsing it as a number must handle
     * the empty case first.
     */
    private String num;
    private String userID;
    /**
     * productName and productNo are unrelated fields as far as this class goes; setting one never
     * fills in the other.
     */
    private String productName;
    private String supplyfactory;
    private String emplID;
    private String companyID;
    private String complateTime;
    private String createTime;
    private String testContent;
    private String deliverDate;
    private String id;
    private String emplName;
    private String attachId;
    private String productNo;
    private String departID;

    /**
     * Returns "" for a never-set or null path, so callers need no null check.
     */
    public String getPicturePath() {
        if (picturePath == null) {
            return "";
        } else
            return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        if (serialNum == null) {
            return "";
        } else
            return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCompanyName() {
        if (companyName == null) {
            return "";
        } else
            return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNum() {
        if (num == null) {
            return "";
        } else
            return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUserID() {
        if (userID == null) {
            return "";
        } else
            return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProductName() {
        if (productName == null) {
            return "";
        } else
            return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSupplyfactory() {
        if (supplyfactory == null) {
            return "";
        } else
            return supplyfactory;
    }

    public void setSupplyfactory(String supplyfactory) {
        this.supplyfactory = supplyfactory;
    }

    public String getEmplID() {
        if (emplID == null) {
            return "";
        } else
            return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        if (companyID == null) {
            return "";
        } else
            return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * complateTime and deliverDate are opaque strings; no order between them or against createTime
     * is checked.
     */
    public String getComplateTime() {
        if (complateTime == null) {
            return "";
        } else
            return complateTime;
    }

    public void setComplateTime(String complateTime) {
        this.complateTime = complateTime;
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        } else
            return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTestContent() {
        if (testContent == null) {
            return "";
        } else
            return testContent;
    }

    public void setTestContent(String testContent) {
        this.testContent = testContent;
    }

    public String getDeliverDate() {
        if (deliverDate == null) {
            return "";
        } else
            return deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public String getId() {
        if (id == null) {
            return "";
        } else
            return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        if (emplName == null) {
            return "";
        } else
            return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        if (attachId == null) {
            return "";
        } else
            return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getProductNo() {
        if (productNo == null) {
            return "";
        } else
            return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    /**
     * Unlike the same getter in the reimbursement and contract review beans, this one falls back
     * to "" when departName is null.
     */
    public String getDepartName() {
        if (departName == null) {
            return "";
        } else
            return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartID() {
        if (departID == null) {
            return "";
        } else
            return departID;
    }

    /**
     * Stores the value unchanged, null included; getDepartID then reads it as "".
     */
    public void setDepartID(String departID) {
        this.departID = departID;
    }
}
