/*
 * Holds one employee's salary breakdown as a serializable bean, keeping every amount as a String
 * exactly as it was set. Setters store values unchanged. The getters for the nineteen pay and
 * allowance fields read the stored field and return "0" when it is null or the empty string, so
 * callers can show or parse a figure without a null check. The getters for id, employee ID and
 * probation period apply no such default and can return null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean;

import java.io.Serializable;

/**
 * 员工信息-薪资信息 实体类
 */
public class EmplSalaryInfo implements Serializable {
    /**
     * All fields are Strings, so no number format or range is enforced here; a value such as "abc"
     * is stored and returned as it is.
     */
    private String id;               // ID
    private String emplID;           // 员工ID
    private String baseWages;        // 基本工资
    private String annualAwardWages; // 年终奖金
    private String positionSalary;  // 岗位工资
    private String positionAllowanceWages; // 岗位津贴
    private String meritpayWages;       //绩效工资
    private String overtimePayBase;      //加班费基数
    private String welfareWages;        //福利性工资
    private String otherWages;          //其他工资
    private String coolDownSalary;          //降温补贴
    private String busSalary;          //交通补助
    /**
     * When unset, this reads back as "0", the same as the labelled amount fields around it.
     */
    private String foodSalary;
    private String partTimeJobSalary;          //兼职补助
    private String mealsSalary;              // 餐费补贴
    private String probationPeriod;          //试用期
    private String communicateSalary;          //通讯补助
    private String warmSalary;          //取暖补贴
    private String overseasLanSalary;
    private String staySalary;          //住房补贴
    private String foreignLanSalary;          //外语补贴
    private String fullAttendSalary;          //全勤补贴


    /**
     * Returns the stored value even when it is null or empty, because this field gets no "0"
     * substitution.
     */
    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getOvertimePayBase() {
        // Only null and the exact empty string map to "0". For example, null or "" gives "0", " "
        // gives " " and "1200.50" gives "1200.50". No trimming or number check is done, and every
        // amount getter below follows the same rule.
        if(overtimePayBase==null || (overtimePayBase != null &&overtimePayBase.equals(""))){
            return "0";
        }
        return overtimePayBase;
    }

    public void setOvertimePayBase(String overtimePayBase) {
        // Stores the argument without conversion, so setting null keeps null in the field while
        // the getter still reports "0". Default Java serialization writes the field itself, so the
        // null, not "0", is what gets serialized.
        this.overtimePayBase = overtimePayBase;
    }

    public String getMealsSalary() {
        if(mealsSalary==null || (mealsSalary != null &&mealsSalary.equals(""))){
            return "0";
        }
        return mealsSalary;
    }

    public void setMealsSalary(String mealsSalary) {
        this.mealsSalary = mealsSalary;
    }

    public String getBusSalary() {
        if(busSalary==null || (busSalary != null &&busSalary.equals(""))){
            return "0";
        }
        return busSalary;
    }

    public void setBusSalary(String busSalary) {
        this.busSalary = busSalary;
    }

    public String getCommunicateSalary() {
        if(communicateSalary==null || (communicateSalary != null &&communicateSalary.equals(""))){
            return "0";
        }
        return communicateSalary;
    }

    public void setCommunicateSalary(String communicateSalary) {
        this.communicateSalary = communicateSalary;
    }

    public String getMeritpayWages() {
        if(meritpayWages==null || (meritpayWages != null &&meritpayWages.equals(""))){
            return "0";
        }
        return meritpayWages;
    }

    public void setMeritpayWages(String meritpayWages) {
        this.meritpayWages = meritpayWages;
    }

    public String getFoodSalary() {
        if(foodSalary==null || (foodSalary != null &&foodSalary.equals(""))){
            return "0";
        }
        return foodSalary;
    }

    public void setFoodSalary(String foodSalary) {
        this.foodSalary = foodSalary;
    }

    public String getWarmSalary() {
        if(warmSalary==null || (warmSalary != null &&warmSalary.equals(""))){
            return "0";
        }
        return warmSalary;
    }

    public void setWarmSalary(String warmSalary) {
        this.warmSalary = warmSalary;
    }

    /**
     * This field has no label, but it uses the same "0" default as the other amount getters.
     */
    public String getOverseasLanSalary() {
        if(overseasLanSalary==null || (overseasLanSalary != null &&overseasLanSalary.equals(""))){
            return "0";
        }
        return overseasLanSalary;
    }

    public void setOverseasLanSalary(String overseasLanSalary) {
        this.overseasLanSalary = overseasLanSalary;
    }

    public String getWelfareWages() {
        if(welfareWages==null || (welfareWages != null &&welfareWages.equals(""))){
            return "0";
        }
        return welfareWages;
    }

    public void setWelfareWages(String welfareWages) {
        this.welfareWages = welfareWages;
    }

    public String getPositionAllowanceWages() {
        if(positionAllowanceWages==null || (positionAllowanceWages != null &&positionAllowanceWages.equals(""))){
            return "0";
        }
        return positionAllowanceWages;
    }

    public void setPositionAllowanceWages(String positionAllowanceWages) {
        this.positionAllowanceWages = positionAllowanceWages;
    }

    public String getStaySalary() {
        if(staySalary==null || (staySalary != null &&staySalary.equals(""))){
            return "0";
        }
        return staySalary;
    }

    public void setStaySalary(String staySalary) {
        this.staySalary = staySalary;
    }

    public String getForeignLanSalary() {
        if(foreignLanSalary==null || (foreignLanSalary != null &&foreignLanSalary.equals(""))){
            return "0";
        }
        return foreignLanSalary;
    }

    public void setForeignLanSalary(String foreignLanSalary) {
        this.foreignLanSalary = foreignLanSalary;
    }

    public String getFullAttendSalary() {
        if(fullAttendSalary==null || (fullAttendSalary != null &&fullAttendSalary.equals(""))){
            return "0";
        }
        return fullAttendSalary;
    }

    public void setFullAttendSalary(String fullAttendSalary) {
        this.fullAttendSalary = fullAttendSalary;
    }

    /**
     * Applies no default, so an unset employee ID comes back as null and callers that look records
     * up by it must handle that case.
     */
    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getOtherWages() {
        if(otherWages==null || (otherWages != null &&otherWages.equals(""))){
            return "0";
        }
        return otherWages;
    }

    /**
     * Passing "" here reads back as "0", so a cleared amount and an explicit zero look the same to
     * anyone using the getter.
     */
    public void setOtherWages(String otherWages) {
        this.otherWages = otherWages;
    }

    public String getPositionSalary() {
        if(positionSalary==null || (positionSalary != null &&positionSalary.equals(""))){
            return "0";
        }
        return positionSalary;
    }

    public void setPositionSalary(String positionSalary) {
        this.positionSalary = positionSalary;
    }

    public String getBaseWages() {
        if(baseWages==null || (baseWages != null &&baseWages.equals(""))){
            return "0";
        }
        return baseWages;
    }

    public void setBaseWages(String baseWages) {
        this.baseWages = baseWages;
    }

    /**
     * Returns the raw record ID, which is null until it is set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The annual bonus follows the same null-or-empty-to-"0" rule, so an employee with no bonus
     * recorded reads as "0" rather than null.
     */
    public String getAnnualAwardWages() {
        if(annualAwardWages==null || (annualAwardWages != null &&annualAwardWages.equals(""))){
            return "0";
        }
        return annualAwardWages;
    }

    public void setAnnualAwardWages(String annualAwardWages) {
        this.annualAwardWages = annualAwardWages;
    }

    public String getCoolDownSalary() {
        if(coolDownSalary==null || (coolDownSalary != null &&coolDownSalary.equals(""))){
            return "0";
        }
        return coolDownSalary;
    }

    public void setCoolDownSalary(String coolDownSalary) {
        this.coolDownSalary = coolDownSalary;
    }

    /**
     * This is the last of the defaulted getters: a value written by the setter below is returned
     * unchanged unless it is null or empty.
     */
    public String getPartTimeJobSalary() {
        if(partTimeJobSalary==null || (partTimeJobSalary != null &&partTimeJobSalary.equals(""))){
            return "0";
        }
        return partTimeJobSalary;
    }

    public void setPartTimeJobSalary(String partTimeJobSalary) {
        this.partTimeJobSalary = partTimeJobSalary;
    }
}
