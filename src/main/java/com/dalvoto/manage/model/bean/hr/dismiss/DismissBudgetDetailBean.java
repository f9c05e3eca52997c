/*
 * Holds one year's dismissal-related budget: compensation costs for dismissal, quitting and
 * retirement, other costs, a total, a title, and a per-month breakdown in nested MonthListBean
 * records. Each String getter returns "" in place of null, while getMonthList can return null.
 * Amounts are strings and are never summed or checked here, so the stored total and the sum of
 * parts are only as consistent as the data that filled them.
 */
package com.dalvoto.manage.model.bean.hr.dismiss;

import java.io.Serializable;
import java.util.List;

public class DismissBudgetDetailBean implements Serializable {
    private String dismissCpsCost;
    /**
     * May be null or empty; each entry carries that month's share of the same cost categories.
     */
    private List<MonthListBean> monthList;
    private String otherCost;
    private String quitCpsCost;
    private String retireCpsCost;
    private String title;
    /**
     * The yearly total as given, not computed from the other fields.
     */
    private String totalCost;
    private String year;

    public String getDismissCpsCost() {
        return dismissCpsCost == null ? "" : dismissCpsCost;
    }

    public List<MonthListBean> getMonthList() {
        return monthList;
    }

    public String getOtherCost() {
        return otherCost == null ? "" : otherCost;
    }

    public String getQuitCpsCost() {
        return quitCpsCost == null ? "" : quitCpsCost;
    }

    public String getRetireCpsCost() {
        return retireCpsCost == null ? "" : retireCpsCost;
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
     * One month's figures with the same cost fields as the outer bean; its getters also turn null
     * into "".
     */
    public static class MonthListBean implements Serializable {
        private String month;
        private String totalCost;
        private String dismissCpsCost;
        private String otherCost;
        private String quitCpsCost;
        private String retireCpsCost;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public String getTotalCost() {
            return totalCost == null ? "" : totalCost;
        }

        public String getDismissCpsCost() {
            return dismissCpsCost == null ? "" : dismissCpsCost;
        }

        public String getOtherCost() {
            return otherCost == null ? "" : otherCost;
        }

        public String getQuitCpsCost() {
            return quitCpsCost == null ? "" : quitCpsCost;
        }

        public String getRetireCpsCost() {
            return retireCpsCost == null ? "" : retireCpsCost;
        }
    }
}
