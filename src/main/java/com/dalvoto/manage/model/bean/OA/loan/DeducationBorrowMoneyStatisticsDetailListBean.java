/*
 * Holds loan rows, each with a loan amount, a deducted amount and a pay-back amount, plus a
 * message carrying the same three figures for the whole set. All accessors pass fields through
 * unchanged, so data, message and any amount are null until set. Nothing here computes the message
 * totals from the rows or relates the three amounts within one row.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 借款抵扣统计明细: one employee's loans in a period with amount, deducted and outstanding, and their sums (message).
 */
public class DeducationBorrowMoneyStatisticsDetailListBean {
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
        private String id;
        private String serialNum;
        private String departName;
        private String employeeName;
        private String applyTime;
        /**
         * The three amount fields are strings; for example, "500", "200" and "300" are stored and
         * returned as given, and the class does not enforce that deduction plus pay-back equals
         * the total.
         */
        private String totalPrice;
        /**
         * Spelled totalamountdeduction in lower case throughout, so its accessors are
         * getTotalamountdeduction and setTotalamountdeduction, and the MessageBean field uses the
         * same spelling.
         */
        private String totalamountdeduction;
        private String totalPayBackPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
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

        /**
         * applyTime is kept as text; the class does not parse it or order rows by it, so data
         * keeps the order it was given in.
         */
        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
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
     * Uses the same three field names as DataBean but holds separate values; a total here is not
     * recomputed when rows change.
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
