/*
 * Carries one announcement or news record as private string fields with getters and setters. Most
 * getters hand back the stored value unchanged, null included. The getters for notice category,
 * its display text and the audit flag turn null into an empty string, so callers reading those
 * three can concatenate or compare without a null check.
 */
package com.dalvoto.manage.model.bean.hr.message;

/**<b>summary：</b>公告新闻信息
 *
 */

public class NoticeMessage {

    private String createTime;
    private String deptName;//所属部门
    private String noticeID;//公告ID
    private String noticeTitle;//标题
    private String noticeContent;//新闻内容
    private String userID;//发布人ID

    private String attachId; //附件ID，也就是用于获取图片ID
    private String companyID;// 公司ID
    private String isDelete;//是否删除（0：否；1：是）

    /**
     * The category fields come in pairs, a code and its display text (newsState with
     * newsStateText, noticeState with noticeStateText); the setters do not keep a pair in step, so
     * whoever sets a code must set its text as well.
     */
    private String newsState;//新闻分类
    private String isConsult;//新闻咨询
    private String noticeState;//公告分类
    private String newsStateText;//新闻分类名称
    private String noticeStateText;//公告分类名称

    private String employeeName;
    /**
     * Unlike isDelete, this flag is read through a null-safe getter, so an unset audit state shows
     * up as an empty string rather than as either of its two listed values.
     */
    private String isAudit;//0：待审核；1：已审核

    private String remark;// 备注

    public String getIsConsult() {
        return isConsult;
    }

    public void setIsConsult(String isConsult) {
        this.isConsult = isConsult;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }


    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }


    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getNewsState() {
        return newsState;
    }

    public void setNewsState(String newsState) {
        this.newsState = newsState;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNewsStateText() {
        return newsStateText;
    }

    public void setNewsStateText(String newsStateText) {
        this.newsStateText = newsStateText;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Returns an empty string when no category was set; the setter still stores null unchanged, so
     * the field itself can be null even though this getter never returns it.
     */
    public String getNoticeState() {
        return noticeState == null ? "" : noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }

    public String getNoticeStateText() {
        return noticeStateText == null ? "" : noticeStateText;
    }

    public void setNoticeStateText(String noticeStateText) {
        this.noticeStateText = noticeStateText;
    }
    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

}
