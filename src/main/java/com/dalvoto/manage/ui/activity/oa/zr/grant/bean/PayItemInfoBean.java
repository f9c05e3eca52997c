/*
 * Holds one record of string values for a person: department, position, rank, grade, entry date, a
 * try period, a mentor and an allowance amount. Every member is a plain getter and setter with no
 * checks or conversion, so callers fill the object field by field and read it back. It implements
 * Serializable, so its field values can be written and restored with Java serialization.
 */
package com.dalvoto.manage.ui.activity.oa.zr.grant.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field makes bytes written before the change fail to deserialize.
 */
public class PayItemInfoBean implements Serializable {

    /**
     * Every field starts as null until its setter runs, and no setter rejects null or empty
     * strings, so readers must handle both.
     */
    private String departName;
    private String departID;
    private String emplID;
    private String emplName;
    private String sortNo;
    /**
     * Dates are kept as raw strings with no format enforced here, so any parsing or comparison is
     * left to the caller.
     */
    private String entryDate;
    private String positionName;
    private String positionID;
    /**
     * id and idCard are separate fields, and neither setter links them to emplID or employeeNO.
     */
    private String id;
    private String idCard;
    /**
     * tryTermLen, tryStartDate and tryEndDate are stored independently, so nothing here checks
     * that the start and end dates agree with the length.
     */
    private String tryTermLen;
    private String tryStartDate;
    private String tryEndDate;
    /**
     * The mentor fields mirror the person's own emplID, emplName and employeeNO, plus a free-text
     * mentorEval.
     */
    private String mentorEmplID;
    private String mentorEmplName;
    private String mentorEmployeeNO;
    private String mentorEval;
    private String posRankName;
    private String posRankID;
    private String posGradeName;
    private String posGradeID;
    private String employeeNO;
    private String tlaAllowanceSendID;

    /**
     * allowancePrice is a string, not a number, so any arithmetic must parse it first and handle
     * values that fail to parse.
     */
    private String allowancePrice;

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getTryTermLen() {
        return tryTermLen;
    }

    public void setTryTermLen(String tryTermLen) {
        this.tryTermLen = tryTermLen;
    }

    public String getTryStartDate() {
        return tryStartDate;
    }

    public void setTryStartDate(String tryStartDate) {
        this.tryStartDate = tryStartDate;
    }

    public String getTryEndDate() {
        return tryEndDate;
    }

    public void setTryEndDate(String tryEndDate) {
        this.tryEndDate = tryEndDate;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getMentorEmployeeNO() {
        return mentorEmployeeNO;
    }

    public void setMentorEmployeeNO(String mentorEmployeeNO) {
        this.mentorEmployeeNO = mentorEmployeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getAllowancePrice() {
        return allowancePrice;
    }

    /**
     * Stores the amount exactly as given, with no rounding or format check.
     */
    public void setAllowancePrice(String allowancePrice) {
        this.allowancePrice = allowancePrice;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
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

    public String getMentorEmplID() {
        return mentorEmplID;
    }

    public void setMentorEmplID(String mentorEmplID) {
        this.mentorEmplID = mentorEmplID;
    }

    public String getMentorEmplName() {
        return mentorEmplName;
    }

    public void setMentorEmplName(String mentorEmplName) {
        this.mentorEmplName = mentorEmplName;
    }

    public String getMentorEval() {
        return mentorEval;
    }

    public void setMentorEval(String mentorEval) {
        this.mentorEval = mentorEval;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * sortNo is a string, so sorting by it compares text: "10" orders before "9" unless callers
     * parse it.
     */
    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getTlaAllowanceSendID() {
        return tlaAllowanceSendID;
    }

    /**
     * Plain assignment like every other setter; nothing here ties this value to id or to any other
     * field.
     */
    public void setTlaAllowanceSendID(String tlaAllowanceSendID) {
        this.tlaAllowanceSendID = tlaAllowanceSendID;
    }
}
