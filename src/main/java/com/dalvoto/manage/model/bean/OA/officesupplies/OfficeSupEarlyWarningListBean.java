/*
 * Holds one page of supply entries that have upper and lower limits, as curPage, totalNum and a
 * list of ListBean rows. Every String getter on ListBean returns "" for a null field. The outer
 * getters hand back the stored values, so getList is null until setList is called. The class is
 * not Serializable.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 耗材 -- 已设置
 */
public class OfficeSupEarlyWarningListBean {

    /**
     * An int that defaults to 0 until set.
     */
    private int curPage;
    private int totalNum;
    /**
     * The caller's list reference is stored as is, with no defensive copy.
     */
    private List<ListBean> list;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row per supply entry: identity fields (officeSupID, ID, serialNumber, mnemonicCode),
     * descriptive fields, and the limits and current number.
     */
    public static class ListBean {

        private String employeeName;
        private String serialNumber;
        private String specification;
        /**
         * Limits are Strings, so compare them numerically only after parsing: "9".compareTo("10")
         * is positive even though 9 < 10, and an unset limit reads as "", which parsing rejects.
         */
        private String lowerLimit;
        private String measureUintName;
        /**
         * Also a String; treat "" as no value before any comparison with lowerLimit or upperLimit.
         */
        private String number;
        private String companyID;
        private String suppliesTypeName;
        private String name;
        private String mnemonicCode;
        private String upperLimit;
        /**
         * A separate field from ID, so a row has two identifiers, and they should not be treated
         * as interchangeable.
         */
        private String officeSupID;
        private String ID;

        public String getEmployeeName() {
            // Returns "" for null, like every getter in this row class.
            return null == employeeName ? "" : employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSerialNumber() {
            return null == serialNumber ? "" : serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSpecification() {
            return null == specification ? "" : specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getLowerLimit() {
            return null == lowerLimit ? "" : lowerLimit;
        }

        public void setLowerLimit(String lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public String getMeasureUintName() {
            return null == measureUintName ? "" : measureUintName;
        }

        public void setMeasureUintName(String measureUintName) {
            this.measureUintName = measureUintName;
        }

        public String getNumber() {
            return null == number ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCompanyID() {
            return null == companyID ? "" : companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getSuppliesTypeName() {
            return null == suppliesTypeName ? "" : suppliesTypeName;
        }

        public void setSuppliesTypeName(String suppliesTypeName) {
            this.suppliesTypeName = suppliesTypeName;
        }

        public String getName() {
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMnemonicCode() {
            return null == mnemonicCode ? "" : mnemonicCode;
        }

        public void setMnemonicCode(String mnemonicCode) {
            this.mnemonicCode = mnemonicCode;
        }

        public String getUpperLimit() {
            return null == upperLimit ? "" : upperLimit;
        }

        public void setUpperLimit(String upperLimit) {
            this.upperLimit = upperLimit;
        }

        public String getOfficeSupID() {
            return null == officeSupID ? "" : officeSupID;
        }

        public void setOfficeSupID(String officeSupID) {
            this.officeSupID = officeSupID;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
