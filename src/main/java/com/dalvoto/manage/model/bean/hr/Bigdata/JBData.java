/*
 * Holds one request record as plain strings, including start, end and creation times, a
 * total-hours value and approval-flow identifiers. Each field has one getter and one setter that
 * store and return the value unchanged, so unset fields read as null. No field is derived from
 * another: totalHours is not computed from startTime and endTime, and no ordering between those
 * times is checked.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

public class JBData {
    /**
     * Capitalised ApplyTime is the only apply-time field in this class, and both getApplyTime and
     * setApplyTime use it.
     */
    private String ApplyTime;
    private String applyAboutId;
    private String applyFormID;
    private String applyState;
    private String companyName;
    private String createTime;
    private String departName;
    private String emplName;
    private String endTime;
    private String formType;
    private String insWorkFlowID;
    private String noticeTitle;
    private String reason;
    private String startTime;
    private String totalHours;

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
     * Stores the given value in ApplyTime unchanged, null included.
     */
    public void setApplyTime(String adminApplyTime) {
        this.ApplyTime = adminApplyTime;
    }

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String EndTime) {
        this.endTime = EndTime;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String EmplName) {
        this.emplName = EmplName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String Reason) {
        this.reason = Reason;
    }

    /**
     * The total hours are kept as text exactly as supplied, so callers must parse them; the getter
     * returns null if they were never set.
     */
    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String TotalHours) {
        this.totalHours = TotalHours;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Stores the creation time as supplied, with no format enforced and no link to startTime or
     * ApplyTime.
     */
    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }
}
