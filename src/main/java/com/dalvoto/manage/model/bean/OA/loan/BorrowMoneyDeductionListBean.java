/*
 * Pairs a list of deduction rows with a message object holding the overall total, each filled
 * through plain setters. Unlike the detail beans in the OA packages, every getter here returns the
 * field as stored. data, message and any row field can therefore be null, and callers must check
 * before use.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 借款抵扣明细: one page of the reimbursements that deducted a loan, and the total reimbursed (message).
 */
public class BorrowMoneyDeductionListBean {
    private List<DataBean> data;
    /**
     * The message total is held separately from the rows; nothing here sums deductPrice or
     * totalPrice across data, so the total is exactly what was sent.
     */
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
        private String btype;
        private String serialNum;
        /**
         * Within a row, totalPrice and deductPrice are independent strings; the class does not
         * check that the deduction stays within the total.
         */
        private String totalPrice;
        private String deductPrice;
        private String employeeName;
        private String applyTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * btype is kept as received; the class applies no mapping or validation to it.
         */
        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(String deductPrice) {
            this.deductPrice = deductPrice;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }
    }

    public static class MessageBean {
        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
