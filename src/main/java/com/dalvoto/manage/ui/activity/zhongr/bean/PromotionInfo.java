/*
 * Gathers one employee's promotion-related data as public string fields, each with a getter and
 * setter over that same field. The data covers current rank and grade with their sort numbers,
 * integral balances, counters, contact details and a picture path. Several fields are declared
 * after the methods that use them, which Java allows for instance fields. Nothing is computed or
 * validated: sort numbers, scores and counts are text, unset fields are null, and no name is tied
 * to its ID. Serializable carries every field through Java serialization, including idCard and
 * mobilePhone.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance with every field
 * null.
 */
public class PromotionInfo implements Serializable{

	public String id;

    /**
     * curPosRankID, posRankID and curPosGradeID are stored apart from curPosRankName and
     * curPosGradeName, and setting an ID leaves the name untouched.
     */
    public String curPosRankID;

    public String currentIntegralScore;

    public String kjsPosRankName;

    /**
     * Sort numbers are text, so ordering them needs a numeric parse first. Compared as strings,
     * "10" sorts before "9", while Integer.parseInt gives 10 > 9 as expected. A null or
     * non-numeric value makes that parse throw.
     */
    public String curPosRankSortNo;

    public String posRankID;

    /**
     * proposeNumber pairs by name with jsProposeNumber, as knowledgeShareNumber does with
     * jsKnowledgeShareNumber and zrStarNumber with jsZrStarNumber. Each of the six is its own
     * field, and setting one member of a pair leaves the other unchanged.
     */
    public String proposeNumber;

    public String positionName;

    /**
     * totalIntegralScore, usedIntegralScore and currentIntegralScore are independent, and no check
     * ties current to total minus used.
     */
    public String totalIntegralScore;

    public String picturePath;

    public String departName;

    public String createTime;

    public String jsProposeNumber;

    /**
     * curPosGradeSortNo, maxPosGradeSortNo and emplPosGradeSortNo are separate values. The class
     * neither compares them nor keeps one within the bounds of another.
     */
    public String curPosGradeSortNo;

    public String maxPosGradeSortNo;

    public String curPosRankName;

    public String employeeNO;

    public String usedIntegralScore;

    public String jsKnowledgeShareNumber;

    /**
     * mobilePhone and idCard hold personal data as plain strings and are serialized along with the
     * rest of the object.
     */
    public String mobilePhone;

    public String emplPosGradeSortNo;

    public String companyID;


    public String kjsPosGradeName;

    public String emplID;

    public String curPosGradeID;

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCurPosRankName() {
        return curPosRankName;
    }

    public void setCurPosRankName(String curPosRankName) {
        this.curPosRankName = curPosRankName;
    }

    public String getKjsPosGradeName() {
        return kjsPosGradeName;
    }

    public void setKjsPosGradeName(String kjsPosGradeName) {
        this.kjsPosGradeName = kjsPosGradeName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * This field is declared below its accessors, which has no effect because instance fields are
     * visible throughout the class.
     */
    public String idCard;

    public String getJsRiseRankIntegralScore() {
        return jsRiseRankIntegralScore;
    }

    public void setJsRiseRankIntegralScore(String jsRiseRankIntegralScore) {
        this.jsRiseRankIntegralScore = jsRiseRankIntegralScore;
    }

    /**
     * jsRiseRankIntegralScore is another text score with no link to the integral score fields
     * above.
     */
    public String jsRiseRankIntegralScore;

    public String getCurrentIntegralScore() {
        return currentIntegralScore;
    }

    public void setCurrentIntegralScore(String currentIntegralScore) {
        this.currentIntegralScore = currentIntegralScore;
    }

    public String getKnowledgeShareNumber() {
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber) {
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String knowledgeShareNumber;

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getUsedIntegralScore() {
        return usedIntegralScore;
    }

    public void setUsedIntegralScore(String usedIntegralScore) {
        this.usedIntegralScore = usedIntegralScore;
    }

    public String getCurPosRankID() {
        return curPosRankID;
    }

    public void setCurPosRankID(String curPosRankID) {
        this.curPosRankID = curPosRankID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCurPosRankSortNo() {
        return curPosRankSortNo;
    }

    public void setCurPosRankSortNo(String curPosRankSortNo) {
        this.curPosRankSortNo = curPosRankSortNo;
    }

    public String getTotalIntegralScore() {
        return totalIntegralScore;
    }

    public void setTotalIntegralScore(String totalIntegralScore) {
        this.totalIntegralScore = totalIntegralScore;
    }

    public String getJsZrStarNumber() {
        return jsZrStarNumber;
    }

    public void setJsZrStarNumber(String jsZrStarNumber) {
        this.jsZrStarNumber = jsZrStarNumber;
    }

    public String jsZrStarNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKjsPosRankName() {
        return kjsPosRankName;
    }

    public void setKjsPosRankName(String kjsPosRankName) {
        this.kjsPosRankName = kjsPosRankName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(String promotionState) {
        this.promotionState = promotionState;
    }

    /**
     * promotionState is text rather than an enum, so checks against it must use string equality
     * and handle null.
     */
    public String promotionState;
    public String employeeName;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getJsProposeNumber() {
        return jsProposeNumber;
    }

    public void setJsProposeNumber(String jsProposeNumber) {
        this.jsProposeNumber = jsProposeNumber;
    }

    public String getJsKnowledgeShareNumber() {
        return jsKnowledgeShareNumber;
    }

    public void setJsKnowledgeShareNumber(String jsKnowledgeShareNumber) {
        this.jsKnowledgeShareNumber = jsKnowledgeShareNumber;
    }

    public String getCurPosGradeSortNo() {
        return curPosGradeSortNo;
    }

    public void setCurPosGradeSortNo(String curPosGradeSortNo) {
        this.curPosGradeSortNo = curPosGradeSortNo;
    }

    public String getEmployeeStateName() {
        return employeeStateName;
    }

    public void setEmployeeStateName(String employeeStateName) {
        this.employeeStateName = employeeStateName;
    }

    /**
     * employeeStateName likewise holds text exactly as the caller set it.
     */
    public String employeeStateName;

    public String getMaxPosGradeSortNo() {
        return maxPosGradeSortNo;
    }

    public void setMaxPosGradeSortNo(String maxPosGradeSortNo) {
        this.maxPosGradeSortNo = maxPosGradeSortNo;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
    }

    public String getEmplPosGradeSortNo() {
        return emplPosGradeSortNo;
    }

    public void setEmplPosGradeSortNo(String emplPosGradeSortNo) {
        this.emplPosGradeSortNo = emplPosGradeSortNo;
    }

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }

    public String zrStarNumber;

    public String getCurPosGradeID() {
        return curPosGradeID;
    }

    public void setCurPosGradeID(String curPosGradeID) {
        this.curPosGradeID = curPosGradeID;
    }

    public String getCurPosGradeName() {
        return curPosGradeName;
    }

    public void setCurPosGradeName(String curPosGradeName) {
        this.curPosGradeName = curPosGradeName;
    }

    /**
     * Like the other fields, this one stays null until setCurPosGradeName or a direct assignment
     * sets it.
     */
    public String curPosGradeName;
}
