/*
 * Holds one salary proposal record as a flat set of text values: names, department and position
 * data, form and workflow identifiers, dates, and two parallel salary groups marked by the
 * prefixes syq_ and zzh_. Every field is a public String with a plain getter and setter. Callers
 * can read and write a field either directly or through its accessor, and both paths reach the
 * same storage. Because it implements Serializable, a whole record can be passed as one object,
 * for example as a Bundle extra.
 */
package com.dalvoto.manage.ui.activity.hr.salary.bean;

import java.io.Serializable;

/**
 * No accessor validates, converts or copies anything, so null, empty or malformed text is stored
 * and returned exactly as given.
 */
public class SalaryProposaBean implements Serializable {

    /**
     * Fields are public, so a direct assignment bypasses the setter; any check added to a setter
     * later would not run for code that writes the field itself.
     */
    public String applyFormID;
    public String emplName;
    /**
     * The syq_ group holds base, perfor, welfare, year, other and total values; the other
     * component sits apart at the end of the field list.
     */
    public String syq_BaseSalary;
    public String syq_PerforSalary;
    public String syq_WelfareSalary;
    public String syq_YearSalary;
    /**
     * The total is stored on its own and is never computed from the component fields, so nothing
     * keeps it equal to their sum.
     */
    public String syq_SalaryTotal;
    /**
     * The zzh_ group mirrors the syq_ group field for field, including its own other value further
     * down and its own stored total.
     */
    public String zzh_BaseSalary;
    public String zzh_PerforSalary;
    public String zzh_WelfareSalary;
    public String zzh_YearSalary;
    public String zzh_SalaryTotal;
    /**
     * Dates and times are kept as text with no format enforced, so parsing and comparison are left
     * to callers.
     */
    public String entryDate;
    public String posGrade;
    /**
     * The grade and rank codes here have separate display-name fields further down; setting one
     * never updates the other.
     */
    public String posRank;
    public String departID;
    /**
     * Numeric-looking values such as age and work years are also Strings, so callers must parse
     * them and handle null or non-numeric text.
     */
    public String age;
    public String workYears;
    public String graduateSchool;
    public String education;
    public String userID;
    public String id;
    public String url;
    public String remark;
    public String createTime;
    public String applyTime;
    public String createID;
    public String applyUserID;
    /**
     * The apply state is free text, and the bean does not limit which values it may hold.
     */
    public String applyState;
    public String serialNum;
    public String appDepartName;
    public String emplDepartName;
    public String probationPeriod;
    /**
     * sortOut and sortOutText form a pair in the same way as the grade and rank codes and names:
     * each is set independently.
     */
    public String sortOut;
    public String sortOutText;
    public String otherExplain;
    public String positionName;
    public String appEmplName;
    /**
     * The node count is text, not an int, so it can be null and must be parsed before any
     * arithmetic.
     */
    public String hasNodesCount;
    public String formType;
    public String formName;
    public String companyID;
    public String companyName;
    public String offerRecordID;
    public String empl;
    /**
     * These are the display counterparts of posRank and posGrade declared above.
     */
    public String posRankName;
    public String posGradeName;
    public String insWorkFlowID;
    /**
     * These declarations complete the syq_ and zzh_ salary groups begun at the top of the field
     * list.
     */
    public String syq_OtherSalary;
    public String zzh_OtherSalary;

    /**
     * Each accessor from here to the end returns or replaces one field unchanged.
     */
    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getSortOut() {
        return sortOut;
    }

    public void setSortOut(String sortOut) {
        this.sortOut = sortOut;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSyq_PerforSalary() {
        return syq_PerforSalary;
    }

    public void setSyq_PerforSalary(String syq_PerforSalary) {
        this.syq_PerforSalary = syq_PerforSalary;
    }

    public String getZzh_WelfareSalary() {
        return zzh_WelfareSalary;
    }

    public void setZzh_WelfareSalary(String zzh_WelfareSalary) {
        this.zzh_WelfareSalary = zzh_WelfareSalary;
    }

    public String getZzh_YearSalary() {
        return zzh_YearSalary;
    }

    public void setZzh_YearSalary(String zzh_YearSalary) {
        this.zzh_YearSalary = zzh_YearSalary;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOfferRecordID() {
        return offerRecordID;
    }

    public void setOfferRecordID(String offerRecordID) {
        this.offerRecordID = offerRecordID;
    }

    public String getZzh_SalaryTotal() {
        return zzh_SalaryTotal;
    }

    public void setZzh_SalaryTotal(String zzh_SalaryTotal) {
        this.zzh_SalaryTotal = zzh_SalaryTotal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getSortOutText() {
        return sortOutText;
    }

    public void setSortOutText(String sortOutText) {
        this.sortOutText = sortOutText;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPosGrade() {
        return posGrade;
    }

    public void setPosGrade(String posGrade) {
        this.posGrade = posGrade;
    }

    public String getSyq_BaseSalary() {
        return syq_BaseSalary;
    }

    public void setSyq_BaseSalary(String syq_BaseSalary) {
        this.syq_BaseSalary = syq_BaseSalary;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getZzh_PerforSalary() {
        return zzh_PerforSalary;
    }

    public void setZzh_PerforSalary(String zzh_PerforSalary) {
        this.zzh_PerforSalary = zzh_PerforSalary;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getZzh_OtherSalary() {
        return zzh_OtherSalary;
    }

    public void setZzh_OtherSalary(String zzh_OtherSalary) {
        this.zzh_OtherSalary = zzh_OtherSalary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSyq_WelfareSalary() {
        return syq_WelfareSalary;
    }

    public void setSyq_WelfareSalary(String syq_WelfareSalary) {
        this.syq_WelfareSalary = syq_WelfareSalary;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAppDepartName() {
        return appDepartName;
    }

    public void setAppDepartName(String appDepartName) {
        this.appDepartName = appDepartName;
    }

    public String getSyq_YearSalary() {
        return syq_YearSalary;
    }

    public void setSyq_YearSalary(String syq_YearSalary) {
        this.syq_YearSalary = syq_YearSalary;
    }

    public String getSyq_SalaryTotal() {
        return syq_SalaryTotal;
    }

    public void setSyq_SalaryTotal(String syq_SalaryTotal) {
        this.syq_SalaryTotal = syq_SalaryTotal;
    }

    public String getZzh_BaseSalary() {
        return zzh_BaseSalary;
    }

    public void setZzh_BaseSalary(String zzh_BaseSalary) {
        this.zzh_BaseSalary = zzh_BaseSalary;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSyq_OtherSalary() {
        return syq_OtherSalary;
    }

    public void setSyq_OtherSalary(String syq_OtherSalary) {
        this.syq_OtherSalary = syq_OtherSalary;
    }

    public String getEmplDepartName() {
        return emplDepartName;
    }

    public void setEmplDepartName(String emplDepartName) {
        this.emplDepartName = emplDepartName;
    }

    public String getOtherExplain() {
        return otherExplain;
    }

    public void setOtherExplain(String otherExplain) {
        this.otherExplain = otherExplain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppEmplName() {
        return appEmplName;
    }

    public void setAppEmplName(String appEmplName) {
        this.appEmplName = appEmplName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPosRank() {
        return posRank;
    }

    public void setPosRank(String posRank) {
        this.posRank = posRank;
    }
}
