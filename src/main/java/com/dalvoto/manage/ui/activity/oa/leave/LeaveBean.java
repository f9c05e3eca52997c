/*
 * Serializable data holder for one leave record, keeping every value as a String, whether it is an
 * ID, a time, a length or a flag. Each field has a plain getter and setter that neither checks nor
 * converts the value. getTotalSumInt is the one member that derives a value: it reads leaveTimeLen
 * as a number. Because the class implements Serializable, instances can go through Java
 * serialization, for example as an Intent extra.
 */
package com.dalvoto.manage.ui.activity.oa.leave;

import java.io.Serializable;

public class LeaveBean implements Serializable{

    /**
     * All fields are Strings, including those that look numeric or boolean, so any parsing is left
     * to callers, as getTotalSumInt does for leaveTimeLen.
     */
    private String ID;
    private String cancelLeaveTimeLen;
    private String companyID;
    private String endTime;
    private String exchangeTimeLen;
    private String holidayRuleID;
    private String isCancelLeave;
    private String isExchange;
    private String leaveEmplID;
    private String leaveID;
    private String leaveSource;
    /**
     * The only field read by getTotalSumInt; its setter accepts any text, including values that
     * will not parse.
     */
    private String leaveTimeLen;
    private String originalLeaveTimeLen;
    private String sortNo;
    private String startTime;
    private String yearMonth;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCancelLeaveTimeLen() {
        return cancelLeaveTimeLen;
    }

    public void setCancelLeaveTimeLen(String cancelLeaveTimeLen) {
        this.cancelLeaveTimeLen = cancelLeaveTimeLen;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExchangeTimeLen() {
        return exchangeTimeLen;
    }

    public void setExchangeTimeLen(String exchangeTimeLen) {
        this.exchangeTimeLen = exchangeTimeLen;
    }

    /**
     * Returns a Double despite the name. Null or empty leaveTimeLen gives 0.0. Otherwise the text
     * is parsed, so "7.5" gives 7.5. Text that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    public Double getTotalSumInt(){
        if(leaveTimeLen==null)return 0.0;
        return Double.valueOf(leaveTimeLen.equals("")?"0":leaveTimeLen);
    }

    public String getHolidayRuleID() {
        return holidayRuleID;
    }

    public void setHolidayRuleID(String holidayRuleID) {
        this.holidayRuleID = holidayRuleID;
    }

    public String getIsCancelLeave() {
        return isCancelLeave;
    }

    public void setIsCancelLeave(String isCancelLeave) {
        this.isCancelLeave = isCancelLeave;
    }

    public String getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(String isExchange) {
        this.isExchange = isExchange;
    }

    public String getLeaveEmplID() {
        return leaveEmplID;
    }

    public void setLeaveEmplID(String leaveEmplID) {
        this.leaveEmplID = leaveEmplID;
    }

    public String getLeaveID() {
        return leaveID;
    }

    public void setLeaveID(String leaveID) {
        this.leaveID = leaveID;
    }

    public String getLeaveSource() {
        return leaveSource;
    }

    public void setLeaveSource(String leaveSource) {
        this.leaveSource = leaveSource;
    }

    public String getLeaveTimeLen() {
        return leaveTimeLen;
    }

    public void setLeaveTimeLen(String leaveTimeLen) {
        this.leaveTimeLen = leaveTimeLen;
    }

    public String getOriginalLeaveTimeLen() {
        return originalLeaveTimeLen;
    }

    public void setOriginalLeaveTimeLen(String originalLeaveTimeLen) {
        this.originalLeaveTimeLen = originalLeaveTimeLen;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
