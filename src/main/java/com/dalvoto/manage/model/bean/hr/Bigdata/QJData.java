/*
 * Holds one request record as plain strings, with leave length, HR name, creation time and
 * approval-flow identifiers. Each field has a getter and setter that pass values through
 * unchanged, so unset fields read as null. Two time fields differ only in capitalisation, and
 * their accessors are paired crosswise: setApplyTimes writes ApplyTime, which getApplyTime reads,
 * while setApplyTime writes applyTime, which getApplyTimes reads.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

public class QJData {
    private String ApplyTime;
    private String applyAboutId;
    private String applyFormID;
    private String applyState;
    private String applyTime;
    private String companyName;
    private String createTime;
    private String departName;
    private String employeeName;
    private String formType;
    /**
     * This field is reached through getHRName and setHRName, whose capitalisation differs from the
     * field name.
     */
    private String hRName;
    private String insWorkFlowID;
    /**
     * The leave length is stored as text and is not computed from any time field here.
     */
    private String leaveTimeLen;
    private String noticeTitle;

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

    public String getHRName() {
        return hRName;
    }

    public void setHRName(String HRName) {
        this.hRName = HRName;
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

    public String getLeaveTimeLen() {
        return leaveTimeLen;
    }

    public void setLeaveTimeLen(String LeaveTimeLen) {
        this.leaveTimeLen = LeaveTimeLen;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    /**
     * Writes ApplyTime, so the value comes back from getApplyTime, not from getApplyTimes.
     */
    public void setApplyTimes(String adminApplyTime) {
        this.ApplyTime = adminApplyTime;
    }

    public String getApplyTimes() {
        return applyTime;
    }

    /**
     * Writes applyTime, so the value comes back from getApplyTimes; getApplyTime is not affected.
     */
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
