/*
 * Holds one position salary adjustment form as a plain mutable bean: a header of string fields
 * (strategy, serial number, applicant, creator, department, state and three salary totals) plus a
 * list of DetailsData rows, one per position. Every value, amounts included, is a String, and no
 * method parses, validates or computes anything. Each getter returns exactly what the matching
 * setter last stored, or null if it was never set. Callers fill the header totals and the rows
 * independently, so nothing here keeps them in step.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.util.List;

/**
 * No getter here substitutes an empty string for null, so code that renders these fields must
 * handle null itself.
 */
public class PositionSalaryBean {

    private String strategyName;
    private String serialNum;
    private String salaryStrategyID;
    private String title;
    private String userID;
    /**
     * Kept as text and never summed from the rows' increaseQuota values, so a caller that edits
     * details must update this total itself.
     */
    private String increaseQuotaSum;
    private String createTime;
    private String createID;
    private String companyID;
    private String id;
    private String newSalarySum;
    private String state;
    private String emplName;
    private String createName;
    /**
     * Like the other totals, currentSalarySum and newSalarySum are stored as given, with no check
     * that newSalarySum minus currentSalarySum matches increaseQuotaSum.
     */
    private String currentSalarySum;
    private String deptName;
    private String picturePath;

    /**
     * Stays null until setDetails is called, so an unset form (null) differs from one with no rows
     * (an empty list), and loops over getDetails() need a null check.
     */
    private List<DetailsData> details;
    /**
     * Static nested, so a row can be built with new PositionSalaryBean.DetailsData() without an
     * outer instance. Its companyID, createTime, createID and id are separate from the header
     * fields of the same names, and setting one never changes the other.
     */
    public static class DetailsData {

        private String positionSSID;
        /**
         * Amounts are stored as text with no numeric check: for example, currentSalary "5000" and
         * newSalary "5500" stay strings, and neither increaseQuota nor increaseRange is derived
         * from them.
         */
        private String currentSalary;
        private String newSalary;
        /**
         * The field, getter and setter all share the spelling positonSortNo, so a rename has to
         * change all three together to keep the property name consistent.
         */
        private String positonSortNo;
        private String companyName;
        private String increaseQuota;
        private String positionName;
        private String companyID;
        private String positionID;
        private String createTime;
        private String createID;
        /**
         * No format or range is enforced here, and getIncreaseRange returns whatever text the
         * caller supplied, unchanged.
         */
        private String increaseRange;
        private String id;
        private String departName;

        public String getPositionSSID() {
            return positionSSID;
        }

        public void setPositionSSID(String positionSSID) {
            this.positionSSID = positionSSID;
        }

        public String getCurrentSalary() {
            return currentSalary;
        }

        public void setCurrentSalary(String currentSalary) {
            this.currentSalary = currentSalary;
        }

        public String getNewSalary() {
            return newSalary;
        }

        public void setNewSalary(String newSalary) {
            this.newSalary = newSalary;
        }

        public String getPositonSortNo() {
            return positonSortNo;
        }

        public void setPositonSortNo(String positonSortNo) {
            this.positonSortNo = positonSortNo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIncreaseQuota() {
            return increaseQuota;
        }

        public void setIncreaseQuota(String increaseQuota) {
            this.increaseQuota = increaseQuota;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getIncreaseRange() {
            return increaseRange;
        }

        public void setIncreaseRange(String increaseRange) {
            this.increaseRange = increaseRange;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSalaryStrategyID() {
        return salaryStrategyID;
    }

    public void setSalaryStrategyID(String salaryStrategyID) {
        this.salaryStrategyID = salaryStrategyID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getIncreaseQuotaSum() {
        return increaseQuotaSum;
    }

    public void setIncreaseQuotaSum(String increaseQuotaSum) {
        this.increaseQuotaSum = increaseQuotaSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean's details.
     */
    public List<DetailsData> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getDetails; passing null clears the rows.
     */
    public void setDetails(List<DetailsData> details) {
        this.details = details;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNewSalarySum() {
        return newSalarySum;
    }

    public void setNewSalarySum(String newSalarySum) {
        this.newSalarySum = newSalarySum;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCurrentSalarySum() {
        return currentSalarySum;
    }

    public void setCurrentSalarySum(String currentSalarySum) {
        this.currentSalarySum = currentSalarySum;
    }
}
