/*
 * Holds one page of seal receive and return records as a list of ListBean rows. Each row has an
 * ID, seal name and number, two type names, a saveFileType value, the receiver, a date and the
 * operator. All accessors are plain getters and setters that return stored values unchanged, null
 * included.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.util.List;

/**
 * 印章领用/归还记录: one page of records.
 */
public class GetSignetRecordListBean {
    /**
     * Null until setList is called; getList then returns exactly the reference that was set.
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
        /**
         * typeName and signetTypeName are two distinct fields with their own setters, and neither
         * is filled from the other.
         */
        private String typeName;
        private String signetTypeName;
        /**
         * This row holds only the raw saveFileType, with no accompanying name field.
         */
        private String saveFileType;
        private String receiveEmplName;
        private String receiveDate;
        private String operatorEmplName;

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

        public String getSignetTypeName() {
            return signetTypeName;
        }

        public void setSignetTypeName(String signetTypeName) {
            this.signetTypeName = signetTypeName;
        }

        public String getSaveFileType() {
            return saveFileType;
        }

        public void setSaveFileType(String saveFileType) {
            this.saveFileType = saveFileType;
        }

        public String getReceiveEmplName() {
            return receiveEmplName;
        }

        public void setReceiveEmplName(String receiveEmplName) {
            this.receiveEmplName = receiveEmplName;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getOperatorEmplName() {
            return operatorEmplName;
        }

        public void setOperatorEmplName(String operatorEmplName) {
            this.operatorEmplName = operatorEmplName;
        }
    }
}
