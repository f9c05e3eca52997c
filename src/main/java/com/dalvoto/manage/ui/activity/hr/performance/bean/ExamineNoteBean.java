/*
 * Holds one assessment-notice record as a flat set of String properties, each reached through a
 * getter and setter pair that stores and returns the value unchanged. Each accessor touches
 * exactly one field. There is no shared state between properties, no required call order and no
 * validation, so a property that was never set reads as null. Coded values such as check type,
 * self-evaluation, check state, notice type, check cycle and notice state sit beside separate
 * *Text fields that nothing here keeps in step. Every field is a String, so the whole object can
 * go through Java serialization via Serializable.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so instances start with every field null. No
 * serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing or
 * renaming a field therefore changes it, and deserializing bytes written by the earlier shape
 * fails with InvalidClassException.
 */
public class ExamineNoteBean implements Serializable {
    //考核通知表

    private String emplCheckID;
    //被考核部门
    private String bcheckDepartName;
    //被考核岗位
    private String bcheckPositionName;
    //考核类别
    private String checkType;
    //考核类别
    private String checkTypeText;
    //被考核人
    private String bcheckEmplName;
    //是否自评
    private String isSelfEval;
    //是否自评
    private String isSelfEvalText;
    //考核状态
    private String checkState;
    //考核状态
    private String checkStateText;
    //通知类型
    private String noticeTypeText;
    //考核通知主键ID
    private String emplCheckNoticeID;
    //通知类别
    private String noticeType;
    //通知表单ID
    private String fkID;
    //集团考评公式ID
    private String companyCheckID;
    //通知部门ID
    private String receiveNoticeDepartID;
    //通知发送时间
    private String sendNoticeTime;
    //考核部门
    private String checkDepartName;
    //备注
    private String remark;
    //标题
    private String title;
    //通知人ID
    private String sendNoticeEmplID;
    //年
    private String years;
    //考核周期
    private String checkCycleText;
    //通知状态
    private String noticeStateText;
    //集团ID
    private String companyID;
    //创建人ID
    private String createID;
    //id
    private String id;
    //通知人名字
    private String sendNoticeEmplName;
    //考核岗位
    private String checkPositionName;
    //月
    private String months;
    //是否删除
    private String isDelete;
    //考核开始时间
    private String checkStartTime;
    //考核周期
    private String checkCycle;
    //结束时间
    private String checkEndTime;
    //创建时间
    private String createTime;
    //部门考核通知ID
    private String departCheckNoticeID;
    //通知部门名称
    private String sendNoticeDepartName;
    //通知部门ID
    private String sendNoticeDepartID;
    //通知状态
    private String noticeState;


    /**
     * emplCheckID, emplCheckNoticeID, departCheckNoticeID and id are four independent fields.
     * Reading one never yields a value stored in another.
     */
    public String getEmplCheckID() {
        return emplCheckID;
    }

    public void setEmplCheckID(String emplCheckID) {
        this.emplCheckID = emplCheckID;
    }

    public String getBcheckDepartName() {
        return bcheckDepartName;
    }

    public void setBcheckDepartName(String bcheckDepartName) {
        this.bcheckDepartName = bcheckDepartName;
    }

    public String getBcheckPositionName() {
        return bcheckPositionName;
    }

    public void setBcheckPositionName(String bcheckPositionName) {
        this.bcheckPositionName = bcheckPositionName;
    }

    /**
     * Returns the stored code exactly as set. checkTypeText is a separate field, so calling
     * setCheckType alone leaves the text describing the old code until setCheckTypeText is also
     * called.
     */
    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCheckTypeText() {
        return checkTypeText;
    }

    public void setCheckTypeText(String checkTypeText) {
        this.checkTypeText = checkTypeText;
    }

    public String getBcheckEmplName() {
        return bcheckEmplName;
    }

    public void setBcheckEmplName(String bcheckEmplName) {
        this.bcheckEmplName = bcheckEmplName;
    }

    /**
     * The self-evaluation flag is a String rather than a boolean. Whatever was stored, including
     * null or an empty string, comes back unchanged, and callers decide by comparing its contents.
     */
    public String getIsSelfEval() {
        return isSelfEval;
    }

    public void setIsSelfEval(String isSelfEval) {
        this.isSelfEval = isSelfEval;
    }

    public String getIsSelfEvalText() {
        return isSelfEvalText;
    }

    public void setIsSelfEvalText(String isSelfEvalText) {
        this.isSelfEvalText = isSelfEvalText;
    }

    /**
     * Follows the same code-and-text pattern as check type: checkState and checkStateText are set
     * separately and never derived from each other.
     */
    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCheckStateText() {
        return checkStateText;
    }

    public void setCheckStateText(String checkStateText) {
        this.checkStateText = checkStateText;
    }

    public String getNoticeTypeText() {
        return noticeTypeText;
    }

    public void setNoticeTypeText(String noticeTypeText) {
        this.noticeTypeText = noticeTypeText;
    }

    public String getEmplCheckNoticeID() {
        return emplCheckNoticeID;
    }

    public void setEmplCheckNoticeID(String emplCheckNoticeID) {
        this.emplCheckNoticeID = emplCheckNoticeID;
    }

    /**
     * noticeType holds the code and noticeTypeText its display text. Each setter writes only its
     * own field.
     */
    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getCompanyCheckID() {
        return companyCheckID;
    }

    public void setCompanyCheckID(String companyCheckID) {
        this.companyCheckID = companyCheckID;
    }

    /**
     * receiveNoticeDepartID and sendNoticeDepartID are distinct fields even though their source
     * comments read the same. Setting one leaves the other untouched.
     */
    public String getReceiveNoticeDepartID() {
        return receiveNoticeDepartID;
    }

    public void setReceiveNoticeDepartID(String receiveNoticeDepartID) {
        this.receiveNoticeDepartID = receiveNoticeDepartID;
    }

    /**
     * The send time is kept as raw text with no parsing or format check. Any ordering or
     * comparison of times has to parse it outside this class.
     */
    public String getSendNoticeTime() {
        return sendNoticeTime;
    }

    public void setSendNoticeTime(String sendNoticeTime) {
        this.sendNoticeTime = sendNoticeTime;
    }

    public String getCheckDepartName() {
        return checkDepartName;
    }

    public void setCheckDepartName(String checkDepartName) {
        this.checkDepartName = checkDepartName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendNoticeEmplID() {
        return sendNoticeEmplID;
    }

    public void setSendNoticeEmplID(String sendNoticeEmplID) {
        this.sendNoticeEmplID = sendNoticeEmplID;
    }

    /**
     * years and months are text, so "2" and "02" are different values here. Arithmetic needs
     * parsing first, and Integer.parseInt throws NumberFormatException on null or non-digit input.
     */
    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * checkCycleText and checkCycle, whose accessors come later, form another independent
     * code-and-text pair.
     */
    public String getCheckCycleText() {
        return checkCycleText;
    }

    public void setCheckCycleText(String checkCycleText) {
        this.checkCycleText = checkCycleText;
    }

    public String getNoticeStateText() {
        return noticeStateText;
    }

    public void setNoticeStateText(String noticeStateText) {
        this.noticeStateText = noticeStateText;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendNoticeEmplName() {
        return sendNoticeEmplName;
    }

    public void setSendNoticeEmplName(String sendNoticeEmplName) {
        this.sendNoticeEmplName = sendNoticeEmplName;
    }

    public String getCheckPositionName() {
        return checkPositionName;
    }

    public void setCheckPositionName(String checkPositionName) {
        this.checkPositionName = checkPositionName;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    /**
     * The deletion flag is only stored. Setting it removes or hides nothing by itself.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * checkStartTime and checkEndTime are never compared, so an end earlier than the start is
     * accepted as is.
     */
    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    /**
     * Nothing fills createTime automatically; it stays null unless a caller sets it.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartCheckNoticeID() {
        return departCheckNoticeID;
    }

    public void setDepartCheckNoticeID(String departCheckNoticeID) {
        this.departCheckNoticeID = departCheckNoticeID;
    }

    public String getSendNoticeDepartName() {
        return sendNoticeDepartName;
    }

    public void setSendNoticeDepartName(String sendNoticeDepartName) {
        this.sendNoticeDepartName = sendNoticeDepartName;
    }

    public String getSendNoticeDepartID() {
        return sendNoticeDepartID;
    }

    public void setSendNoticeDepartID(String sendNoticeDepartID) {
        this.sendNoticeDepartID = sendNoticeDepartID;
    }

    /**
     * noticeState pairs with noticeStateText in the same way as the other coded fields, with no
     * synchronization between the two.
     */
    public String getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }
}
