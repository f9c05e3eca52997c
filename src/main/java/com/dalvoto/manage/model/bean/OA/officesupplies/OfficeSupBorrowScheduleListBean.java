/*
 * Holds one page of requisition records as curPage, totalNum and a list of ListBean entries. Its
 * shape matches OfficeSupBorrowListBean, but its rows carry an item name and unitName and lack
 * giveBackRecordCount. Every String getter on ListBean substitutes "" for null, so row fields are
 * never null. The outer getters return the stored int and list values directly. This class is not
 * Serializable.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 耗材领用 -- 领用记录列表
 */
public class OfficeSupBorrowScheduleListBean {

    /**
     * Defaults to 0 when never set, because it is a primitive int.
     */
    private int curPage;
    private int totalNum;
    /**
     * The setter assigns the reference directly, so the list is shared with the caller, and
     * getList returns null until setList is called.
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
     * A record row. Besides the request-level fields it has name and unitName, so one row can
     * describe a single supply item together with its request data.
     */
    public static class ListBean {

        private String borrowDays;
        private String employeeName;
        private String giveBackTime;
        /**
         * Named unitName here, while OfficeSupBorrowDetailBean.DataBean uses measureUintName, so
         * code that copies between the two must map the names by hand.
         */
        private String unitName;
        private String purpose;
        /**
         * Kept as a String, so Integer.parseInt(getOfficeSupCount()) throws NumberFormatException
         * for an unset row, because the getter yields "".
         */
        private String officeSupCount;
        private String confirmTime;
        private String emplID;
        private String companyID;
        private String createTime;
        private String borrowTime;
        private String createID;
        /**
         * The item name, returned as "" rather than null when absent.
         */
        private String name;
        private String ID;
        private String state;
        private String createEmplName;
        private String departName;

        public String getBorrowDays() {
            // Each getter returns "" for a null field; for example, setBorrowDays(null) followed
            // by getBorrowDays() gives "".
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

        public String getUnitName() {
            return null == unitName ? "" : unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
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

        public String getName() {
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getID() {
            // Reached through getID and setID, matching the field name exactly.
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
}
