/*
 * Holds one check item tied to an employee and a factor rule as a mutable, Java-serializable value
 * object with a getter and setter per field. Three getters (factor rule ID, receiveTiem and
 * remark) turn a stored null into an empty string, while the other getters return whatever was
 * last set, null included. No method validates, derives or links fields, so callers must keep them
 * consistent themselves.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;

public class EmplProjectPlanCheckItem implements Serializable {

    private String factorRuleID;
    private String emplName;
    private String emplID;
    private String factorTypeID;
    /**
     * Starts at 0 unless set; the explicit initializer matches the int default, so an item never
     * given a state and one set to 0 cannot be told apart.
     */
    private int state = 0;
    private String name;
    private String itemType;
    private String itemNameType;
    private String receiveTiem;
    private String remark;
    /**
     * Numeric ordering value that defaults to 0; it is stored apart from itemSort, which is a
     * String, and setting one does not change the other.
     */
    private int sort;
    private String itemSort;
    private String itemMatter;
    private String userZb;

    public String getFactorRuleID() {
        // A stored null comes back as "", so callers can call string methods on the result without
        // a null check; an empty string that was set explicitly also comes back as "".
        return factorRuleID == null ? "" : factorRuleID;
    }

    public void setFactorRuleID(String factorRuleID) {
        this.factorRuleID = factorRuleID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getFactorTypeID() {
        return factorTypeID;
    }

    public void setFactorTypeID(String factorTypeID) {
        this.factorTypeID = factorTypeID;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemNameType() {
        return itemNameType;
    }

    public void setItemNameType(String itemNameType) {
        this.itemNameType = itemNameType;
    }

    public String getReceiveTiem() {
        // Same null-to-empty rule as getFactorRuleID, so this getter never returns null.
        return receiveTiem == null ? "" : receiveTiem;
    }

    public void setReceiveTiem(String receiveTiem) {
        this.receiveTiem = receiveTiem;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getItemSort() {
        return itemSort;
    }

    public void setItemSort(String itemSort) {
        this.itemSort = itemSort;
    }

    public String getItemMatter() {
        return itemMatter;
    }

    public void setItemMatter(String itemMatter) {
        this.itemMatter = itemMatter;
    }

    public String getUserZb() {
        return userZb;
    }

    public void setUserZb(String userZb) {
        this.userZb = userZb;
    }
}
