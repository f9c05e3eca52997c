/*
 * Carries a single set of five text values, counts and rates, each read through a getter that
 * returns "" instead of null. There are no setters, so a freshly constructed instance reads ""
 * everywhere.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class EmployeeDimissionRateStatementBean implements Serializable {
    private String payrollsCount;
    private String probationLeaveCount;
    /**
     * Rates are text, not numbers. Nothing here computes a rate from its count and payrollsCount,
     * so the stored values may not match such a division.
     */
    private String probationLeaveRate;
    private String positiveDepartureCount;
    private String positiveDepartureRate;

    public String getPayrollsCount() {
        return payrollsCount == null ? "" : payrollsCount;
    }

    public String getProbationLeaveCount() {
        return probationLeaveCount == null ? "" : probationLeaveCount;
    }

    public String getProbationLeaveRate() {
        return probationLeaveRate == null ? "" : probationLeaveRate;
    }

    public String getPositiveDepartureCount() {
        return positiveDepartureCount == null ? "" : positiveDepartureCount;
    }

    public String getPositiveDepartureRate() {
        return positiveDepartureRate == null ? "" : positiveDepartureRate;
    }
}
