/*
 * Serializable list of loan rows whose string getters turn null into an empty string. Each row
 * also has a mutable select flag that can be toggled after the list is read.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.io.Serializable;
import java.util.List;

public class EmplLoanInfoListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Must stay Serializable: the outer bean's list holds these rows, and serializing the outer
     * object fails with NotSerializableException if an element type is not serializable.
     */
    public static class ListBean implements Serializable {
        private String ID;
        private String payBackPrice;
        private boolean select;
        private String serialNum;

        public String getID() {
            return ID == null ? "" : ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPayBackPrice() {
            return payBackPrice == null ? "" : payBackPrice;
        }

        public void setPayBackPrice(String payBackPrice) {
            this.payBackPrice = payBackPrice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSerialNum() {
            return serialNum == null ? "" : serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }
    }
}
