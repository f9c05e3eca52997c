/*
 * Holds one list of receive records for display. Each row exposes its fields through getters that
 * replace null with "", so text can be set from them directly. The list itself has no such guard
 * and may be null.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品领取列表
 */
public class OfficeSupReceiveListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createEmplName;
        private String employeeName;
        private String ID;
        private String officeSupCount;
        private String purpose;
        private String receiveTime;
        private String state;

        public String getCreateEmplName() {
            return null == createEmplName ? "" : createEmplName;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        /**
         * The count is kept as text. An unset count reads as "" and not "0", so parse it before
         * comparing or summing.
         */
        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public String getPurpose() {
            return null == purpose ? "" : purpose;
        }

        public String getReceiveTime() {
            return null == receiveTime ? "" : receiveTime;
        }

        public String getState() {
            return null == state ? "" : state;
        }
    }
}
