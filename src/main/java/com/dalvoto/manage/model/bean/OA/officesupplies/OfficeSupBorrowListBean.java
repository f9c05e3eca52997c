/*
 * Holds one page of requisition rows as a curPage int, a totalNum int and a list of ListBean
 * entries. Unlike OfficeSupBorrowDetailBean, neither this class nor ListBean implements
 * Serializable, so it cannot go through Java serialization as it stands. Each String getter on
 * ListBean maps null to "", while the outer getters return their stored values unchanged.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 耗材领用 -- 领用申请列表
 */
public class OfficeSupBorrowListBean {

    /**
     * Zero until set, since int fields default to 0; there is no check that it stays within any
     * range.
     */
    private int curPage;
    /**
     * Stored and returned exactly as set; nothing here compares it with list.size().
     */
    private int totalNum;
    /**
     * The setter keeps the caller's reference, so getList can return null or a list that the
     * caller still mutates.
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
     * One requisition row. Its fields match OfficeSupBorrowDetailBean.MessageBean except that
     * picturePath is absent and giveBackRecordCount is present.
     */
    public static class ListBean {

        private String borrowDays;
        private String employeeName;
        private String giveBackTime;
        private String purpose;
        private String officeSupCount;
        private String confirmTime;
        /**
         * A count held as a String; it reads back as "" when unset, so parse it only after an
         * emptiness check.
         */
        private String giveBackRecordCount;
        private String emplID;
        private String companyID;
        private String createTime;
        private String borrowTime;
        private String createID;
        private String ID;
        /**
         * Whatever text is set is returned; the getter only replaces null with "", so an unknown
         * state value passes through untouched.
         */
        private String state;
        private String createEmplName;
        private String departName;

        public String getBorrowDays() {
            // Returns "" for a null field, e.g. a row built with new ListBean() yields "" from
            // every getter instead of null.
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

        public String getGiveBackRecordCount() {
            // Same null-to-empty rule, which keeps string concatenation and length checks from
            // throwing a NullPointerException on missing data.
            return null == giveBackRecordCount ? "" : giveBackRecordCount;
        }

        public void setGiveBackRecordCount(String giveBackRecordCount) {
            this.giveBackRecordCount = giveBackRecordCount;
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
}
