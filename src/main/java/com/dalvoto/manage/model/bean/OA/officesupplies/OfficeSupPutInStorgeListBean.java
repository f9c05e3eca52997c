/*
 * Carries a list of stock-in rows in which every field is held as a String, prices and quantities
 * included. Each row getter returns "" for a field that was never assigned, so display code can
 * bind values without null checks.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品入库列表
 */
public class OfficeSupPutInStorgeListBean {

    /**
     * No setter exists, so the list is null until it is assigned from outside, and getList then
     * returns null rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String employeeName;
        private String measureUintName;
        private String mnemonicCode;
        private String name;
        private String number;
        private String putInStorageTime;
        private String serialNumber;
        private String specification;
        private String totalPrice;
        private String unitPrice;

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public String getMeasureUintName() {
            return null == measureUintName ? "" : measureUintName;
        }

        public String getMnemonicCode() {
            return null == mnemonicCode ? "" : mnemonicCode;
        }

        public String getName() {
            return null == name ? "" : name;
        }

        public String getNumber() {
            return null == number ? "" : number;
        }

        public String getPutInStorageTime() {
            return null == putInStorageTime ? "" : putInStorageTime;
        }

        public String getSerialNumber() {
            return null == serialNumber ? "" : serialNumber;
        }

        public String getSpecification() {
            return null == specification ? "" : specification;
        }

        /**
         * The price is kept as text. An unset field reads as "", and passing that to
         * Double.parseDouble throws NumberFormatException, so test for empty before parsing.
         */
        public String getTotalPrice() {
            return null == totalPrice ? "" : totalPrice;
        }

        public String getUnitPrice() {
            return null == unitPrice ? "" : unitPrice;
        }
    }
}
