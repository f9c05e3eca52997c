/*
 * Lists paid totals per employee, with a message holding the overall sum; the getters and setters
 * pass values through unchanged, so unset fields read as null.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 费用已付统计: paid cost claims summed per employee, and the sum of all (message).
 */
public class CostPaidStatisticsListBean {
    private List<DataBean> data;
    private MessageBean message;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * Rows carry userID rather than a per-record id, unlike the detail row classes, which are
         * keyed by id or ID for each record.
         */
        private String userID;
        private String departName;
        private String employeeName;
        /**
         * paidPrice in each row and sumPaidPrice in the message are both stored as text from the
         * source; the class does not check that the rows add up to the sum.
         */
        private String paidPrice;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getPaidPrice() {
            return paidPrice;
        }

        public void setPaidPrice(String paidPrice) {
            this.paidPrice = paidPrice;
        }
    }

    public static class MessageBean {
        private String sumPaidPrice;

        public String getSumPaidPrice() {
            return sumPaidPrice;
        }

        public void setSumPaidPrice(String sumPaidPrice) {
            this.sumPaidPrice = sumPaidPrice;
        }
    }
}
