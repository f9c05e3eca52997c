/*
 * Wraps seal details in a list of ListBean entries. Each entry holds names, number, type, state,
 * image path, dates, purpose and keeper fields as strings, and every field has a plain getter and
 * setter. Unlike the office supply beans, these getters return the stored value unchanged, so any
 * of them can return null when a field was never set. A caller wanting one record must first check
 * that getList is neither null nor empty, since get(0) on an empty list throws
 * IndexOutOfBoundsException.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.util.List;

/**
 * 印章详情: one seal of the seal ledger.
 */
public class GetSignetDetailBean {
    /**
     * getList and setList hand this reference over directly, so a list passed to setList is the
     * very list later returned.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Fields default to null and keep whatever the setters are given.
     */
    public static class ListBean {
        private String signetName;
        private String signetNo;
        private String typeName;
        private String signetState;
        private String signetImgPath;
        private String engraveCompany;
        private String engraveDate;
        private String enableDate;
        private String receiveDate;
        private String purpose;
        private String safekeepDepartName;
        private String safekeepEmplName;
        private String operatorEmplName;

        /**
         * Returns null when unset, so guard the result before calling String methods such as
         * length or equals on it.
         */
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

        /**
         * The path is held as a string, and nothing here checks its form, so an empty or null
         * value reaches whatever code loads the image.
         */
        public String getSignetImgPath() {
            return signetImgPath;
        }

        public void setSignetImgPath(String signetImgPath) {
            this.signetImgPath = signetImgPath;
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

        /**
         * Dates stay as text in whatever format they were assigned, so comparing two of them needs
         * parsing first.
         */
        public String getEnableDate() {
            return enableDate;
        }

        public void setEnableDate(String enableDate) {
            this.enableDate = enableDate;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getSafekeepDepartName() {
            return safekeepDepartName;
        }

        public void setSafekeepDepartName(String safekeepDepartName) {
            this.safekeepDepartName = safekeepDepartName;
        }

        public String getSafekeepEmplName() {
            return safekeepEmplName;
        }

        public void setSafekeepEmplName(String safekeepEmplName) {
            this.safekeepEmplName = safekeepEmplName;
        }

        public String getOperatorEmplName() {
            return operatorEmplName;
        }

        public void setOperatorEmplName(String operatorEmplName) {
            this.operatorEmplName = operatorEmplName;
        }
    }
}
