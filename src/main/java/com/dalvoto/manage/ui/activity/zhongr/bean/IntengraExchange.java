/*
 * Represents a record built around integral scores, with state and check details, keeping every
 * value as a private string that is read and written only through its getter and setter. No
 * accessor transforms its input, so a later getter returns exactly what a caller set, null
 * included. Paired fields such as integralState and integralStateText, or waitCheckEmplID and
 * waitCheckEmplName, are never kept in step by the class. Serializable lets the whole record pass
 * through Java serialization.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

public class IntengraExchange implements Serializable {

	/**
	 * The field is named ID in capitals and its accessors are getID and setID, unlike id in the
	 * other beans, so code that refers to this property must use the capitalised name.
	 */
	private String ID;

    private String companyID;

    private String createID;

    private String createTime;

    private String departID;

    private String departName;

    private String employeeNO;

    private String integralLevelName;

    /**
     * integralScore, totalIntegralScore and totalScore are three separate text values, and none is
     * computed from the others here.
     */
    private String integralScore;

    /**
     * Changing integralState does not update integralStateText, so a caller who sets one must also
     * set the other for the two to agree.
     */
    private String integralState;

    private String integralStateText;

    private String integrateCheckID;

    private String totalIntegralScore;

    private String totalScore;

    /**
     * waitCheckEmplID and waitCheckEmplName are likewise set independently of each other.
     */
    private String waitCheckEmplID;

    private String waitCheckEmplName;

    /**
     * yearMonth accepts any text; no format or range is checked when it is set.
     */
    private String yearMonth;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getIntegralLevelName() {
        return integralLevelName;
    }

    public void setIntegralLevelName(String integralLevelName) {
        this.integralLevelName = integralLevelName;
    }

    public String getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(String integralScore) {
        this.integralScore = integralScore;
    }

    public String getIntegralState() {
        return integralState;
    }

    public void setIntegralState(String integralState) {
        this.integralState = integralState;
    }

    public String getIntegralStateText() {
        return integralStateText;
    }

    public void setIntegralStateText(String integralStateText) {
        this.integralStateText = integralStateText;
    }

    public String getIntegrateCheckID() {
        return integrateCheckID;
    }

    public void setIntegrateCheckID(String integrateCheckID) {
        this.integrateCheckID = integrateCheckID;
    }

    public String getTotalIntegralScore() {
        return totalIntegralScore;
    }

    public void setTotalIntegralScore(String totalIntegralScore) {
        this.totalIntegralScore = totalIntegralScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getWaitCheckEmplID() {
        return waitCheckEmplID;
    }

    public void setWaitCheckEmplID(String waitCheckEmplID) {
        this.waitCheckEmplID = waitCheckEmplID;
    }

    public String getWaitCheckEmplName() {
        return waitCheckEmplName;
    }

    public void setWaitCheckEmplName(String waitCheckEmplName) {
        this.waitCheckEmplName = waitCheckEmplName;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
