/*
 * Models one receive form as a MessageBean header, a list of DataBean item rows and an int total.
 * The outer class and both nested classes implement Serializable, so the whole graph can go
 * through Java serialization as long as the list it holds is serializable too. String getters map
 * null to "", while getData and getMessage return what is held, null included.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.io.Serializable;
import java.util.List;

/**
 * 办公用品领取详情: message the form, data its item rows
 */
public class OfficeSupReceiveDetailBean implements Serializable {

    private List<DataBean> data;
    private MessageBean message;
    /**
     * A primitive, so a value that was never assigned reads as 0 rather than null.
     */
    private int totalNum;

    public List<DataBean> getData() {
        return data;
    }

    public MessageBean getMessage() {
        return message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Item row in which four fields can be replaced through setters and the unit name cannot.
     */
    public static class DataBean implements Serializable {

        private String applyNumber;
        private String measureUintName;
        private String name;
        private String number;
        private String officeSupID;

        public String getApplyNumber() {
            return null == applyNumber ? "" : applyNumber;
        }

        /**
         * Setters store null as given, and the matching getter still reports it as "", so readers
         * cannot tell a cleared field from an empty one.
         */
        public void setApplyNumber(String applyNumber) {
            this.applyNumber = applyNumber;
        }

        /**
         * This field has no setter, so it keeps whatever was assigned from outside, or reads as ""
         * if nothing was.
         */
        public String getMeasureUintName() {
            return null == measureUintName ? "" : measureUintName;
        }

        public String getName() {
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return null == number ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOfficeSupID() {
            return null == officeSupID ? "" : officeSupID;
        }

        public void setOfficeSupID(String officeSupID) {
            this.officeSupID = officeSupID;
        }
    }

    /**
     * Header of the form. Its fields have getters only, so their values come only from outside
     * assignment.
     */
    public static class MessageBean implements Serializable {

        private String departName;
        private String emplID;
        private String employeeName;
        private String ID;
        private String picturePath;
        private String purpose;
        private String receiveTime;
        private String state;

        public String getDepartName() {
            return null == departName ? "" : departName;
        }

        public String getEmplID() {
            return null == emplID ? "" : emplID;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getPicturePath() {
            return null == picturePath ? "" : picturePath;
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
