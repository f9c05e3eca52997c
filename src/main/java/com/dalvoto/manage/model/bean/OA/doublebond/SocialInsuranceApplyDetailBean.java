/*
 * Holds the details of a social insurance application as String properties with matching getters
 * and setters. Setters store their argument unchanged, and each getter returns "" in place of
 * null, so readers never need a null check. No field is validated or derived from another. Being
 * Serializable with no declared serialVersionUID, the class gets a computed one, so changing its
 * fields breaks the reading of earlier serialized copies.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class SocialInsuranceApplyDetailBean  implements Serializable {

    private String picturePath;

    private String serialNum;

    /**
     * Stored as free text; the bean checks neither its length nor its characters.
     */
    private String idCard;

    private String companyName;

    /**
     * Paired with sexName. The two are set separately and never kept in step by the class, so
     * callers must set both.
     */
    private String sex;

    private String sexName;

    private String userID;

    private String emplID;

    /**
     * A number held as text. Parsing is left to the caller, and an unset value reads as "", which
     * fails numeric parsing.
     */
    private String payBase;

    private String companyID;

    /**
     * Month and year are separate strings that the bean never combines or range-checks, so a month
     * of "13" is accepted and returned unchanged.
     */
    private String payMonth;

    private String createTime;

    private String payYear;

    private String departID;

    private String id;

    private String position;

    private String emplName;

    private String attachId;

    private String departName;
    /**
     * The getters on this bean share one rule: null becomes "". After setPicturePath(null), this
     * returns "".
     */
    public String getPicturePath() {
        return this.picturePath == null ? "" : this.picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        return this.serialNum == null ? "" : this.serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getIdCard() {
        return this.idCard == null ? "" : this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCompanyName() {
        return this.companyName == null ? "" : this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSex() {
        return this.sex == null ? "" : this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexName() {
        return this.sexName == null ? "" : this.sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getUserID() {
        return this.userID == null ? "" : this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return this.emplID == null ? "" : this.emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getPayBase() {
        return this.payBase == null ? "" : this.payBase;
    }

    public void setPayBase(String payBase) {
        this.payBase = payBase;
    }

    public String getCompanyID() {
        return this.companyID == null ? "" : this.companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPayMonth() {
        return this.payMonth == null ? "" : this.payMonth;
    }

    public void setPayMonth(String payMonth) {
        this.payMonth = payMonth;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayYear() {
        return this.payYear == null ? "" : this.payYear;
    }

    public void setPayYear(String payYear) {
        this.payYear = payYear;
    }

    public String getDepartID() {
        return this.departID == null ? "" : this.departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return this.position == null ? "" : this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmplName() {
        return this.emplName == null ? "" : this.emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return this.attachId == null ? "" : this.attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    /**
     * Returns "" until a department name is set. Reading it cannot throw a NullPointerException,
     * even on a new bean.
     */
    public String getDepartName() {
        return this.departName == null ? "" : this.departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
