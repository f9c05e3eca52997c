/*
 * Holds one employee row as text fields: employee and department identifiers and names, a skill
 * score, a skill salary, a remark, a sort number and straPromoAllowanID. Only getTPrice does any
 * work, turning skillSalary into a Double; every other accessor reads or writes its field
 * unchanged.
 */
package com.dalvoto.manage.ui.activity.oa.zr.promotion.bean;

import java.io.Serializable;

public class StrategyBean implements Serializable {

    private String id;
    private String straPromoAllowanID;
    private String employeeNO;
    private String employeeName;
    private String emplID;
    private String departID;
    private String departName;
    /**
     * Held as text with no numeric accessor, unlike skillSalary, which getTPrice converts.
     */
    private String skillScore;
    private String skillSalary;
    private String remark;


    /**
     * Kept as text; nothing here compares or parses it, so any numeric ordering is up to the
     * caller.
     */
    private String sortNo;

    // Skill salary as a number; a missing or empty value counts as 0
    public Double getTPrice() {
        // Checked first because calling equals on a null skillSalary would throw
        // NullPointerException; null yields 0.0 as a boxed Double.
        if (skillSalary == null) {
            return 0.00;
        } else {
            // The exact empty string and a lone "." are mapped to "0". Double.valueOf ignores
            // surrounding spaces, so " " reads as empty and throws NumberFormatException, as does
            // "abc"; "12.5" gives 12.5.
            return Double.valueOf((skillSalary.equals("") || skillSalary.equals(".")) ? "0" : skillSalary);
        }
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Returns the raw text, so "" or "." come back exactly as set; getTPrice gives the numeric
     * value.
     */
    public String getSkillSalary() {
        return skillSalary;
    }

    public void setSkillSalary(String skillSalary) {
        this.skillSalary = skillSalary;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getSkillScore() {
        return skillScore;
    }

    public void setSkillScore(String skillScore) {
        this.skillScore = skillScore;
    }

    public String getStraPromoAllowanID() {
        return straPromoAllowanID;
    }

    public void setStraPromoAllowanID(String straPromoAllowanID) {
        this.straPromoAllowanID = straPromoAllowanID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
