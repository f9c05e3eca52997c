/*
 * Carries one employee's pay structure as text fields, each read and written through a getter and
 * setter with no parsing or checks. The separate wage parts and the total are stored
 * independently, so keeping the total consistent with its parts is up to whoever sets them.
 * Employee, department, position, id, serial number and lineMonitorPCID fields match the names
 * used in CheckResultDetail in this package.
 */
package com.dalvoto.manage.ui.activity.oa.zr.monitor;

import java.io.Serializable;

/**
 * Serializable with only String fields, so wage amounts keep the exact text they were set with,
 * including any formatting.
 */
public class PayStructDetail implements Serializable {
    private String annualAwardWages;
    private String baseWages;
    private String departName;
    private String emplID;
    private String emplName;
    private String id;
    private String lineMonitorPCID;
    private String meritpayWages;
    private String otherWages;
    private String positionAllowanceWages;
    private String positionName;
    private String serialNum;
    /**
     * Not computed from the other wage fields; it holds only what setTotalWages was given.
     */
    private String totalWages;
    private String welfareWages;

    public String getAnnualAwardWages() {
        return annualAwardWages;
    }

    public void setAnnualAwardWages(String annualAwardWages) {
        this.annualAwardWages = annualAwardWages;
    }

    /**
     * Returns the base wage text unchanged, or null if never set.
     */
    public String getBaseWages() {
        return baseWages;
    }

    public void setBaseWages(String baseWages) {
        this.baseWages = baseWages;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineMonitorPCID() {
        return lineMonitorPCID;
    }

    public void setLineMonitorPCID(String lineMonitorPCID) {
        this.lineMonitorPCID = lineMonitorPCID;
    }

    /**
     * Stored as text like the other wage parts, with no numeric accessor in this class.
     */
    public String getMeritpayWages() {
        return meritpayWages;
    }

    public void setMeritpayWages(String meritpayWages) {
        this.meritpayWages = meritpayWages;
    }

    public String getOtherWages() {
        return otherWages;
    }

    public void setOtherWages(String otherWages) {
        this.otherWages = otherWages;
    }

    public String getPositionAllowanceWages() {
        return positionAllowanceWages;
    }

    public void setPositionAllowanceWages(String positionAllowanceWages) {
        this.positionAllowanceWages = positionAllowanceWages;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTotalWages() {
        return totalWages;
    }

    /**
     * Overwrites the total without comparing it to the wage parts, so the parts may add up to a
     * different figure.
     */
    public void setTotalWages(String totalWages) {
        this.totalWages = totalWages;
    }

    public String getWelfareWages() {
        return welfareWages;
    }

    /**
     * Accepts null or any text, with no format check.
     */
    public void setWelfareWages(String welfareWages) {
        this.welfareWages = welfareWages;
    }
}
