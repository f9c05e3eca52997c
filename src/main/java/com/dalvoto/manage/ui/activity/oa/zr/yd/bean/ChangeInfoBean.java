/*
 * Holds one record of an employee's move from an old department and position setup to a new one,
 * as plain String properties with a getter and setter each. Before and after values sit side by
 * side: department, position, grade, rank, sequence and type each have an old and a new ID/name
 * pair, next to applicant, company, creator and attachment details. The class does no parsing,
 * checking or derivation, so every value comes back exactly as it was set. It implements
 * Serializable with no declared version id, so the runtime computes one from the class shape, and
 * changing the field list changes it.
 */
package com.dalvoto.manage.ui.activity.oa.zr.yd.bean;

import java.io.Serializable;

public class ChangeInfoBean implements Serializable{

    /**
     * The four am-prefixed fields form their own group; they are stored separately, and nothing
     * here requires them to be set together or to match the applicant or employee fields.
     */
    private String amDepartTime;
    private String amEmplID;
    private String amEmplName;
    private String amReason;
    /**
     * Applicant department and employee are kept as names only, with no matching ID fields in this
     * class, so they cannot be cross-checked here against departID or userID.
     */
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String companyID;
    private String companyName;
    private String createID;
    /**
     * Creation time and the am depart time are plain Strings; whatever text format the caller
     * stores is returned unchanged, and no ordering or date validation is applied.
     */
    private String createTime;
    /**
     * departID is a separate value from oldDepartID and newDepartID; the class does not copy one
     * into another, so a caller that needs them equal must set each one.
     */
    private String departID;
    private String email;
    private String employeeNO;
    private String id;
    /**
     * idCard and email are ordinary non-transient fields, so they are written out whenever an
     * instance is serialized.
     */
    private String idCard;
    /**
     * Each new-side property is an ID plus a display name held in two independent fields; keeping
     * a pair consistent is up to the caller, because no setter touches its partner.
     */
    private String newDepartID;
    private String newDepartName;
    private String newPosGradeID;
    private String newPosGradeName;
    private String newPosRankID;
    private String newPosRankName;
    private String newPosSequenceID;
    private String newPosSequenceName;
    private String newPosTypeID;
    private String newPosTypeName;
    private String newPositionID;
    private String newPositionName;
    /**
     * The old-side block mirrors the new-side block pair for pair (department, position grade,
     * rank, sequence, type, position), so a before/after view reads the matching getter from each
     * block.
     */
    private String oldDepartID;
    private String oldDepartName;
    private String oldPosGradeID;
    private String oldPosGradeName;
    private String oldPosRankID;
    private String oldPosRankName;
    private String oldPosSequenceID;
    private String oldPosSequenceName;
    private String oldPosTypeID;
    private String oldPosTypeName;
    private String oldPositionID;
    private String oldPositionName;
    private String picturePath;
    private String remark;
    /**
     * Because serialNum is a String, it keeps its exact text: a value such as "007" comes back as
     * "007", not as the number 7.
     */
    private String serialNum;
    private String userID;

    /**
     * Getters return the stored reference directly; every field starts as null because this class
     * sets no defaults, so a getter called before its setter yields null.
     */
    public String getAmDepartTime() {
        return amDepartTime;
    }

    /**
     * Setters store the argument as given, with no trimming or checks; null and empty strings are
     * accepted, and a later call simply overwrites the earlier value.
     */
    public void setAmDepartTime(String amDepartTime) {
        this.amDepartTime = amDepartTime;
    }

    public String getAmEmplID() {
        return amEmplID;
    }

    public void setAmEmplID(String amEmplID) {
        this.amEmplID = amEmplID;
    }

    public String getAmEmplName() {
        return amEmplName;
    }

    public void setAmEmplName(String amEmplName) {
        this.amEmplName = amEmplName;
    }

    public String getAmReason() {
        return amReason;
    }

    public void setAmReason(String amReason) {
        this.amReason = amReason;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNewDepartID() {
        return newDepartID;
    }

    /**
     * Setting only the ID leaves the name stale: after setNewDepartID("12") on a bean whose name
     * was set for "10", getNewDepartName() still returns the name set for "10".
     */
    public void setNewDepartID(String newDepartID) {
        this.newDepartID = newDepartID;
    }

    public String getNewDepartName() {
        return newDepartName;
    }

    public void setNewDepartName(String newDepartName) {
        this.newDepartName = newDepartName;
    }

    public String getNewPosGradeID() {
        return newPosGradeID;
    }

    public void setNewPosGradeID(String newPosGradeID) {
        this.newPosGradeID = newPosGradeID;
    }

    public String getNewPosGradeName() {
        return newPosGradeName;
    }

    public void setNewPosGradeName(String newPosGradeName) {
        this.newPosGradeName = newPosGradeName;
    }

    public String getNewPosRankID() {
        return newPosRankID;
    }

    public void setNewPosRankID(String newPosRankID) {
        this.newPosRankID = newPosRankID;
    }

    public String getNewPosRankName() {
        return newPosRankName;
    }

    public void setNewPosRankName(String newPosRankName) {
        this.newPosRankName = newPosRankName;
    }

    public String getNewPosSequenceID() {
        return newPosSequenceID;
    }

    public void setNewPosSequenceID(String newPosSequenceID) {
        this.newPosSequenceID = newPosSequenceID;
    }

    public String getNewPosSequenceName() {
        return newPosSequenceName;
    }

    public void setNewPosSequenceName(String newPosSequenceName) {
        this.newPosSequenceName = newPosSequenceName;
    }

    public String getNewPosTypeID() {
        return newPosTypeID;
    }

    public void setNewPosTypeID(String newPosTypeID) {
        this.newPosTypeID = newPosTypeID;
    }

    public String getNewPosTypeName() {
        return newPosTypeName;
    }

    public void setNewPosTypeName(String newPosTypeName) {
        this.newPosTypeName = newPosTypeName;
    }

    public String getNewPositionID() {
        return newPositionID;
    }

    public void setNewPositionID(String newPositionID) {
        this.newPositionID = newPositionID;
    }

    public String getNewPositionName() {
        return newPositionName;
    }

    public void setNewPositionName(String newPositionName) {
        this.newPositionName = newPositionName;
    }

    public String getOldDepartID() {
        return oldDepartID;
    }

    public void setOldDepartID(String oldDepartID) {
        this.oldDepartID = oldDepartID;
    }

    public String getOldDepartName() {
        return oldDepartName;
    }

    public void setOldDepartName(String oldDepartName) {
        this.oldDepartName = oldDepartName;
    }

    public String getOldPosGradeID() {
        return oldPosGradeID;
    }

    public void setOldPosGradeID(String oldPosGradeID) {
        this.oldPosGradeID = oldPosGradeID;
    }

    public String getOldPosGradeName() {
        return oldPosGradeName;
    }

    public void setOldPosGradeName(String oldPosGradeName) {
        this.oldPosGradeName = oldPosGradeName;
    }

    public String getOldPosRankID() {
        return oldPosRankID;
    }

    public void setOldPosRankID(String oldPosRankID) {
        this.oldPosRankID = oldPosRankID;
    }

    public String getOldPosRankName() {
        return oldPosRankName;
    }

    public void setOldPosRankName(String oldPosRankName) {
        this.oldPosRankName = oldPosRankName;
    }

    public String getOldPosSequenceID() {
        return oldPosSequenceID;
    }

    public void setOldPosSequenceID(String oldPosSequenceID) {
        this.oldPosSequenceID = oldPosSequenceID;
    }

    public String getOldPosSequenceName() {
        return oldPosSequenceName;
    }

    public void setOldPosSequenceName(String oldPosSequenceName) {
        this.oldPosSequenceName = oldPosSequenceName;
    }

    public String getOldPosTypeID() {
        return oldPosTypeID;
    }

    public void setOldPosTypeID(String oldPosTypeID) {
        this.oldPosTypeID = oldPosTypeID;
    }

    public String getOldPosTypeName() {
        return oldPosTypeName;
    }

    public void setOldPosTypeName(String oldPosTypeName) {
        this.oldPosTypeName = oldPosTypeName;
    }

    public String getOldPositionID() {
        return oldPositionID;
    }

    /**
     * As on the new side, changing oldPositionID alone does not refresh oldPositionName.
     */
    public void setOldPositionID(String oldPositionID) {
        this.oldPositionID = oldPositionID;
    }

    public String getOldPositionName() {
        return oldPositionName;
    }

    public void setOldPositionName(String oldPositionName) {
        this.oldPositionName = oldPositionName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * userID, createID and amEmplID are three unrelated fields here; none is filled from another.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
