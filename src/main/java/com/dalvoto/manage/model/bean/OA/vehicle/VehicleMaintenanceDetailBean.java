/*
 * Carries one page of vehicle maintenance records: a total count, the current page and a list of
 * entries. Each entry ties a car (carID, carNumber, brand, picture) to an employee, a price, a
 * reason, a start and end time, a state code and its text. The classes only store and return
 * values, and nothing is parsed, checked or computed, so unset fields read back as null and the
 * two int fields as 0.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleMaintenanceDetailBean {


    private int totalNum;
    private int curPage;
    /**
     * Null until set. getList hands back this same reference, so changes made through it show
     * here.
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

    public static class ListBean {

        private String employeeName;
        /**
         * The price is a string, so totals need a numeric parse by the caller, and a null or
         * non-numeric price fails that parse. Its accessor names keep the upHold spelling, unlike
         * the other fields here.
         */
        private String upHoldPrice;
        private String upholdReason;
        private String carPicture;
        private String carID;
        private String carBrandName;
        private String carNumber;
        private String ID;
        /**
         * Stored beside upholdState and never derived from it, so setting one leaves the other
         * unchanged.
         */
        private String upholdStateText;
        /**
         * Start and end times are strings, and the class does not check that either is set or that
         * the end comes after the start.
         */
        private String upholdStartTime;
        private String upholdState;
        private String upholdEndTime;

        public String getUpholdStartTime() {
            return upholdStartTime;
        }

        public void setUpholdStartTime(String upholdStartTime) {
            this.upholdStartTime = upholdStartTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Declared after its accessors; this has no effect on behaviour.
         */
        private String createTime;

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getUpHoldPrice() {
            return upHoldPrice;
        }

        public void setUpHoldPrice(String upHoldPrice) {
            this.upHoldPrice = upHoldPrice;
        }

        public String getUpholdReason() {
            return upholdReason;
        }

        public void setUpholdReason(String upholdReason) {
            this.upholdReason = upholdReason;
        }

        public String getCarPicture() {
            return carPicture;
        }

        public void setCarPicture(String carPicture) {
            this.carPicture = carPicture;
        }

        public String getCarID() {
            return carID;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getUpholdState() {
            return upholdState;
        }

        public void setUpholdState(String upholdState) {
            this.upholdState = upholdState;
        }

        public String getUpholdEndTime() {
            return upholdEndTime;
        }

        public void setUpholdEndTime(String upholdEndTime) {
            this.upholdEndTime = upholdEndTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUpholdStateText() {
            return upholdStateText;
        }

        public void setUpholdStateText(String upholdStateText) {
            this.upholdStateText = upholdStateText;
        }
    }
}
