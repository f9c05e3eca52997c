/*
 * Holds one row of string values: a text label, twelve monthly values and a year total. The fields
 * have no setters or constructor, so they are filled only by deserialization. Every getter turns a
 * missing (null) field into "", so callers can display or concatenate values without null checks.
 * For example, a row whose payload lacks march returns "" from getMarch while the other months
 * keep their values.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;

public class DeptDepartRateInfo implements Serializable {
    /**
     * Row label, kept apart from the twelve month fields that follow.
     */
    private String text;
    private String january;
    private String february;
    private String march;
    private String april;
    private String may;
    private String june;
    private String july;
    private String august;
    private String september;
    private String october;
    private String november;
    private String december;
    /**
     * Year total, read through the last getter.
     */
    private String departYearLeaveEmplTotal;

    /**
     * Each getter below follows the same rule and never returns null.
     */
    public String getText() {
        return text == null ? "" : text;
    }

    public String getJanuary() {
        return january == null ? "" : january;
    }

    public String getFebruary() {
        return february == null ? "" : february;
    }

    public String getMarch() {
        return march == null ? "" : march;
    }

    public String getApril() {
        return april == null ? "" : april;
    }

    public String getMay() {
        return may == null ? "" : may;
    }

    public String getJune() {
        return june == null ? "" : june;
    }

    public String getJuly() {
        return july == null ? "" : july;
    }

    public String getAugust() {
        return august == null ? "" : august;
    }

    public String getSeptember() {
        return september == null ? "" : september;
    }

    public String getOctober() {
        return october == null ? "" : october;
    }

    public String getNovember() {
        return november == null ? "" : november;
    }

    public String getDecember() {
        return december == null ? "" : december;
    }

    public String getDepartYearLeaveEmplTotal() {
        return departYearLeaveEmplTotal == null ? "" : departYearLeaveEmplTotal;
    }
}
