/*
 * Carries one employee's integral score summary together with position, department and company
 * details, as public string fields that each also have a getter and setter over that same field.
 * totalIntegralScore, usedIntegralScore and currentIntegralScore are stored independently. The
 * class does no arithmetic between them, so any relation among the three holds only if whoever
 * fills the object keeps it. Every value is text and starts as null, and Serializable lets an
 * instance pass through Java serialization.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

public class IntengraBrowseBean implements Serializable{
	/**
	 * positionID and id are distinct fields with their own accessors, and writing one leaves the
	 * other unchanged.
	 */
	public String positionID;

    public String id;

    public String posTypeName;

    public String posRankName;

    public String posSequenceName;

    /**
     * Scores are strings, so a value such as "12.5" must be parsed before comparing or adding.
     * Compared as text, "100" sorts before "20".
     */
    public String totalIntegralScore;

    /**
     * employeeNO and emplID are held separately, and nothing here links one to the other.
     */
    public String employeeNO;

    public String createID;

    public String usedIntegralScore;

    /**
     * The fields from here to emplID are packed onto single lines but behave like the ones above:
     * public, String, and null until set.
     */
    public String posGradeName;
    public String professionalName;
    public String departID;
    public String createTime;
    public String employeeName;
    public String companyID;
    public String departName;
    public String currentIntegralScore;
    public String emplID;
    /**
     * 岗位
     */
    public String positionName;


    /**
     * The accessors follow no field order. Each one is a direct read or write of the field it
     * names, with no validation or trimming.
     */
    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getUsedIntegralScore() {
        return usedIntegralScore;
    }

    public void setUsedIntegralScore(String usedIntegralScore) {
        this.usedIntegralScore = usedIntegralScore;
    }

    public String getCurrentIntegralScore() {
        return currentIntegralScore;
    }

    public void setCurrentIntegralScore(String currentIntegralScore) {
        this.currentIntegralScore = currentIntegralScore;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getTotalIntegralScore() {
        return totalIntegralScore;
    }

    public void setTotalIntegralScore(String totalIntegralScore) {
        this.totalIntegralScore = totalIntegralScore;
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

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
