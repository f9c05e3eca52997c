/*
 * Carries one unqualified-product application record. It holds the product and batch, the counts
 * from inspection, the responsible department and person, the handling method, and an approval
 * opinion with its signature type. All values are Strings kept exactly as set, with no conversion
 * or validation. Getters replace a null field with an empty string and setters store the argument
 * unchanged, so readers that go through getters get "" for anything never set.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so all twenty-nine fields start null and are
 * filled one by one through setters.
 */
public class UnqualifiedDeaWithApplyDetailBean implements Serializable {

    private String dutyReason;//责任原因
    /**
     * Paired with ungradedSourceName; the two are set separately and the class never fills one
     * from the other.
     */
    private String ungradedSource;//不合格来源
    private String unitProcesses;//单位内部处理方式
    private String companyName;//所属公司
    private String opinionContent;//审批意见
    private String userID;//用户ID
    /**
     * Separate from emplID, which holds the submitter, and the two may hold the same or different
     * values since nothing here compares them.
     */
    private String dutyEmplID;//负责人ID
    private String companyID;//所属公司ID
    private String opinionTypeName;//签名名称
    private String id;//主键ID
    private String emplName;//姓名
    private String departName;//部门
    private String attachId;//附件ID
    private String goodsName;//不合格产品名称
    private String dutyDepartID;//相关部门ID
    private String picturePath;//图片
    /**
     * inspectionNum, isolateNum and unqualifiedNum are all text and no relation between them is
     * checked. For example, "10", "3" and "12" are accepted together, so whatever fills or reads
     * the bean must validate them.
     */
    private String inspectionNum;//检验数量
    private String serialNum;//流水号
    private String isolateNum;//隔离数量
    private String unqualifiedDesc;//不合格描述
    private String batchNum;//批号
    private String unqualifiedNum;//不合格数量
    private String ungradedSourceName;//来源名称
    /**
     * Paired with opinionTypeName like the other code-and-name fields, so changing the type does
     * not update the name.
     */
    private String opinionType;//签名类型
    private String emplID;//提交人ID
    private String dutyEmplName;//负责人名称
    /**
     * createTime and applyDate are both free-form strings; the bean imposes no date format and
     * does not compare or order them.
     */
    private String createTime;//创建日期
    private String dutyDepartName;//相关部门名
    private String applyDate;//申请日期

    public String getDutyReason() {
        // Every getter in this class uses the same null-to-empty rule, so a null coming from a
        // data source and an explicit empty string look identical to callers.
        return dutyReason == null ? "" : dutyReason;
    }

    public void setDutyReason(String dutyReason) {
        this.dutyReason = dutyReason;
    }

    public String getUngradedSource() {
        return ungradedSource == null ? "" : ungradedSource;
    }

    public void setUngradedSource(String ungradedSource) {
        this.ungradedSource = ungradedSource;
    }

    public String getUnitProcesses() {
        return unitProcesses == null ? "" : unitProcesses;
    }

    public void setUnitProcesses(String unitProcesses) {
        this.unitProcesses = unitProcesses;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOpinionContent() {
        return opinionContent == null ? "" : opinionContent;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDutyEmplID() {
        return dutyEmplID == null ? "" : dutyEmplID;
    }

    public void setDutyEmplID(String dutyEmplID) {
        this.dutyEmplID = dutyEmplID;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getOpinionTypeName() {
        return opinionTypeName == null ? "" : opinionTypeName;
    }

    public void setOpinionTypeName(String opinionTypeName) {
        this.opinionTypeName = opinionTypeName;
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

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDutyDepartID() {
        return dutyDepartID == null ? "" : dutyDepartID;
    }

    public void setDutyDepartID(String dutyDepartID) {
        this.dutyDepartID = dutyDepartID;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getInspectionNum() {
        // Returns "" rather than "0" when unset, so a caller that parses this as a number must
        // handle the empty string before converting.
        return inspectionNum == null ? "" : inspectionNum;
    }

    public void setInspectionNum(String inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getIsolateNum() {
        return isolateNum == null ? "" : isolateNum;
    }

    public void setIsolateNum(String isolateNum) {
        this.isolateNum = isolateNum;
    }

    public String getUnqualifiedDesc() {
        return unqualifiedDesc == null ? "" : unqualifiedDesc;
    }

    public void setUnqualifiedDesc(String unqualifiedDesc) {
        this.unqualifiedDesc = unqualifiedDesc;
    }

    public String getBatchNum() {
        return batchNum == null ? "" : batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getUnqualifiedNum() {
        return unqualifiedNum == null ? "" : unqualifiedNum;
    }

    public void setUnqualifiedNum(String unqualifiedNum) {
        this.unqualifiedNum = unqualifiedNum;
    }

    public String getUngradedSourceName() {
        return ungradedSourceName == null ? "" : ungradedSourceName;
    }

    public void setUngradedSourceName(String ungradedSourceName) {
        this.ungradedSourceName = ungradedSourceName;
    }

    public String getOpinionType() {
        return opinionType == null ? "" : opinionType;
    }

    public void setOpinionType(String opinionType) {
        this.opinionType = opinionType;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getDutyEmplName() {
        return dutyEmplName == null ? "" : dutyEmplName;
    }

    public void setDutyEmplName(String dutyEmplName) {
        this.dutyEmplName = dutyEmplName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDutyDepartName() {
        return dutyDepartName == null ? "" : dutyDepartName;
    }

    public void setDutyDepartName(String dutyDepartName) {
        this.dutyDepartName = dutyDepartName;
    }

    public String getApplyDate() {
        return applyDate == null ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
