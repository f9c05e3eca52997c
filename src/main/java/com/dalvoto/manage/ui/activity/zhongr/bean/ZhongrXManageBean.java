/*
 * Holds one zrStar entry for an employee, covering identity, department, company, creator, counts
 * and a remark. Each value is a public String with a plain get/set pair that neither validates nor
 * derives anything. Unset fields stay null, and default Java serialization applies with no
 * declared serialVersionUID.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

public class ZhongrXManageBean implements Serializable {

    public String employeeName;
    /**
     * knowledgeShareNumber, proposeNumber and zrStarNumber are text, so callers must parse them
     * before arithmetic and handle null.
     */
    public String knowledgeShareNumber;
    public String remark;
    public String employeeNO;
    public String emplID;
    public String companyID;
    public String createTime;
    /**
     * createID and emplID are separate fields, and nothing requires them to match or differ.
     */
    public String createID;
    public String proposeNumber;
    /**
     * departID and departName are set independently, so changing the ID does not update the name.
     */
    public String departID;
    public String id;
    public String zrStarNumber;
    public String departName;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getKnowledgeShareNumber() {
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber) {
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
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

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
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

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
