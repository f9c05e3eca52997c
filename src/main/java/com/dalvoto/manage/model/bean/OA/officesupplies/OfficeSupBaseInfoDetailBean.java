/*
 * Read-only holder for office supply detail rows. With no setters, fields stay null unless
 * assigned reflectively, and each getter returns "" instead of null, so a missing value and an
 * empty one read the same.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品基础信息详情
 */
public class OfficeSupBaseInfoDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String barCode;
        private String descript;
        private String ID;
        /**
         * isValid is a String, so it cannot be used as a condition directly and must be compared
         * against its expected text.
         */
        private String isValid;
        /**
         * lowerLimit and upperLimit are text, so comparing a figure against them needs both
         * parsed. Their order is not checked here: lowerLimit "10" with upperLimit "5" is stored
         * as is.
         */
        private String lowerLimit;
        /**
         * The getter keeps the field's spelling measureUintName, and reflective field matching
         * relies on that exact name.
         */
        private String measureUintName;
        private String mnemonicCode;
        private String name;
        private String serialNumber;
        private String specification;
        private String suppliesTypeName;
        private String upperLimit;

        public String getBarCode() {
            return null == barCode ? "" : barCode;
        }

        public String getDescript() {
            return null == descript ? "" : descript;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getIsValid() {
            return null == isValid ? "" : isValid;
        }

        public String getLowerLimit() {
            return null == lowerLimit ? "" : lowerLimit;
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

        public String getSerialNumber() {
            return null == serialNumber ? "" : serialNumber;
        }

        public String getSpecification() {
            return null == specification ? "" : specification;
        }

        public String getSuppliesTypeName() {
            return null == suppliesTypeName ? "" : suppliesTypeName;
        }

        public String getUpperLimit() {
            return null == upperLimit ? "" : upperLimit;
        }
    }
}
