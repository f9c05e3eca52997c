/*
 * Keeps a post grade change record as flat text, pairing a current and a requested value for
 * position, sequence, grade, rank, type and "other". It also holds form, applicant, department and
 * workflow fields, with a getter and setter for every field and no other logic. It has no
 * candidate, picture or attachment fields and no name fields for the sequence, grade, rank or type
 * IDs. Copying between it and NewPostGradeUpdateBean must therefore be done field by field. All
 * fields are Strings that start as null, and every one is serialized.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean;

import java.io.Serializable;

/**
 * Java serialization computes this class's version from its members because none is declared, so
 * changing a field breaks reading of earlier bytes. Equality is the inherited identity check.
 */
public class PostGradeBean implements Serializable {
    private String graduateSchool;
    /**
     * The old and new fields come in six pairs: sequence, grade, rank and type IDs, position ID,
     * and other. Nothing compares a pair, so identical old and new values are accepted.
     */
    private String oldPosSequenceID;
    private String education;
    private String oldPosGradeID;
    private String companyName;
    private String remark;
    /**
     * userID, createID, applyUserID and emplID are separate strings; nothing here links them or
     * keeps any two equal.
     */
    private String userID;
    /**
     * probationPeriod and workYears hold numbers as text. The reader must parse them, and
     * Integer.parseInt on null or "" throws NumberFormatException.
     */
    private String probationPeriod;
    /**
     * sortOutText and sortOut are set independently; neither is derived from the other.
     */
    private String sortOutText;
    private String oldPosRankID;
    /**
     * newPositionID and oldPositionID are IDs only; this class holds no position name to display
     * alongside them.
     */
    private String newPositionID;
    private String newPosTypeID;
    private String companyID;
    /**
     * emplDepartID pairs with emplDepartName, and departID with applyDepartName. Each side is set
     * through its own setter, and nothing keeps them consistent.
     */
    private String emplDepartID;
    private String createID;
    private String formName;
    private String id;
    private String emplName;
    /**
     * applyTime, entryDate and createTime are stored as given. String comparison matches time
     * order only when all values share one fixed-width layout.
     */
    private String applyTime;
    private String oldOther;
    private String newPosSequenceID;
    private String newPosGradeID;
    private String workYears;
    private String applyFormID;
    /**
     * formType, formName, applyFormID and serialNum are independent strings with no enforced
     * format or allowed values.
     */
    private String formType;
    private String serialNum;
    private String entryDate;
    private String newOther;
    /**
     * applyState accepts any text, including null.
     */
    private String applyState;
    private String emplPositionID;
    private String applyUserID;
    /**
     * The text is stored unchanged, with no check that it forms a valid address.
     */
    private String url;
    private String emplID;
    private String oldPositionID;
    private String applyEmplName;
    private String emplDepartName;
    private String createTime;
    private String applyDepartName;
    private String departID;
    private String oldPosTypeID;
    /**
     * Age is text: "30" parses to 30, while null or "" makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String age;


    /**
     * Each getter hands back the stored String reference; String is immutable, so the bean cannot
     * be changed through it.
     */
    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    /**
     * Each setter assigns its argument directly, overwriting the old value without trimming,
     * validation or a null check.
     */
    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getSortOut() {
        return sortOut;
    }

    public void setSortOut(String sortOut) {
        this.sortOut = sortOut;
    }

    private String sortOut;//流程来源

    /**
     * This field is declared after its accessors, which is harmless because field visibility does
     * not depend on position in the class body.
     */
    private String insWorkFlowID;
    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getOldPosSequenceID() {
        return oldPosSequenceID;
    }

    public void setOldPosSequenceID(String oldPosSequenceID) {
        this.oldPosSequenceID = oldPosSequenceID;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOldPosGradeID() {
        return oldPosGradeID;
    }

    public void setOldPosGradeID(String oldPosGradeID) {
        this.oldPosGradeID = oldPosGradeID;
    }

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

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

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

    public String getOldPosRankID() {
        return oldPosRankID;
    }

    public void setOldPosRankID(String oldPosRankID) {
        this.oldPosRankID = oldPosRankID;
    }

    public String getNewPositionID() {
        return newPositionID;
    }

    public void setNewPositionID(String newPositionID) {
        this.newPositionID = newPositionID;
    }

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

    public String getEmplDepartID() {
        return emplDepartID;
    }

    public void setEmplDepartID(String emplDepartID) {
        this.emplDepartID = emplDepartID;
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

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getOldOther() {
        return oldOther;
    }

    public void setOldOther(String oldOther) {
        this.oldOther = oldOther;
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

    public String getNewOther() {
        return newOther;
    }

    public void setNewOther(String newOther) {
        this.newOther = newOther;
    }

    /**
     * This count is a String: "3" reads back as "3", so a caller needing the number must parse it
     * and handle null.
     */
    private String  hasNodesCount;//任务节点数
    /**
     * This field pairs with oldPosRankID above. The two are written separately, and no rule ties
     * the new rank to the old one.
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

    public String getEmplPositionID() {
        return emplPositionID;
    }

    public void setEmplPositionID(String emplPositionID) {
        this.emplPositionID = emplPositionID;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getOldPositionID() {
        return oldPositionID;
    }

    public void setOldPositionID(String oldPositionID) {
        this.oldPositionID = oldPositionID;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getEmplDepartName() {
        return emplDepartName;
    }

    public void setEmplDepartName(String emplDepartName) {
        this.emplDepartName = emplDepartName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getOldPosTypeID() {
        return oldPosTypeID;
    }

    public void setOldPosTypeID(String oldPosTypeID) {
        this.oldPosTypeID = oldPosTypeID;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
