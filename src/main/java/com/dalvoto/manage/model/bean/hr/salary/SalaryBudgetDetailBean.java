/*
 * Holds a salary budget for one year: costs by kind (basic wage, bonus, performance wage, welfare,
 * other, and the field named pieeCost), the employee total and the grand total. monthList holds
 * the same figures per month. Amounts are text, so any sum or comparison needs parsing first.
 * Every String getter turns null into "", while getMonthList returns its field as is. Both classes
 * are Serializable, so the whole object, months included, can be serialized together.
 */
package com.dalvoto.manage.model.bean.hr.salary;

import java.io.Serializable;
import java.util.List;

public class SalaryBudgetDetailBean implements Serializable {
    private String basicWageCost;
    private String bonusCost;
    private String emplTotal;
    private List<MonthListBean> monthList;
    private String otherCost;
    private String perforWageCost;
    private String pieeCost;
    private String title;
    /**
     * totalCost is stored, not computed from the other costs, so nothing here keeps it equal to
     * their sum.
     */
    private String totalCost;
    private String welfareCost;
    private String year;

    public String getBasicWageCost() {
        return basicWageCost == null ? "" : basicWageCost;
    }

    public String getBonusCost() {
        return bonusCost == null ? "" : bonusCost;
    }

    public String getEmplTotal() {
        return emplTotal == null ? "" : emplTotal;
    }

    /**
     * Unlike the String getters there is no empty-list default here, so check for null before
     * iterating.
     */
    public List<MonthListBean> getMonthList() {
        return monthList;
    }

    public String getOtherCost() {
        return otherCost == null ? "" : otherCost;
    }

    public String getPerforWageCost() {
        return perforWageCost == null ? "" : perforWageCost;
    }

    public String getPieeCost() {
        return pieeCost == null ? "" : pieeCost;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTotalCost() {
        return totalCost == null ? "" : totalCost;
    }

    public String getWelfareCost() {
        return welfareCost == null ? "" : welfareCost;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    /**
     * One month's figures, mirroring the yearly fields; month holds the month as text, and a null
     * in any field reads as "".
     */
    public static class MonthListBean implements Serializable {
        private String month;
        private String totalCost;
        private String basicWageCost;
        private String bonusCost;
        private String emplTotal;
        private String otherCost;
        private String perforWageCost;
        private String pieeCost;
        private String welfareCost;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public String getTotalCost() {
            return totalCost == null ? "" : totalCost;
        }

        public String getBasicWageCost() {
            return basicWageCost == null ? "" : basicWageCost;
        }

        public String getBonusCost() {
            return bonusCost == null ? "" : bonusCost;
        }

        public String getEmplTotal() {
            return emplTotal == null ? "" : emplTotal;
        }

        public String getOtherCost() {
            return otherCost == null ? "" : otherCost;
        }

        public String getPerforWageCost() {
            return perforWageCost == null ? "" : perforWageCost;
        }

        public String getPieeCost() {
            return pieeCost == null ? "" : pieeCost;
        }

        public String getWelfareCost() {
            return welfareCost == null ? "" : welfareCost;
        }
    }
}
