/*
 * Holds one row of a leave report keyed by a leave reason rather than a leave type, with an
 * employee count and the same six length-of-service counts as DepartTypeBean, all kept as strings.
 * Each getter returns what the matching setter stored, or null until it is set.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;

/**
 * Unlike DepartTypeBean it has no type code or type name, only leaveReasons beside the counts.
 */
public class EmplDepartInfo implements Serializable {

    private String oneToThreeMonth;
    private String oneToTwoYear;
    private String zeroPFiveToOneYear;
    private String employeesNumber;
    /**
     * Stored as given; nothing here splits, trims or validates it.
     */
    private String leaveReasons;
    private String threeToSixMonth;
    private String twoToThreeYear;
    private String moreThreeYear;

    public String getOneToThreeMonth() {
        return oneToThreeMonth;
    }

    public void setOneToThreeMonth(String oneToThreeMonth) {
        this.oneToThreeMonth = oneToThreeMonth;
    }

    public String getOneToTwoYear() {
        return oneToTwoYear;
    }

    public void setOneToTwoYear(String oneToTwoYear) {
        this.oneToTwoYear = oneToTwoYear;
    }

    public String getZeroPFiveToOneYear() {
        return zeroPFiveToOneYear;
    }

    public void setZeroPFiveToOneYear(String zeroPFiveToOneYear) {
        this.zeroPFiveToOneYear = zeroPFiveToOneYear;
    }

    public String getEmployeesNumber() {
        return employeesNumber;
    }

    public void setEmployeesNumber(String employeesNumber) {
        this.employeesNumber = employeesNumber;
    }

    public String getThreeToSixMonth() {
        return threeToSixMonth;
    }

    public void setThreeToSixMonth(String threeToSixMonth) {
        this.threeToSixMonth = threeToSixMonth;
    }

    public String getTwoToThreeYear() {
        return twoToThreeYear;
    }

    public void setTwoToThreeYear(String twoToThreeYear) {
        this.twoToThreeYear = twoToThreeYear;
    }

    public String getLeaveReasons() {
        return leaveReasons;
    }

    public void setLeaveReasons(String leaveReasons) {
        this.leaveReasons = leaveReasons;
    }

    public String getMoreThreeYear() {
        return moreThreeYear;
    }

    public void setMoreThreeYear(String moreThreeYear) {
        this.moreThreeYear = moreThreeYear;
    }
}
