/*
 * Holds a page of loan rows as plain mutable state. The list is set and read whole through its
 * accessors, and each ListBean row is filled field by field through setters. Nothing is validated
 * or converted: every row value, amounts and counts included, stays a String exactly as set, and
 * every getter here can return null.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 借款抵扣: one page of loans with their repayment state.
 */
public class DeductionBorrowMoneyListBean {
    /**
     * Null until setList runs. getList returns the same list object it was given, so a change made
     * through either reference shows in both.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String serialNum;
        private String borrowCount;
        private String departName;
        private String employeeName;
        /**
         * price, payBackPrice and borrowCount are Strings, so any sum or comparison must parse
         * them first; the class never checks that they hold numbers.
         */
        private String price;
        private String payBackPrice;
        private String payBackState;
        private String createTime;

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

        public String getBorrowCount() {
            return borrowCount;
        }

        public void setBorrowCount(String borrowCount) {
            this.borrowCount = borrowCount;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayBackPrice() {
            return payBackPrice;
        }

        public void setPayBackPrice(String payBackPrice) {
            this.payBackPrice = payBackPrice;
        }

        public String getPayBackState() {
            return payBackState;
        }

        public void setPayBackState(String payBackState) {
            this.payBackState = payBackState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
