/*
 * Keeps one post grade change form as flat text, with a getter and setter for every field and no
 * other logic. Every field is a String, including ones that carry counts, ages, periods or times.
 * The bean therefore stores whatever text it is given, and any parsing or checking is left to the
 * code that reads it. Fields start as null and stay null until their setter runs, and no setter
 * rejects null or empty input. Instances are Serializable, and every field is written because none
 * is transient or static.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Adding, removing or retyping a field changes that value, and bytes written before the change no
 * longer read back. equals and hashCode are not overridden, so two instances holding identical
 * text compare unequal and hash apart in sets and maps.
 */
public class NewPostGradeUpdateBean implements Serializable {
    /**
     * picturePath and attachId are separate strings: setting one leaves the other unchanged, and
     * nothing here checks that either points at anything.
     */
    private String picturePath;
    private String attachId;
    /**
     * candidatePositionName and candidatePositionID are stored independently, so a caller that
     * changes one must also set the other or the two will disagree.
     */
    private String candidatePositionName;
    private String graduateSchool;
    private String companyName;
    /**
     * probationPeriod and workYears are text, not numbers. A value such as "6" must be parsed by
     * the reader, and Integer.parseInt on null or "" throws NumberFormatException.
     */
    private String probationPeriod;
    /**
     * sortOutText and sortOut are two independent fields; neither setter derives or updates the
     * other.
     */
    private String sortOutText;
    /**
     * companyID and companyName are set through separate setters, and nothing keeps them
     * consistent.
     */
    private String companyID;
    private String createID;
    private String formName;
    private String id;
    /**
     * applyTime, entryDate and createTime are plain text with no enforced format. Comparing them
     * as strings orders them by character, which matches time order only when every value uses the
     * same fixed-width layout.
     */
    private String applyTime;
    private String candidateID;
    private String newPosSequenceID;
    private String newPosGradeID;
    private String workYears;
    private String applyFormID;
    private String candidatePositionID;
    private String serialNum;
    private String entryDate;
    private String newPosSequenceName;
    private String newOther;
    /**
     * applyState accepts any string, including null; no set of allowed values is enforced.
     */
    private String applyState;

    /**
     * Each getter returns the stored reference unchanged. Because String is immutable, a caller
     * cannot alter the bean through a returned value.
     */
    public String getPicturePath() {
        return picturePath;
    }

    /**
     * Each setter stores its argument as given, with no trimming, validation or null check, and
     * overwrites the previous value.
     */
    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCandidatePositionName() {
        return candidatePositionName;
    }

    public void setCandidatePositionName(String candidatePositionName) {
        this.candidatePositionName = candidatePositionName;
    }
    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    /**
     * This field sits after its accessors, which has no effect, because Java fields are visible
     * throughout the class body.
     */
    private String insWorkFlowID;
    public String getSortOut() {
        return sortOut;
    }

    public void setSortOut(String sortOut) {
        this.sortOut = sortOut;
    }

    private String sortOut;//流程来源

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    private String education;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
    }

    /**
     * empl and remark are free text with no link to fullName, applyEmplName or any ID field.
     */
    private String empl;
    private String remark;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * userID is held apart from createID and applyUserID; nothing here keeps them equal or says
     * which one a caller should read.
     */
    private String userID;//创建人

    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getSortOutText() {
        return sortOutText;
    }

    public void setSortOutText(String sortOutText) {
        this.sortOutText = sortOutText;
    }

    /**
     * This field pairs with newPosTypeName further down. Like the other ID and name pairs here,
     * the two are written through separate setters.
     */
    private String  newPosTypeID;//新岗位简称ID
    public String getNewPosTypeID() {
        return newPosTypeID;
    }
    public void setNewPosTypeID(String newPosTypeID) {
        this.newPosTypeID = newPosTypeID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCandidateID() {
        return candidateID;
    }

    public void setCandidateID(String candidateID) {
        this.candidateID = candidateID;
    }

    public String getNewPosSequenceID() {
        return newPosSequenceID;
    }

    public void setNewPosSequenceID(String newPosSequenceID) {
        this.newPosSequenceID = newPosSequenceID;
    }

    public String getNewPosGradeID() {
        return newPosGradeID;
    }

    public void setNewPosGradeID(String newPosGradeID) {
        this.newPosGradeID = newPosGradeID;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    private String formType;//表单类型

    public String getCandidatePositionID() {
        return candidatePositionID;
    }

    public void setCandidatePositionID(String candidatePositionID) {
        this.candidatePositionID = candidatePositionID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getNewPosSequenceName() {
        return newPosSequenceName;
    }

    public void setNewPosSequenceName(String newPosSequenceName) {
        this.newPosSequenceName = newPosSequenceName;
    }

    public String getNewOther() {
        return newOther;
    }

    public void setNewOther(String newOther) {
        this.newOther = newOther;
    }

    /**
     * Although this field holds a count, it is a String: setting "3" reads back as "3", and a
     * caller wanting the number must parse it and handle null.
     */
    private String  hasNodesCount;//任务节点数
    /**
     * This field pairs with newPosRankName, as newPosGradeID does with newPosGradeName and
     * newPosSequenceID with newPosSequenceName. Each pair must be set together by the caller.
     */
    private String  newPosRankID;//新岗位职级等级code

    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getNewPosRankID() {
        return newPosRankID;
    }

    public void setNewPosRankID(String newPosRankID) {
        this.newPosRankID = newPosRankID;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private String fullName;//姓名

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    private String applyUserID;//流程发起人员工ID

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The text is stored unchanged; nothing checks that it is a well-formed address.
     */
    private String  url;//单据审批详情，url对应HTML地址

    public String getNewPosRankName() {
        return newPosRankName;
    }

    public void setNewPosRankName(String newPosRankName) {
        this.newPosRankName = newPosRankName;
    }

    private String newPosRankName;//新岗位职级等级名称

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    private String applyEmplName;//申请人姓名

    public String getCandidateDepartID() {
        return candidateDepartID;
    }

    public void setCandidateDepartID(String candidateDepartID) {
        this.candidateDepartID = candidateDepartID;
    }

    /**
     * This field pairs with candidateDepartName, and departID pairs with applyDepartName. Each ID
     * and name is set independently.
     */
    private String candidateDepartID;//拟调入所属部门ID
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String createTime;//创建时间

    public String getCandidateDepartName() {
        return candidateDepartName;
    }

    public void setCandidateDepartName(String candidateDepartName) {
        this.candidateDepartName = candidateDepartName;
    }

    private String  candidateDepartName;//拟调入所属部门名称
    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    private String applyDepartName;//申请人部门名称
    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    private String departID;//申请人部门ID

    public String getNewPosTypeName() {
        return newPosTypeName;
    }

    public void setNewPosTypeName(String newPosTypeName) {
        this.newPosTypeName = newPosTypeName;
    }

    private String  newPosTypeName;//新岗位简称
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Age is text: a stored "30" gives 30 through Integer.parseInt, while null or "" throws
     * NumberFormatException.
     */
    private String age;//年龄
    public String getNewPosGradeName() {
        return newPosGradeName;
    }

    public void setNewPosGradeName(String newPosGradeName) {
        this.newPosGradeName = newPosGradeName;
    }
    private String newPosGradeName;//新岗位岗位等级
}
