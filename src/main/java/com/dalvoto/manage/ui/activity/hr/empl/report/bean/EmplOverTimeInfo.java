/*
 * Holds one employee's row of string values for display. The row has identity fields, three
 * category values with their total, exchanged and residue time lengths per category with totals,
 * and date1 through date31, one slot per day number. There are no setters or constructor, so
 * values arrive only through deserialization. Every getter maps a null field to "", so a field the
 * payload leaves out shows as blank rather than failing. Numbers stay as the strings received, and
 * nothing here adds or converts them.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;

public class EmplOverTimeInfo implements Serializable {
    /**
     * Identity of the employee the row belongs to.
     */
    private String employeeName;
    private String employeeNO;
    private String departName;
    private String idCard;
    /**
     * These three values sit beside total, but the class never sums them; total is whatever was
     * received.
     */
    private String weekDays;
    private String weekEnd;
    private String legalHoliday;
    private String total;
    /**
     * Exchanged time lengths for weekdays and weekends, with their own total field.
     */
    private String weekDaysExchangeTimeLen;
    private String weekEndExchangeTimeLen;
    private String exchangeTimeLenTotal;
    /**
     * Residue time lengths follow the same weekday, weekend and total pattern.
     */
    private String weekDaysResidueTimeLen;
    private String weekEndResidueTimeLen;
    private String totalResidueTimeLen;
    /**
     * date1 to date31 give 31 slots, enough for any day number in a month. Slots the payload omits
     * stay null.
     */
    private String date1;
    private String date2;
    private String date3;
    private String date4;
    private String date5;
    private String date6;
    private String date7;
    private String date8;
    private String date9;
    private String date10;
    private String date11;
    private String date12;
    private String date13;
    private String date14;
    private String date15;
    private String date16;
    private String date17;
    private String date18;
    private String date19;
    private String date20;
    private String date21;
    private String date22;
    private String date23;
    private String date24;
    private String date25;
    private String date26;
    private String date27;
    private String date28;
    private String date29;
    private String date30;
    private String date31;

    /**
     * Every getter returns "" instead of null, so these values can go straight into views.
     */
    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getEmployeeNO() {
        return employeeNO == null ? "" : employeeNO;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getWeekDays() {
        return weekDays == null ? "" : weekDays;
    }

    public String getWeekEnd() {
        return weekEnd == null ? "" : weekEnd;
    }

    public String getLegalHoliday() {
        return legalHoliday == null ? "" : legalHoliday;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getWeekDaysExchangeTimeLen() {
        return weekDaysExchangeTimeLen == null ? "" : weekDaysExchangeTimeLen;
    }

    public String getWeekEndExchangeTimeLen() {
        return weekEndExchangeTimeLen == null ? "" : weekEndExchangeTimeLen;
    }

    public String getExchangeTimeLenTotal() {
        return exchangeTimeLenTotal == null ? "" : exchangeTimeLenTotal;
    }

    public String getWeekDaysResidueTimeLen() {
        return weekDaysResidueTimeLen == null ? "" : weekDaysResidueTimeLen;
    }

    public String getWeekEndResidueTimeLen() {
        return weekEndResidueTimeLen == null ? "" : weekEndResidueTimeLen;
    }

    public String getTotalResidueTimeLen() {
        return totalResidueTimeLen == null ? "" : totalResidueTimeLen;
    }

    /**
     * The day getters keep the same null-to-"" rule. For example, if a month's data stops at day
     * 30, getDate31 returns "".
     */
    public String getDate1() {
        return date1 == null ? "" : date1;
    }

    public String getDate2() {
        return date2 == null ? "" : date2;
    }

    public String getDate3() {
        return date3 == null ? "" : date3;
    }

    public String getDate4() {
        return date4 == null ? "" : date4;
    }

    public String getDate5() {
        return date5 == null ? "" : date5;
    }

    public String getDate6() {
        return date6 == null ? "" : date6;
    }

    public String getDate7() {
        return date7 == null ? "" : date7;
    }

    public String getDate8() {
        return date8 == null ? "" : date8;
    }

    public String getDate9() {
        return date9 == null ? "" : date9;
    }

    public String getDate10() {
        return date10 == null ? "" : date10;
    }

    public String getDate11() {
        return date11 == null ? "" : date11;
    }

    public String getDate12() {
        return date12 == null ? "" : date12;
    }

    public String getDate13() {
        return date13 == null ? "" : date13;
    }

    public String getDate14() {
        return date14 == null ? "" : date14;
    }

    public String getDate15() {
        return date15 == null ? "" : date15;
    }

    public String getDate16() {
        return date16 == null ? "" : date16;
    }

    public String getDate17() {
        return date17 == null ? "" : date17;
    }

    public String getDate18() {
        return date18 == null ? "" : date18;
    }

    public String getDate19() {
        return date19 == null ? "" : date19;
    }

    public String getDate20() {
        return date20 == null ? "" : date20;
    }

    public String getDate21() {
        return date21 == null ? "" : date21;
    }

    public String getDate22() {
        return date22 == null ? "" : date22;
    }

    public String getDate23() {
        return date23 == null ? "" : date23;
    }

    public String getDate24() {
        return date24 == null ? "" : date24;
    }

    public String getDate25() {
        return date25 == null ? "" : date25;
    }

    public String getDate26() {
        return date26 == null ? "" : date26;
    }

    public String getDate27() {
        return date27 == null ? "" : date27;
    }

    public String getDate28() {
        return date28 == null ? "" : date28;
    }

    public String getDate29() {
        return date29 == null ? "" : date29;
    }

    public String getDate30() {
        return date30 == null ? "" : date30;
    }

    public String getDate31() {
        return date31 == null ? "" : date31;
    }
}
