/*
 * Holds one position line of a staffing request: position id and name, requested and existing head
 * counts, demand names, on-duty date, position demand and explanation, and a remark. Every getter
 * returns its field as stored except getRemark, which yields an empty string for null. setRemark
 * returns the bean itself so calls can be chained, while every other setter returns void.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

public class RequireApplyDetial {

    private String remark;
    /**
     * personCount and existingPersons are both text. Any difference between them must be computed
     * by the caller after parsing, since nothing here does it.
     */
    private String personCount;
    private String positionID;
    private String existingPersons;
    private String sexDemandName;
    private String eduDemandName;
    private String workYearDemandName;
    private String ageDemandName;
    private String positionName;
    /**
     * On-duty date kept as an unformatted string; no date parsing or range check happens in this
     * class.
     */
    private String onDutyDate;
    private String positionDemand;
    private String positionExplain;

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPositionExplain() {
        return positionExplain;
    }

    public void setPositionExplain(String positionExplain) {
        this.positionExplain = positionExplain;
    }

    public String getOnDutyDate() {
        return onDutyDate;
    }

    public void setOnDutyDate(String onDutyDate) {
        this.onDutyDate = onDutyDate;
    }

    public String getExistingPersons() {
        return existingPersons;
    }

    public void setExistingPersons(String existingPersons) {
        this.existingPersons = existingPersons;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getPositionDemand() {
        return positionDemand;
    }

    public void setPositionDemand(String positionDemand) {
        this.positionDemand = positionDemand;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSexDemandName() {
        return sexDemandName;
    }

    public void setSexDemandName(String sexDemandName) {
        this.sexDemandName = sexDemandName;
    }

    public String getAgeDemandName() {
        return ageDemandName;
    }

    public void setAgeDemandName(String ageDemandName) {
        this.ageDemandName = ageDemandName;
    }

    public String getEduDemandName() {
        return eduDemandName;
    }

    public void setEduDemandName(String eduDemandName) {
        this.eduDemandName = eduDemandName;
    }

    public String getWorkYearDemandName() {
        return workYearDemandName;
    }

    public void setWorkYearDemandName(String workYearDemandName) {
        this.workYearDemandName = workYearDemandName;
    }

    public String getRemark() {
        // An unset remark reads as "", so output built from it never shows null, even though the
        // field itself may still hold null.
        return remark == null ? "" : remark;
    }

    /**
     * Unlike the other setters, this one returns this for chaining. For example, new
     * RequireApplyDetial().setRemark("x").getRemark() yields "x", and setRemark(null) makes
     * getRemark() return "".
     */
    public RequireApplyDetial setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
