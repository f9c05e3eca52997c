/*
 * Wraps a list of ListBean rows together with an int total that nothing ties to the list's size,
 * so a list of 20 rows may carry a total of 57. Each ListBean holds one row's identifiers, name,
 * period and amounts as Strings, and an unset list reads back as null.
 */
package com.dalvoto.manage.model.bean.OA.workForm.wages;

import java.io.Serializable;
import java.util.List;

/**
 * 工资审批明细列表
 */
public class ApproveFormWageListBean implements Serializable {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, and getList returns that same reference, so later
     * changes to the list show through.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean implements Serializable {
        private String ID;
        private String userId;
        private String ruleID;
        private String employeeName;
        private String wageYears;
        private String wagesPrice;
        /**
         * isSum is a text flag. sumEmpls and sumWages are stored values, not totals computed from
         * other rows.
         */
        private String isSum;
        private String sumEmpls;
        private String sumWages;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRuleID() {
            return ruleID;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getWageYears() {
            return wageYears;
        }

        public String getWagesPrice() {
            return wagesPrice;
        }

        public String getIsSum() {
            return isSum;
        }

        public String getSumEmpls() {
            return sumEmpls;
        }

        public String getSumWages() {
            return sumWages;
        }
    }
}
