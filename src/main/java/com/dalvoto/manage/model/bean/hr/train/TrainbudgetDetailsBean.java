/*
 * Holds a yearly training budget and its month rows. The year bean carries a title, year, state,
 * cost fields, a session count and a headcount, and monthList holds MonthListBean entries with the
 * same cost and count fields for each month. Every value is a string with a plain getter and a
 * void setter. No total is computed and nothing is parsed, so totalCost is only what a caller
 * stored, not the sum of activity, lecturer, place and other costs. The yearly figures are not
 * checked against the month rows either.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.util.List;

/**
 * 类名称： 培训预算单
 * 类功能说明：包括月份的所有信息
 */
public class TrainbudgetDetailsBean {

    /**
     * Cost fields are strings, so adding placeCost and lecturerCost needs parsing by the caller,
     * and any field never set is null.
     */
    private String activityCost;
    /**
     * budgetState is stored as text, and this class defines no set of allowed values for it.
     */
    private String budgetState;
    private String companyID;
    private String createTime;
    private String id;
    private String lecturerCost;
    private String otherCost;
    private String placeCost;
    private String remark;
    private String title;
    private String totalCost;
    private String trainNumTimes;
    private String trainPeoples;
    private String year;
    /**
     * Null until setMonthList is called. The setter keeps the given list reference and the getter
     * returns that same list, so edits made through either are shared.
     */
    private List<MonthListBean> monthList;

    public String getActivityCost() {
        return activityCost;
    }

    public void setActivityCost(String activityCost) {
        this.activityCost = activityCost;
    }

    public String getBudgetState() {
        return budgetState;
    }

    public void setBudgetState(String budgetState) {
        this.budgetState = budgetState;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLecturerCost() {
        return lecturerCost;
    }

    public void setLecturerCost(String lecturerCost) {
        this.lecturerCost = lecturerCost;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public String getPlaceCost() {
        return placeCost;
    }

    public void setPlaceCost(String placeCost) {
        this.placeCost = placeCost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns totalCost as stored. For example, with activityCost "100" and otherCost "50" set and
     * totalCost never set, this returns null, not 150.
     */
    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getTrainNumTimes() {
        return trainNumTimes;
    }

    public void setTrainNumTimes(String trainNumTimes) {
        this.trainNumTimes = trainNumTimes;
    }

    public String getTrainPeoples() {
        return trainPeoples;
    }

    public void setTrainPeoples(String trainPeoples) {
        this.trainPeoples = trainPeoples;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthListBean> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<MonthListBean> monthList) {
        this.monthList = monthList;
    }

    /**
     * A static nested class, so month rows can be created without a TrainbudgetDetailsBean
     * instance, and a row holds no reference to any enclosing bean.
     */
    public static class MonthListBean {

        private String activityCost;
        private String companyID;
        private String createTime;
        private String id;
        private String lecturerCost;
        /**
         * month is free text, and nothing limits it to a range or stops two rows in monthList from
         * naming the same month.
         */
        private String month;
        private String otherCost;
        private String placeCost;
        private String remark;
        private String totalCost;
        private String trainNumTimes;
        private String trainPeoples;
        /**
         * trainYearID is a plain string that nothing in this class sets from, or checks against,
         * the enclosing bean's id.
         */
        private String trainYearID;

        public String getActivityCost() {
            return activityCost;
        }

        public void setActivityCost(String activityCost) {
            this.activityCost = activityCost;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLecturerCost() {
            return lecturerCost;
        }

        public void setLecturerCost(String lecturerCost) {
            this.lecturerCost = lecturerCost;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getOtherCost() {
            return otherCost;
        }

        public void setOtherCost(String otherCost) {
            this.otherCost = otherCost;
        }

        public String getPlaceCost() {
            return placeCost;
        }

        public void setPlaceCost(String placeCost) {
            this.placeCost = placeCost;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * As in the yearly bean, totalCost is stored as given, not summed from this month's cost
         * fields.
         */
        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public String getTrainNumTimes() {
            return trainNumTimes;
        }

        public void setTrainNumTimes(String trainNumTimes) {
            this.trainNumTimes = trainNumTimes;
        }

        public String getTrainPeoples() {
            return trainPeoples;
        }

        public void setTrainPeoples(String trainPeoples) {
            this.trainPeoples = trainPeoples;
        }

        public String getTrainYearID() {
            return trainYearID;
        }

        public void setTrainYearID(String trainYearID) {
            this.trainYearID = trainYearID;
        }
    }
}
