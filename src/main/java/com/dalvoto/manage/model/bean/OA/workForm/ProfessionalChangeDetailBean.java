/*
 * Carries one professional-change form record as a serializable bean of string fields: the
 * affected employee and department, two professional name and ID pairs under the q_ and h_
 * prefixes, plus attachment, creator, serial number and remark. Setters store values as given,
 * null included. Every getter turns a null field into an empty string, so readers never receive
 * null but also cannot tell an unset field from one set to "".
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * Des: 专业变动实体对象
 */

public class ProfessionalChangeDetailBean implements Serializable{

    /**
     * Each field starts null and stays null until its setter runs; the null-to-empty mapping
     * happens only on read, and no getter changes the stored value.
     */
    private String deptName;
    private String remark;
    private String changeEmplName;
    private String h_ProfessionalName;
    private String createTime;
    private String serialNum;
    private String userID;
    private String id;
    /**
     * emplDepartID and departID are separate fields with separate accessors, and nothing copies
     * one to the other.
     */
    private String emplDepartID;
    private String departID;
    /**
     * The q_ name and ID are stored independently, as is the h_ pair, so setting q_ProfessionalID
     * does not update q_ProfessionalName.
     */
    private String q_ProfessionalName;
    private String emplID;
    private String h_ProfessionalID;
    private String createID;
    private String q_ProfessionalID;
    /**
     * An unset attachment reads back as "" rather than null.
     */
    private String attachId;
    private String companyID;
    private String emplName;
    private String emplDepartName;
    private String picturePath;//图片地址

    /**
     * For example, after setPicturePath(null), getPicturePath() returns "", and after
     * setPicturePath("a.png") it returns "a.png". Every getter in this class follows the same
     * pattern.
     */
    public String getPicturePath() {
        if(picturePath==null)return "";
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDeptName() {
        if(deptName==null)return "";
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        if(serialNum==null)return "";
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getQ_ProfessionalName() {
        if(q_ProfessionalName==null)return "";
        return q_ProfessionalName;
    }

    public void setQ_ProfessionalName(String q_ProfessionalName) {
        this.q_ProfessionalName = q_ProfessionalName;
    }

    public String getRemark() {
        if(remark==null)return "";
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getH_ProfessionalName() {
        if(h_ProfessionalName==null)return "";
        return h_ProfessionalName;
    }

    public void setH_ProfessionalName(String h_ProfessionalName) {
        this.h_ProfessionalName = h_ProfessionalName;
    }

    public String getUserID() {
        if(userID==null)return "";
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        if(emplID==null)return "";
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    /**
     * changeEmplName and emplName are distinct fields, and each getter returns only its own value.
     */
    public String getChangeEmplName() {
        if(changeEmplName==null)return "";
        return changeEmplName;
    }

    public void setChangeEmplName(String changeEmplName) {
        this.changeEmplName = changeEmplName;
    }

    public String getCompanyID() {
        if(companyID==null)return "";
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEmplDepartName() {
        if(emplDepartName==null)return "";
        return emplDepartName;
    }

    public void setEmplDepartName(String emplDepartName) {
        this.emplDepartName = emplDepartName;
    }

    public String getEmplDepartID() {
        if(emplDepartID==null)return "";
        return emplDepartID;
    }

    public void setEmplDepartID(String emplDepartID) {
        this.emplDepartID = emplDepartID;
    }

    public String getCreateTime() {
        if(createTime==null)return "";
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getH_ProfessionalID() {
        if(h_ProfessionalID==null)return "";
        return h_ProfessionalID;
    }

    public void setH_ProfessionalID(String h_ProfessionalID) {
        this.h_ProfessionalID = h_ProfessionalID;
    }

    public String getCreateID() {
        if(createID==null)return "";
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getDepartID() {
        if(departID==null)return "";
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    /**
     * An unset id reads as "", so a check for a new record must test for an empty string, not for
     * null.
     */
    public String getId() {
        if(id==null)return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        if(attachId==null)return "";
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEmplName() {
        if(emplName==null)return "";
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getQ_ProfessionalID() {
        if(q_ProfessionalID==null)return "";
        return q_ProfessionalID;
    }

    public void setQ_ProfessionalID(String q_ProfessionalID) {
        this.q_ProfessionalID = q_ProfessionalID;
    }
}
