/*
 * Holds one honor-certificate record as String fields. Each field is read through a getter that
 * returns an empty string when the field is null, and written through a plain setter. Nothing is
 * computed, and no call order is required. Being Serializable, an instance can be written with
 * Java serialization.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

/**
 * No explicit constructor, so every field starts null. Because every getter maps null to an empty
 * string, no getter here ever returns null.
 */
public class HonorCertificateDetialBean implements Serializable{

    private String id;
    private String employeeName; //员工姓名
    private String certName;
    private String employeeID;
    private String buildDate;
    private String remark;
    private String certType;
    private String certExplain;
    private String createName;
    private String createID;
    /**
     * Raw audit flag, kept apart from isAuditName. No code keeps the two consistent.
     */
    private String isAudit;
    private String isAuditName;
    private String picturePath; //图片地址
    private String createTime;
    private String issuingAuthority;
    private String companyID;
    /**
     * Returned by getAttachId as an empty string when never set.
     */
    private String attachId;

    /** 图片地址 */
    public String getPicturePath() {
        // A missing path comes back as an empty string, so callers should test for an empty string
        // rather than for null.
        return picturePath==null?"":picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }


    public String getEmployeeName() {
        return employeeName==null?"":employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getCertType() {
        return certType==null?"":certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getIsAuditName() {
        return isAuditName == null ? "" : isAuditName;
    }

    public void setIsAuditName(String isAuditName) {
        this.isAuditName = isAuditName;
    }

    public String getIsAudit() {
        // Returns an empty string when unset, which callers cannot tell apart from a flag set to
        // an empty string.
        return isAudit==null?"":isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getEmployeeID() {
        return employeeID==null?"":employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBuildDate() {
        return buildDate==null?"":buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getCertExplain() {
        return certExplain==null?"":certExplain;
    }

    public void setCertExplain(String certExplain) {
        this.certExplain = certExplain;
    }

    public String getIssuingAuthority() {
        return issuingAuthority==null?"":issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getCompanyID() {
        return companyID==null?"":companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCertName() {
        return certName==null?"":certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCreateID() {
        return createID==null?"":createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getId() {
        // An id that was never set returns an empty string, so a null check on the result never
        // fires; presence has to be tested with an emptiness check.
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId==null?"":attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCreateName() {
        return createName==null?"":createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }
}
