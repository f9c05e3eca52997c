/*
 * Holds a list of rows, each with an incomeExpensesMode code, its display text, a number and a
 * totalMoney. All are strings with plain getters and setters, so any may return null.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.util.List;

/**
 * 合同收付款统计: per payment type (income or expense), the number of contracts and their total amount.
 */
public class ContractPaymentStatisticsListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The code and its text have separate setters. A caller who changes one must change the
         * other to keep them matching.
         */
        private String incomeExpensesMode;
        private String incomeExpensesModeText;
        private String number;
        /**
         * Kept as a string, so the digits sent are preserved. Parsing with new BigDecimal keeps
         * them exactly, where double may round. A null value must be checked first.
         */
        private String totalMoney;

        public String getIncomeExpensesMode() {
            return incomeExpensesMode;
        }

        public void setIncomeExpensesMode(String incomeExpensesMode) {
            this.incomeExpensesMode = incomeExpensesMode;
        }

        public String getIncomeExpensesModeText() {
            return incomeExpensesModeText;
        }

        public void setIncomeExpensesModeText(String incomeExpensesModeText) {
            this.incomeExpensesModeText = incomeExpensesModeText;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
