/*
 * Represents one page of summary records: the page number, the total count, an untyped detail
 * value and a list of DataBean rows. The outer class returns its fields exactly as stored. Every
 * DataBean getter replaces null with an empty string, so row values can be compared or displayed
 * without null checks even when a setter was never called.
 */
package com.dalvoto.manage.model.bean.hr.sign;

import java.util.List;

public class StaffHolidaySummaryRecordBean {

    /**
     * Primitive ints default to 0, so a page whose numbers were never set reports page 0 and total
     * 0 rather than null.
     */
    private int curPage;
    private int totalNum;
    /**
     * Typed as Object, so nothing constrains what it holds. Readers must check its runtime type
     * before casting.
     */
    private Object detail;
    /**
     * Returned as stored, which is null when never set rather than an empty list. Check for null
     * before iterating.
     */
    private List<DataBean> data;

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

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so rows can be created with new
     * StaffHolidaySummaryRecordBean.DataBean() without an outer instance.
     */
    public static class DataBean {

        private String formID;
        private String explain;
        private String formType;
        /**
         * Year is text like the other fields, so compare it as a string or parse it first.
         */
        private String year;
        private String emplID;
        private String companyID;
        private String hrID;
        private String createTime;
        private String createID;
        private String id;
        private String state;
        private String emplName;
        private String dataSource;
        private String createName;

        public String getFormID() {
            // Null reads as "". The setter still stores null, so the field itself may be null
            // while every getter in DataBean reports an empty string.
            return formID == null ? "" : formID;
        }

        public void setFormID(String formID) {
            this.formID = formID;
        }

        public String getExplain() {
            return explain == null ? "" : explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getFormType() {
            return formType == null ? "" : formType;
        }

        public void setFormType(String formType) {
            this.formType = formType;
        }

        public String getYear() {
            return year == null ? "" : year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getEmplID() {
            return emplID == null ? "" : emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getCompanyID() {
            return companyID == null ? "" : companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getHrID() {
            return hrID == null ? "" : hrID;
        }

        public void setHrID(String hrID) {
            this.hrID = hrID;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateID() {
            return createID == null ? "" : createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public String getDataSource() {
            return dataSource == null ? "" : dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getCreateName() {
            return createName == null ? "" : createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }
    }
}
