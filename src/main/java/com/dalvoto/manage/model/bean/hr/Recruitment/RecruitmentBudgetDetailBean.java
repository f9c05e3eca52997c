/*
 * Holds a yearly recruitment budget: a title and year, and yearly figures for total, other, place
 * and recruit costs, recruitNumTimes and recruitPeoples. It also holds a list of monthly rows with
 * the same figures. Every figure is a string whose getter maps null to "", so numeric use needs
 * parsing, and an empty string will not parse as a number.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

public class RecruitmentBudgetDetailBean implements Serializable {
    /**
     * The month list is the only field returned as stored. It can be null even when the other
     * getters give "".
     */
    private List<MonthListBean> monthList;
    private String otherCost;
    private String placeCost;
    private String recruitCost;
    private String recruitNumTimes;
    private String recruitPeoples;
    private String title;
    /**
     * Kept as its own value. Nothing here checks it against otherCost, placeCost and recruitCost,
     * or checks the yearly figures against the sum of the months.
     */
    private String totalCost;
    private String year;

    public List<MonthListBean> getMonthList() {
        return monthList;
    }

    public String getOtherCost() {
        return otherCost == null ? "" : otherCost;
    }

    public String getPlaceCost() {
        return placeCost == null ? "" : placeCost;
    }

    public String getRecruitCost() {
        return recruitCost == null ? "" : recruitCost;
    }

    public String getRecruitNumTimes() {
        return recruitNumTimes == null ? "" : recruitNumTimes;
    }

    public String getRecruitPeoples() {
        return recruitPeoples == null ? "" : recruitPeoples;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTotalCost() {
        return totalCost == null ? "" : totalCost;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    /**
     * One month's figures, with the same null-to-"" getters as the yearly ones.
     */
    public static class MonthListBean implements Serializable {
        private String month;
        private String totalCost;
        private String otherCost;
        private String placeCost;
        private String recruitCost;
        private String recruitNumTimes;
        private String recruitPeoples;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public String getTotalCost() {
            return totalCost == null ? "" : totalCost;
        }

        public String getOtherCost() {
            return otherCost == null ? "" : otherCost;
        }

        public String getPlaceCost() {
            return placeCost == null ? "" : placeCost;
        }

        public String getRecruitCost() {
            return recruitCost == null ? "" : recruitCost;
        }

        public String getRecruitNumTimes() {
            return recruitNumTimes == null ? "" : recruitNumTimes;
        }

        public String getRecruitPeoples() {
            return recruitPeoples == null ? "" : recruitPeoples;
        }
    }
}
