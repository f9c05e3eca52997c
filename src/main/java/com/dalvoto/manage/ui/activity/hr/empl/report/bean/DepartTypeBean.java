/*
 * Carries one row of a leave report as plain strings: a leave type code and its name, an employee
 * count, and six counts split by length of service, from 1-3 months up to more than 3 years.
 * Nothing is parsed or checked, and each getter returns exactly what its setter stored, or null if
 * it was never set.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole row be put into a Bundle or Intent extra; because every
 * field is a String, the counts travel as text.
 */
public class DepartTypeBean implements Serializable{

    //1-3个月
    private String oneToThreeMonth;
    //1-2年
    private String oneToTwoYear;
    //0.5-1年
    private String zeroPFiveToOneYear;
    /**
     * Stored beside leaveType with no link between the two, so setting one never updates the
     * other.
     */
    private String leaveTypeName;
    /**
     * A string like the tenure counts, so a caller that wants to add them up must parse each one
     * first.
     */
    private String employeesNumber;
    private String leaveType;
    //3-6个月
    private String threeToSixMonth;
    //2-3年
    private String twoToThreeYear;
    //3年以上
    private String moreThreeYear;

    public String getOneToThreeMonth() {
        return oneToThreeMonth;
    }

    public void setOneToThreeMonth(String oneToThreeMonth) {
        this.oneToThreeMonth = oneToThreeMonth;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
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

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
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

    public String getMoreThreeYear() {
        return moreThreeYear;
    }

    public void setMoreThreeYear(String moreThreeYear) {
        this.moreThreeYear = moreThreeYear;
    }
}
