/*
 * Wraps a list of welfare rows with the same nine String fields, in the same order, as
 * EmplWelfareListBean.ListBean, but declared as its own nested type, so the two cannot be assigned
 * to each other and a change to one does not reach the other. Each row getter returns the empty
 * string for null, and getList returns null when no list was set.
 */
package com.dalvoto.manage.model.bean.hr.empl.welfare;

import java.io.Serializable;
import java.util.List;

public class EmplWelfareStatisticsDetailBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String ID;
        private String sendDate;
        /**
         * Money values stay as Strings, and an absent total reads as the empty string, which new
         * BigDecimal rejects with an exception.
         */
        private String totalMoney;
        private String entityMoney;
        private String amountMoney;
        private String sendModeText;
        private String welfareTypeName;
        private String employeeName;
        private String auditState;

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getSendDate() {
            return sendDate == null ? "" : sendDate;
        }

        public String getTotalMoney() {
            return totalMoney == null ? "" : totalMoney;
        }

        public String getEntityMoney() {
            return entityMoney == null ? "" : entityMoney;
        }

        public String getAmountMoney() {
            return amountMoney == null ? "" : amountMoney;
        }

        public String getSendModeText() {
            return sendModeText == null ? "" : sendModeText;
        }

        public String getWelfareTypeName() {
            return welfareTypeName == null ? "" : welfareTypeName;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getAuditState() {
            return auditState == null ? "" : auditState;
        }
    }
}
