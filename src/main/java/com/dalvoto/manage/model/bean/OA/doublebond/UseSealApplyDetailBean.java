/*
 * Represents one seal-use application: the seal type, the company it belongs to, the file type it
 * is used on, the reason, the seal manager, and the applicant's department and company. Each value
 * is a String stored exactly as passed to its setter, and each getter returns an empty string in
 * place of null. No field is computed from another, so each code, ID and display-name pair must be
 * set by the caller.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * With only the default constructor, all twenty-four fields begin null and read back as "" until
 * set.
 */
public class UseSealApplyDetailBean implements Serializable {

    private String sealManageEmplName;// 用章管理员名称
    private String companyName;// 公司名称
    private String belongCompanyName;// 所属公司名称
    private String sealType;// 印章类型
    /**
     * Kept apart from companyID, with its own name field belongCompanyName; the class does not
     * require the two IDs to match or link either ID to its name.
     */
    private String belongCompany;// 所属公司
    private String userID;// 用户ID
    private String emplID;// 提交人ID
    private String companyID;// 公司ID
    private String sealRecord;// 印章备案
    private String createTime;// 创建日期
    private String fileTypeName;// 文件类型名称
    private String departID;//部门ID
    private String id;// 主键ID
    private String emplName;// 姓名
    private String applyDate;// 申请日期
    private String attachId;// 附件ID
    /**
     * Set independently of sealManageEmplName, so updating the ID leaves the stored name as it
     * was.
     */
    private String sealManageEmplID;// 用章管理员ID
    /**
     * fileType, sealType and sealRecord each have a matching ...Name field, and the bean only
     * stores both sides without looking one up from the other.
     */
    private String fileType;// 印章使用文件类型
    private String useSealReason;// 用章事由
    private String departName;// 部门名称
    private String sealTypeName;//印章类型名
    private String sealRecordName;//印章备案名
    private String serialNum;//流水号
    private String picturePath;//图片路径

    public String getPicturePath() {
        // Returns "" for a null path, so a caller checking whether a picture is attached should
        // test for an empty string, not for null.
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSealTypeName() {
        return sealTypeName == null ? "" : sealTypeName;
    }

    public void setSealTypeName(String sealTypeName) {
        this.sealTypeName = sealTypeName;
    }

    public String getSealRecordName() {
        return sealRecordName == null ? "" : sealRecordName;
    }

    public void setSealRecordName(String sealRecordName) {
        this.sealRecordName = sealRecordName;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSealManageEmplName() {
        return sealManageEmplName == null ? "" : sealManageEmplName;
    }

    public void setSealManageEmplName(String sealManageEmplName) {
        this.sealManageEmplName = sealManageEmplName;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBelongCompanyName() {
        return belongCompanyName == null ? "" : belongCompanyName;
    }

    public void setBelongCompanyName(String belongCompanyName) {
        this.belongCompanyName = belongCompanyName;
    }

    public String getSealType() {
        return sealType == null ? "" : sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getBelongCompany() {
        return belongCompany == null ? "" : belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getSealRecord() {
        return sealRecord == null ? "" : sealRecord;
    }

    public void setSealRecord(String sealRecord) {
        this.sealRecord = sealRecord;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFileTypeName() {
        return fileTypeName == null ? "" : fileTypeName;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public String getDepartID() {
        return departID == null ? "" : departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getApplyDate() {
        return applyDate == null ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getSealManageEmplID() {
        return sealManageEmplID == null ? "" : sealManageEmplID;
    }

    public void setSealManageEmplID(String sealManageEmplID) {
        this.sealManageEmplID = sealManageEmplID;
    }

    public String getFileType() {
        return fileType == null ? "" : fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUseSealReason() {
        return useSealReason == null ? "" : useSealReason;
    }

    public void setUseSealReason(String useSealReason) {
        this.useSealReason = useSealReason;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
