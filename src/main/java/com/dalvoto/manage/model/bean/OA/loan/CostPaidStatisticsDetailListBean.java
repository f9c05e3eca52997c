/*
 * Pairs rows of paid claims with a message carrying their sum; both are set through setters and
 * returned unchanged. Nothing is computed here: sumPaidPrice is not derived from the rows'
 * paidPrice values. Any field, including data and message, is null until assigned.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 费用已付统计明细: one employee's paid cost claims in a period, and their sum (message).
 */
public class CostPaidStatisticsDetailListBean {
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
         * The identifier is spelled ID in capitals here, while the other loan row classes use
         * lowercase id, so its accessors are getID and setID.
         */
        private String ID;
        private String serialNum;
        /**
         * paidPrice is text; summing rows in the caller means parsing each value, and a null or
         * empty one fails to parse.
         */
        private String paidPrice;
        private String departName;
        private String employeeName;
        private String applyTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getPaidPrice() {
            return paidPrice;
        }

        public void setPaidPrice(String paidPrice) {
            this.paidPrice = paidPrice;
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

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }
    }

    public static class MessageBean {
        /**
         * Shares the field name sumPaidPrice with CostPaidStatisticsListBean.MessageBean, yet the
         * two nested classes are distinct types and are not interchangeable.
         */
        private String sumPaidPrice;

        public String getSumPaidPrice() {
            return sumPaidPrice;
        }

        public void setSumPaidPrice(String sumPaidPrice) {
            this.sumPaidPrice = sumPaidPrice;
        }
    }
}
