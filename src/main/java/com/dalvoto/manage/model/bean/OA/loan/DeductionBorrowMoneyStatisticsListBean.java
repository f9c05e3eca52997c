/*
 * Carries a per-employee loan summary in two parts: data holds one DataBean row per employee and
 * message holds a single MessageBean of overall figures. The two parts are set independently and
 * nothing here ties them together, so the figures in message are whatever was set and are not
 * recomputed from data. All amounts are Strings and all getters may return null.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 借款抵扣统计: loans summed per employee (amount, deducted, outstanding), and the sums of all (message).
 */
public class DeductionBorrowMoneyStatisticsListBean {
    /**
     * May be null or empty independently of message, so check both before reading from either.
     */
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
        private String userID;
        private String departName;
        private String employeeName;
        private String totalPrice;
        /**
         * totalamountdeduction is lowercase after "total", unlike its neighbours. Its getter and
         * setter keep that spelling, so any mapping by field name must match it exactly.
         */
        private String totalamountdeduction;
        private String totalPayBackPrice;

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalamountdeduction() {
            return totalamountdeduction;
        }

        public void setTotalamountdeduction(String totalamountdeduction) {
            this.totalamountdeduction = totalamountdeduction;
        }

        public String getTotalPayBackPrice() {
            return totalPayBackPrice;
        }

        public void setTotalPayBackPrice(String totalPayBackPrice) {
            this.totalPayBackPrice = totalPayBackPrice;
        }
    }

    /**
     * Repeats the three amount fields of DataBean under the same names but has no userID,
     * departName or employeeName, so its values cannot be tied to one employee.
     */
    public static class MessageBean {
        private String totalPrice;
        private String totalamountdeduction;
        private String totalPayBackPrice;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalamountdeduction() {
            return totalamountdeduction;
        }

        public void setTotalamountdeduction(String totalamountdeduction) {
            this.totalamountdeduction = totalamountdeduction;
        }

        public String getTotalPayBackPrice() {
            return totalPayBackPrice;
        }

        public void setTotalPayBackPrice(String totalPayBackPrice) {
            this.totalPayBackPrice = totalPayBackPrice;
        }
    }
}
