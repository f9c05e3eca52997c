/*
 * Holds one page of seal ledger rows as a list of ListBean entries. Each row carries an ID, seal
 * name, number, type, state, engraving and receive data, and the keeper's name and department, all
 * as strings with plain getters and setters. No getter substitutes a default, so unset fields come
 * back as null.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.util.List;

/**
 * 印章台账: one page of seals.
 */
public class GetSignetManageListBean {
    /**
     * setList stores the given reference as is, so a later change to that list is visible through
     * getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String ID;
        private String signetName;
        private String signetNo;
        private String typeName;
        private String signetState;
        private String engraveCompany;
        private String engraveDate;
        private String receiveDate;
        private String employeeName;
        private String departName;

        /**
         * This is the only row identifier here. It is null when not assigned, so check it before
         * using it to look up a record.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSignetName() {
            return signetName;
        }

        public void setSignetName(String signetName) {
            this.signetName = signetName;
        }

        public String getSignetNo() {
            return signetNo;
        }

        public void setSignetNo(String signetNo) {
            this.signetNo = signetNo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSignetState() {
            return signetState;
        }

        public void setSignetState(String signetState) {
            this.signetState = signetState;
        }

        public String getEngraveCompany() {
            return engraveCompany;
        }

        public void setEngraveCompany(String engraveCompany) {
            this.engraveCompany = engraveCompany;
        }

        public String getEngraveDate() {
            return engraveDate;
        }

        public void setEngraveDate(String engraveDate) {
            this.engraveDate = engraveDate;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        /**
         * Returns null rather than "" when unset, so text bound straight from it needs a null
         * check.
         */
        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
