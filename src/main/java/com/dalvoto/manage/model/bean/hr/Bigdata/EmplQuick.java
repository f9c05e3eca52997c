/*
 * Carries one application record as plain strings, set and read through paired accessors with no
 * checks or conversions. Unlike getters that default to the empty string, these return null for
 * any field never set. Two time fields differ only in capitalisation: getApplyTime and
 * setApplyTime use ApplyTime, while getApplyTimes and setApplyTimes use applyTime, so a value
 * written through one pair never shows through the other.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

public class EmplQuick {
    /**
     * Java names are case-sensitive, so this field and applyTime below hold independent values.
     */
    private String ApplyTime;
    private String applyAboutId;
    private String applyFormID;
    private String applyState;
    private String applyTime;
    private String companyName;
    private String departName;
    private String employeeName;
    private String formType;
    private String insWorkFlowID;
    private String noticeTitle;
    private String reason;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String NoticeTitle) {
        this.noticeTitle = NoticeTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String CompanyName) {
        this.companyName = CompanyName;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String FormType) {
        this.formType = FormType;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String ApplyState) {
        this.applyState = ApplyState;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String InsWorkFlowID) {
        this.insWorkFlowID = InsWorkFlowID;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String ApplyFormID) {
        this.applyFormID = ApplyFormID;
    }

    public String getApplyAboutId() {
        return applyAboutId;
    }

    public void setApplyAboutId(String ApplyAboutId) {
        this.applyAboutId = ApplyAboutId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String Reason) {
        this.reason = Reason;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.employeeName = EmployeeName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String DepartName) {
        this.departName = DepartName;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    /**
     * Writes ApplyTime, which only getApplyTime reads back.
     */
    public void setApplyTime(String adminApplyTime) {
        this.ApplyTime = adminApplyTime;
    }

    /**
     * Reads applyTime, which only setApplyTimes writes; it returns null until that setter is
     * called.
     */
    public String getApplyTimes() {
        return applyTime;
    }

    public void setApplyTimes(String applyTime) {
        this.applyTime = applyTime;
    }
}
