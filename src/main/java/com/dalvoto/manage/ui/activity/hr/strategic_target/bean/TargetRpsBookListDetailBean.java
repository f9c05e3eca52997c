/*
 * Holds one target-responsibility-book record as plain string fields with a getter and setter for
 * each. No field is derived from another and nothing is validated. Two members differ from the
 * plain pattern: getAttachId turns a null attachment id into an empty string, and setAttachId
 * returns the bean so calls can be chained.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.bean;

public class TargetRpsBookListDetailBean {

    /**
     * Numeric-sounding values such as this bonus are kept as strings; nothing in the class parses
     * or checks them.
     */
    private String checkBonus;
    private String departID;
    private String id;
    private String createName;
    private String departName;
    private String customerTarget;
    /**
     * This is the only field whose getter substitutes a default value for null.
     */
    private String attachId;
    private String createTime;
    private String createID;
    private String checkMode;
    private String processTarget;
    private String financeTarget;
    /**
     * stateText and state are stored independently. The class neither derives one from the other
     * nor keeps them consistent.
     */
    private String stateText;
    private String emplSign;
    private String signEmplID;
    private String companyID;
    /**
     * checkStartDate, checkEndDate, signDate and createTime are plain strings. No date format, and
     * no order between start and end, is enforced here.
     */
    private String checkStartDate;
    private String signEmplName;
    private String studyTarget;
    private String checkEndDate;
    private String signDate;
    private String state;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getCheckEndDate() {
        return checkEndDate;
    }

    public void setCheckEndDate(String checkEndDate) {
        this.checkEndDate = checkEndDate;
    }

    public String getStudyTarget() {
        return studyTarget;
    }

    public void setStudyTarget(String studyTarget) {
        this.studyTarget = studyTarget;
    }

    public String getSignEmplName() {
        return signEmplName;
    }

    public void setSignEmplName(String signEmplName) {
        this.signEmplName = signEmplName;
    }

    public String getCheckStartDate() {
        return checkStartDate;
    }

    public void setCheckStartDate(String checkStartDate) {
        this.checkStartDate = checkStartDate;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getSignEmplID() {
        return signEmplID;
    }

    public void setSignEmplID(String signEmplID) {
        this.signEmplID = signEmplID;
    }

    public String getEmplSign() {
        return emplSign;
    }

    public void setEmplSign(String emplSign) {
        this.emplSign = emplSign;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getFinanceTarget() {
        return financeTarget;
    }

    public void setFinanceTarget(String financeTarget) {
        this.financeTarget = financeTarget;
    }

    public String getProcessTarget() {
        return processTarget;
    }

    public void setProcessTarget(String processTarget) {
        this.processTarget = processTarget;
    }

    public String getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(String checkMode) {
        this.checkMode = checkMode;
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

    public String getCheckBonus() {
        return checkBonus;
    }

    public void setCheckBonus(String checkBonus) {
        this.checkBonus = checkBonus;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getCustomerTarget() {
        return customerTarget;
    }

    public void setCustomerTarget(String customerTarget) {
        this.customerTarget = customerTarget;
    }

    /**
     * Returns an empty string when attachId was never set or was set to null, so callers always
     * get a non-null value. The field itself stays null.
     */
    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    /**
     * Unlike every other setter here, this one returns the bean, so calls such as
     * setAttachId(a).setState(s) can be chained.
     */
    public TargetRpsBookListDetailBean setAttachId(String attachId) {
        this.attachId = attachId;
        return this;
    }
}
