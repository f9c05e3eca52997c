/*
 * Describes one performance check together with a nested list of PerforCheckResultScore rows, each
 * carrying a person's scores for that check. Most fields are Strings that read as null until set,
 * and the list is stored and returned as the same reference. getPicturePath is the only accessor
 * that substitutes a default. Many field names repeat those in PerforCheckInfo, but the two
 * classes share no type and nothing here copies between them.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.util.List;

public class PerforCheckInfoWaitList {
    /**
     * Only the camel-case checkId exists here, whereas each PerforCheckResultScore in the list
     * keeps its own ID in a field spelled checkID.
     */
    private String checkId;
    private String checkName;
    private String templateId;
    private String checkTypeId;

    private String startTime;
    private String isApproval;
    private String isSelfEvaluate;
    private String opanRang;
    private String isDelete;
    private String instruction;
    private String state;
    private String remark;
    private String companyId;
    private String createTime;
    private String createID;
    /**
     * pFCount and hidPFR are plain text. Nothing computes them from the list or ties pFCount to
     * list.size(), so whoever fills the bean keeps them consistent.
     */
    private String pFCount;//考核人员总数
    private String endTime;//结束时间
    private String checkTypeName;
    private String templateName;
    private String fqR;
    private String kHState;
    private String khrs;
    /**
     * setList stores the caller's list without copying, and getList returns that same object, so
     * changes made through either reference show up here. The field is null, not an empty list,
     * until setList is called.
     */
    private List<PerforCheckResultScore> list;
    private String hidPFR;//排名
    private String examinationMonth;
    private String picturePath;

    public List<PerforCheckResultScore> getList() {
        return list;
    }

    public void setList(List<PerforCheckResultScore> list) {
        this.list = list;
    }

    public String getHidPFR() {
        return hidPFR;
    }

    public void setHidPFR(String hidPFR) {
        this.hidPFR = hidPFR;
    }

    public String getpFCount() {
        return pFCount;
    }

    public void setpFCount(String pFCount) {
        this.pFCount = pFCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getFqR() {
        return fqR;
    }

    public void setFqR(String fqR) {
        this.fqR = fqR;
    }

    /**
     * getkHState and setkHState form one pair even though the examinationMonth accessors sit
     * between them. The lowercase k after get keeps the derived JavaBeans property name kHState.
     */
    public String getkHState() {
        return kHState;
    }

    public String getExaminationMonth() {
        return examinationMonth;
    }

    public void setExaminationMonth(String examinationMonth) {
        this.examinationMonth = examinationMonth;
    }

    public void setkHState(String kHState) {
        this.kHState = kHState;
    }

    public String getKhrs() {
        return khrs;
    }

    public void setKhrs(String khrs) {
        this.khrs = khrs;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getCheckTypeId() {
        return checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    public String getIsSelfEvaluate() {
        return isSelfEvaluate;
    }

    public void setIsSelfEvaluate(String isSelfEvaluate) {
        this.isSelfEvaluate = isSelfEvaluate;
    }

    public String getOpanRang() {
        return opanRang;
    }

    public void setOpanRang(String opanRang) {
        this.opanRang = opanRang;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    /**
     * Returns "" in place of null, so callers can concatenate or call String methods without a
     * null check. setPicturePath still stores null as given, so after setPicturePath(null) the
     * field is null but this getter returns "".
     */
    public String getPicturePath() {
        return picturePath==null?"":picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
