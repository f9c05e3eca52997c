/*
 * Holds one record of plain String values, each with a matching getter and setter, and implements
 * Serializable so a whole record can be written and read back through Java object serialization.
 * No method computes, checks or converts anything: a setter stores the reference it is given, null
 * included, and the matching getter hands that same reference back. Fields stay null until set,
 * and no call order is required.
 */
package com.dalvoto.manage.ui.activity.oa.zr.organize;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and a record serialized before such a change then fails to
 * deserialize.
 */
public class NewOrganizeInfoBean implements Serializable {
    /**
     * Every field is a String, so numbers, IDs and dates all stay as text; any parsing or
     * formatting belongs to whoever fills or reads the record.
     */
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String authorPersons;
    private String companyID;
    private String companyName;
    private String createID;
    /**
     * createTime and establishTime are free text with no date format fixed here, so the same
     * moment written in two forms compares unequal as strings.
     */
    private String createTime;
    private String establishTime;
    /**
     * id is separate from userID, createID, companyID and departID; none of them is filled from
     * another, so each must be set on its own.
     */
    private String id;
    private String newDepartName;
    private String positionName;
    private String serialNum;
    private String superiorDepartID;
    private String superiorDepartName;
    private String userID;
    private String departLeaderEmplID;//新设部门负责人ID
    private String departLeaderEmplName;//新设部门负责人姓名
    private String mangerLeaderEmplID;//总经理ID
    private String mangerLeaderEmplName;//总经理姓名
    private String departJobDescript;
    /**
     * departID sits beside superiorDepartID, and the class never relates the two, so keeping them
     * consistent is up to the caller.
     */
    private String departID;
    private String mobilePhone;
    private String email;
    private String picturePath;
    private String idCard;
    private String employeeNO;
    private String entryDate;

    /**
     * Accessors follow JavaBeans naming, getX and setX for field x, so tools that map properties
     * by name see the same names as the fields; renaming a field without its accessors breaks that
     * match.
     */
    public String getApplyDepartName() {
        return applyDepartName;
    }

    /**
     * Setters do no trimming, null check or copying; passing an empty string stores an empty
     * string, which differs from the null an unset field returns.
     */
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

    public String getAuthorPersons() {
        return authorPersons;
    }

    public void setAuthorPersons(String authorPersons) {
        this.authorPersons = authorPersons;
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

    public String getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    /**
     * Without equals or hashCode overrides, two records with the same id are still different
     * objects to collections and comparisons.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewDepartName() {
        return newDepartName;
    }

    public void setNewDepartName(String newDepartName) {
        this.newDepartName = newDepartName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSuperiorDepartID() {
        return superiorDepartID;
    }

    public void setSuperiorDepartID(String superiorDepartID) {
        this.superiorDepartID = superiorDepartID;
    }

    public String getSuperiorDepartName() {
        return superiorDepartName;
    }

    public void setSuperiorDepartName(String superiorDepartName) {
        this.superiorDepartName = superiorDepartName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDepartLeaderEmplID() {
        return departLeaderEmplID;
    }

    public void setDepartLeaderEmplID(String departLeaderEmplID) {
        this.departLeaderEmplID = departLeaderEmplID;
    }

    public String getDepartLeaderEmplName() {
        return departLeaderEmplName;
    }

    public void setDepartLeaderEmplName(String departLeaderEmplName) {
        this.departLeaderEmplName = departLeaderEmplName;
    }

    public String getMangerLeaderEmplID() {
        return mangerLeaderEmplID;
    }

    /**
     * The accessor names keep the field's own spelling, so callers must use getMangerLeaderEmplID
     * and setMangerLeaderEmplID exactly.
     */
    public void setMangerLeaderEmplID(String mangerLeaderEmplID) {
        this.mangerLeaderEmplID = mangerLeaderEmplID;
    }

    public String getMangerLeaderEmplName() {
        return mangerLeaderEmplName;
    }

    public void setMangerLeaderEmplName(String mangerLeaderEmplName) {
        this.mangerLeaderEmplName = mangerLeaderEmplName;
    }

    public String getDepartJobDescript() {
        return departJobDescript;
    }

    public void setDepartJobDescript(String departJobDescript) {
        this.departJobDescript = departJobDescript;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    /**
     * Like every setter here it returns nothing, so calls cannot be chained and each field is set
     * in its own statement.
     */
    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
