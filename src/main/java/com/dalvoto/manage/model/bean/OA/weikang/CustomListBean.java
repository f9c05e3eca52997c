/*
 * Holds a list of customer entries, each with name, contact, address, phone, value text and a
 * select flag. The string getters map null to "". Only select has a setter, so it is the one field
 * callers can change through this class, and it starts false.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

public class CustomListBean implements Serializable {
    /**
     * getData returns this list as stored, or null if nothing filled it.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private boolean select;
        private String customerName;
        private String linkMan;
        private String serviceAddr;
        private String tel;
        private String value;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public String getLinkMan() {
            return linkMan == null ? "" : linkMan;
        }

        public String getServiceAddr() {
            return serviceAddr == null ? "" : serviceAddr;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getValue() {
            return value == null ? "" : value;
        }
    }
}
