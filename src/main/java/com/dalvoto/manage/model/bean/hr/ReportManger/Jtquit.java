/*
 * Holds the figures for an employee-turnover report as strings: a label, employee and resignation
 * counts, a company-wide headcount, and counts for the current assessment period. No rate or ratio
 * is computed here. Each value is stored and returned exactly as set, and any getter returns null
 * if its setter was never called.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class Jtquit {
    private String text;//内容说明
    private String emplCount;//总员工数
    private String quitCount;//离职人数
    private String quitKeyCount;//关键岗位员工离职人数
    private String companyAllEmplCount;//全公司员工总数
    /**
     * The three current-period counts are independent of emplCount and companyAllEmplCount, and
     * nothing keeps them consistent. A caller deriving a ratio, for example quitCount "5" over
     * emplCount "100", must parse both strings itself and guard against null or zero.
     */
    private String currentPeriodCompanyAllEmployeeCount;//当前考核期所有员工数量
    private String currentPeriodOperationRecordAllCount;//考核期内所有操作记录
    private String currentPeriodEntryEmplAllCount;//考核期内候选人入职
    private String ID;

    public String getCompanyAllEmplCount() {
        return companyAllEmplCount;
    }

    public void setCompanyAllEmplCount(String companyAllEmplCount) {
        this.companyAllEmplCount = companyAllEmplCount;
    }

    public String getCurrentPeriodCompanyAllEmployeeCount() {
        return currentPeriodCompanyAllEmployeeCount;
    }

    public void setCurrentPeriodCompanyAllEmployeeCount(String currentPeriodCompanyAllEmployeeCount) {
        this.currentPeriodCompanyAllEmployeeCount = currentPeriodCompanyAllEmployeeCount;
    }

    public String getCurrentPeriodEntryEmplAllCount() {
        return currentPeriodEntryEmplAllCount;
    }

    public void setCurrentPeriodEntryEmplAllCount(String currentPeriodEntryEmplAllCount) {
        this.currentPeriodEntryEmplAllCount = currentPeriodEntryEmplAllCount;
    }

    public String getCurrentPeriodOperationRecordAllCount() {
        return currentPeriodOperationRecordAllCount;
    }

    public void setCurrentPeriodOperationRecordAllCount(String currentPeriodOperationRecordAllCount) {
        this.currentPeriodOperationRecordAllCount = currentPeriodOperationRecordAllCount;
    }

    public String getText() {
        return text;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    public String getEmplCount() {
        return emplCount;
    }

    public void setEmplCount(String emplCount) {
        this.emplCount = emplCount;
    }

    public String getQuitCount() {
        return quitCount;
    }

    public void setQuitCount(String quitCount) {
        this.quitCount = quitCount;
    }

    public String getQuitKeyCount() {
        return quitKeyCount;
    }

    public void setQuitKeyCount(String quitKeyCount) {
        this.quitKeyCount = quitKeyCount;
    }

    public String getID() {
        return ID;
    }

    /**
     * Whatever the parameter name, this sets the row ID.
     */
    public void setID(String companyID) {
        this.ID = companyID;
    }
}
