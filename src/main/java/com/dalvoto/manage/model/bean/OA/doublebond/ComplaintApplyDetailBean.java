/*
 * Carries one complaint application as plain String fields, with one setter and one getter per
 * field. Getters substitute an empty string for a null field, setters keep whatever they receive,
 * including null, and no method validates or derives a value. Code-and-description pairs such as
 * complaintType with complaintTypeName sit side by side. They stay in step only if whoever fills
 * the bean sets both.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Serializing writes the raw fields, so a field left null stays null after a round trip and still
 * reads as "" through its getter.
 */
public class ComplaintApplyDetailBean implements Serializable {
    private String id;
    private String emplID;
    private String userID;
    private String companyID;
    private String companyName;

    private String serialNum;//申诉单号
    private String picturePath;
    private String attachId;

    /**
     * opinion and examineReason are separate fields. Setting one never touches the other, and
     * either may be empty while the other is filled.
     */
    private String opinion;//意见
    private String complaintTypeName;//申诉类型描述
    private String complaintType;//申诉类型

    private String examineReason;//审核结果

    private String complaintContent;//申诉内容

    /**
     * Stored as text, so leading zeros and separators in a phone number survive. No format or
     * length check is made.
     */
    private String tel;//申诉人电话

    /**
     * No date parsing takes place, so any format or non-date string is accepted and returned
     * unchanged.
     */
    private String produceDate;//生产日期

    private String specs;//规格

    private String productName;

    private String customerName;//客户名称

    /**
     * batchNum, specs and produceDate are independent strings. The bean does not check that they
     * describe the same product.
     */
    private String batchNum;//批次号

    private String applyDate;	//申请日期

    private String createTime;

    private String emplName; //申诉人名称

    public String getPicturePath() {
        // A null picture path comes back as "". A caller testing for a missing picture should
        // therefore check for an empty string, not null.
        String str = picturePath;
        return str == null ? "" : str;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        String str = serialNum;
        return str == null ? "" : str;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
    public String getCompanyName() {
        String str = companyName;
        return str == null ? "" : str;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getComplaintContent() {
        String str = complaintContent;
        return str == null ? "" : str;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }
    public String getBatchNum() {
        String str = batchNum;
        return str == null ? "" : str;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    /**
     * userID and emplID are distinct fields, and no link between them is enforced here.
     */
    public void setUserID(String userID) { this.userID = userID; }

    public String getUserID() {
        String str = userID;
        return str == null ? "" : str;
    }

    public String getCustomerName() {
        String str = customerName;
        return str == null ? "" : str;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getProductName() {
        String str = productName;
        return str == null ? "" : str;
    }

    public void setProductName(String productName) { this.productName = productName; }
    public String getOpinion() {
        String str = opinion;
        return str == null ? "" : str;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
    public String getComplaintTypeName() {
        String str = complaintTypeName;
        return str == null ? "" : str;
    }

    public void setComplaintTypeName(String complaintTypeName) {
        this.complaintTypeName = complaintTypeName;
    }
    public String getEmplID() {
        String str = emplID;
        return str == null ? "" : str;
    }
    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }
    public String getSpecs() {
        String str = specs;
        return str == null ? "" : str;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getProduceDate() {
        String str = produceDate;
        return str == null ? "" : str;
    }
    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getCompanyID() {
        String str = companyID;
        return str == null ? "" : str;
    }
    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }




    public String getExamineReason() {
        String str = examineReason;
        return str == null ? "" : str;
    }

    public void setExamineReason(String examineReason) {
        this.examineReason = examineReason;
    }

    public String getCreateTime() {
        String str = createTime;
        return str == null ? "" : str;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComplaintType() {
        String str = complaintType;
        return str == null ? "" : str;
    }

    /**
     * Changing the type code does not refresh complaintTypeName. Set both to keep the description
     * in step.
     */
    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getTel() {
        String str = tel;
        return str == null ? "" : str;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getId() {
        String str = id;
        return str == null ? "" : str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        String str = emplName;
        return str == null ? "" : str;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }
    public String getApplyDate() {
        String str = applyDate;
        return str == null ? "" : str;
    }
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
    public String getAttachId() {
        String str = attachId;
        return str == null ? "" : str;
    }
    /**
     * A null attachId and an explicitly empty one read back identically as "".
     */
    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

}
