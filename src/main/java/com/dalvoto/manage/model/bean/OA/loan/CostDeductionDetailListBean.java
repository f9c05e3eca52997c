/*
 * Wraps a single list of deduction rows, each with the claim amount, the deducted part and the
 * part not deducted. The getters return fields exactly as stored, so the list is null until set
 * and any row value may be null. No totals are kept here, unlike the message objects of the other
 * loan beans.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 费用抵扣明细: one page of the reimbursements deducted from a loan.
 */
public class CostDeductionDetailListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String btype;
        private String serialNum;
        private String reason;
        /**
         * expenseClaims, deductPrice and notDeductPrice are stored separately, and the class never
         * checks that the two parts add up to the claim; for example, "100", "60" and "30" are all
         * accepted as they are.
         */
        private String expenseClaims;
        private String deductPrice;
        private String notDeductPrice;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getExpenseClaims() {
            return expenseClaims;
        }

        public void setExpenseClaims(String expenseClaims) {
            this.expenseClaims = expenseClaims;
        }

        public String getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(String deductPrice) {
            this.deductPrice = deductPrice;
        }

        public String getNotDeductPrice() {
            return notDeductPrice;
        }

        public void setNotDeductPrice(String notDeductPrice) {
            this.notDeductPrice = notDeductPrice;
        }

        /**
         * createTime is held as text and is not parsed, so its format is the source's.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
