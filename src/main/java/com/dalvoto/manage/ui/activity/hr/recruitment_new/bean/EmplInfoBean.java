/*
 * Carries one employee record with department, leader, headcount, audit and remark values, all
 * stored as strings behind getters and void setters. Only the professionalName and professional
 * getters turn null into "". Every other getter returns the stored value as is, so any field never
 * set reads back as null.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

public class EmplInfoBean {

    private String employeeName;
    private String professionalName;
    private String professional;
    private String isAudit;
    private String departLeaderID;
    private String existingPersons;
    private String remark;
    private String manageLeaderID;
    private String companyID;
    private String authorPersons;
    private String createTime;
    private String departID;
    private String id;
    private String describe;
    private String parentDepartID;
    private String departName;

    /**
     * Returns null when the name was never set, unlike getProfessionalName below, so a caller that
     * formats this value must check for null itself.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * Setters here return void, so unlike ArrangeDetailBean.DataBean they cannot be chained in one
     * expression.
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Null becomes "" here, so the result can be concatenated or compared without a null check.
     * The field itself still holds null.
     */
    public String getProfessionalName() {
        return professionalName == null ? "" : professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getProfessional() {
        return professional == null ? "" : professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getDepartLeaderID() {
        return departLeaderID;
    }

    public void setDepartLeaderID(String departLeaderID) {
        this.departLeaderID = departLeaderID;
    }

    /**
     * Headcount values such as existingPersons and authorPersons are held as strings. A caller
     * needing arithmetic must parse them and handle null or non-numeric text itself.
     */
    public String getExistingPersons() {
        return existingPersons;
    }

    public void setExistingPersons(String existingPersons) {
        this.existingPersons = existingPersons;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getManageLeaderID() {
        return manageLeaderID;
    }

    public void setManageLeaderID(String manageLeaderID) {
        this.manageLeaderID = manageLeaderID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getAuthorPersons() {
        return authorPersons;
    }

    public void setAuthorPersons(String authorPersons) {
        this.authorPersons = authorPersons;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getParentDepartID() {
        return parentDepartID;
    }

    public void setParentDepartID(String parentDepartID) {
        this.parentDepartID = parentDepartID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
