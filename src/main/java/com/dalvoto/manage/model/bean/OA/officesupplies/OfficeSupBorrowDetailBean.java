/*
 * Holds one requisition's header and its item lines: a paging pair of ints, a single MessageBean
 * with the request's fields, and a list of DataBean rows. The outer class and both nested classes
 * implement Serializable, so the whole object graph can be serialized, as long as the List
 * implementation stored in data is serializable too. Every String getter in the nested classes
 * turns a null field into an empty string, so callers never receive null from them. The outer
 * getters return stored values unchanged, so getMessage and getData can still return null.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.io.Serializable;
import java.util.List;

/**
 * 耗材领用 -- 领用明细
 */
public class OfficeSupBorrowDetailBean implements Serializable {

    /**
     * Stays 0 until setCurPage is called, because an unset int field defaults to zero.
     */
    private int curPage;
    /**
     * A single object here, not a list; it is null until setMessage is called, and getMessage does
     * not replace it with an empty bean.
     */
    private MessageBean message;
    private int totalNum;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through getData; this field is null until set.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Header of one request. Each getter returns "" instead of null. For example, after
     * setState(null), getState() returns "" and getState().isEmpty() is true.
     */
    public static class MessageBean implements Serializable {

        private String picturePath;
        /**
         * Day and count values are kept as Strings. Integer.parseInt on an unset value receives ""
         * and throws NumberFormatException, so check for empty before parsing.
         */
        private String borrowDays;
        private String employeeName;
        private String giveBackTime;
        private String purpose;
        private String officeSupCount;
        private String confirmTime;
        private String emplID;
        private String companyID;
        private String createTime;
        private String borrowTime;
        private String createID;
        /**
         * Read and written through getID and setID, with the upper-case name kept as it stands.
         */
        private String ID;
        private String state;
        private String createEmplName;
        private String departName;

        public String getPicturePath() {
            // Same null-to-empty rule as every String getter in this class: a field never set, or
            // set to null, reads back as "".
            return null == picturePath ? "" : picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getBorrowDays() {
            return null == borrowDays ? "" : borrowDays;
        }

        public void setBorrowDays(String borrowDays) {
            this.borrowDays = borrowDays;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getGiveBackTime() {
            return null == giveBackTime ? "" : giveBackTime;
        }

        public void setGiveBackTime(String giveBackTime) {
            this.giveBackTime = giveBackTime;
        }

        public String getPurpose() {
            return null == purpose ? "" : purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public void setOfficeSupCount(String officeSupCount) {
            this.officeSupCount = officeSupCount;
        }

        public String getConfirmTime() {
            return null == confirmTime ? "" : confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getEmplID() {
            return null == emplID ? "" : emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getCompanyID() {
            return null == companyID ? "" : companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCreateTime() {
            return null == createTime ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBorrowTime() {
            return null == borrowTime ? "" : borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        public String getCreateID() {
            return null == createID ? "" : createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getState() {
            return null == state ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreateEmplName() {
            return null == createEmplName ? "" : createEmplName;
        }

        public void setCreateEmplName(String createEmplName) {
            this.createEmplName = createEmplName;
        }

        public String getDepartName() {
            return null == departName ? "" : departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }

    /**
     * One item line of the request. It carries its own officeSupID, so each row can be matched to
     * a supply independently of the header.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String officeSupID;
        /**
         * The getter and setter use the same spelling, measureUintName, so renaming the field
         * means renaming both accessors.
         */
        private String measureUintName;
        /**
         * Stored as text like the other quantities, so it reads back as "" when absent rather than
         * 0.
         */
        private String applyNumber;

        public String getName() {
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfficeSupID() {
            return null == officeSupID ? "" : officeSupID;
        }

        public void setOfficeSupID(String officeSupID) {
            this.officeSupID = officeSupID;
        }

        public String getMeasureUintName() {
            return null == measureUintName ? "" : measureUintName;
        }

        public void setMeasureUintName(String measureUintName) {
            this.measureUintName = measureUintName;
        }

        public String getApplyNumber() {
            return null == applyNumber ? "" : applyNumber;
        }

        public void setApplyNumber(String applyNumber) {
            this.applyNumber = applyNumber;
        }

        public String getNumber() {
            // Reads the number field declared at the bottom of the class; it returns "" when that
            // field is null, as the other getters do.
            return null == number ? "" : number;
        }

        /**
         * Unlike every other setter in this file, it returns this, so calls can be chained, e.g.
         * new DataBean().setNumber("3").getNumber() yields "3". Changing the return type to void
         * would break any caller that chains.
         */
        public DataBean setNumber(String number) {
            this.number = number;
            return this;
        }

        /**
         * Declared after its accessors; Java field order does not affect the getter and setter
         * above.
         */
        private String number;
    }
}
