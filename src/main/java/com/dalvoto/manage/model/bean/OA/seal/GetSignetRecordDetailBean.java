/*
 * Wraps a seal record detail in a list of ListBean entries, each with plain getters and setters
 * that do no null substitution. Only ListBean implements Serializable; the outer class does not. A
 * single row can therefore be serialized on its own, but the wrapper cannot.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.io.Serializable;
import java.util.List;

/**
 * 印章领用/归还记录详情 (ListBean goes to the edit screen in an intent).
 */
public class GetSignetRecordDetailBean {
    /**
     * Stored and returned by reference, with no copy made.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable without a declared serialVersionUID, so the JVM computes one from the class
     * shape. Adding or removing a field changes that value, and rows serialized before such a
     * change then fail to deserialize with InvalidClassException.
     */
    public static class ListBean implements Serializable {
        private String ID;
        private String signetID;
        private String signetName;
        /**
         * saveFileType and saveFileTypeName are separate fields, so setting one never updates the
         * other.
         */
        private String saveFileType;
        private String saveFileTypeName;
        /**
         * receiveEmplID and receiveEmplName are likewise independent: changing the ID through its
         * setter leaves the stored name as it was.
         */
        private String receiveEmplID;
        private String receiveEmplName;
        private String receiveDate;
        private String purpose;
        private String remark;
        private String operatorEmplName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSignetID() {
            return signetID;
        }

        public void setSignetID(String signetID) {
            this.signetID = signetID;
        }

        public String getSignetName() {
            return signetName;
        }

        public void setSignetName(String signetName) {
            this.signetName = signetName;
        }

        public String getSaveFileType() {
            return saveFileType;
        }

        public void setSaveFileType(String saveFileType) {
            this.saveFileType = saveFileType;
        }

        public String getSaveFileTypeName() {
            return saveFileTypeName;
        }

        public void setSaveFileTypeName(String saveFileTypeName) {
            this.saveFileTypeName = saveFileTypeName;
        }

        public String getReceiveEmplID() {
            return receiveEmplID;
        }

        public void setReceiveEmplID(String receiveEmplID) {
            this.receiveEmplID = receiveEmplID;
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

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOperatorEmplName() {
            return operatorEmplName;
        }

        public void setOperatorEmplName(String operatorEmplName) {
            this.operatorEmplName = operatorEmplName;
        }
    }
}
