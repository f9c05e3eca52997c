/*
 * Holds one page of maintenance entries for statistics detail. Each entry names a car, its brand,
 * type and seat count, the employee, the state code and text, and the start and end times. Nothing
 * is computed or checked: every getter returns what its setter stored, or null for anything never
 * set.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleMaintenanceStatisticsDetailBean {


    private int totalNum;
    /**
     * Is 0 until set, and is not tied to totalNum or to the list.
     */
    private int curPage;
    /**
     * Null until setList. The getter returns this same list, so edits made through it change this
     * object.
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


        /**
         * Declared before the other fields but behaves like them; field order in the class body
         * has no effect.
         */
        private String carNumber;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getUpholdStartTime() {
            return upholdStartTime;
        }

        public void setUpholdStartTime(String upholdStartTime) {
            this.upholdStartTime = upholdStartTime;
        }

        /**
         * Held as a string, so comparisons against upholdEndTime are textual unless the caller
         * parses both values.
         */
        private String upholdStartTime;

        private String employeeName;
        private String carID;
        private String carBrandName;
        private String ID;
        /**
         * The text and the code are separate fields, and the class never fills one from the other.
         */
        private String upholdStateText;
        private String upholdState;
        private String upholdEndTime;
        /**
         * The seat count is text, so any arithmetic needs a parse by the caller.
         */
        private String seatAmount;
        private String carTypeName;

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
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

        public String getSeatAmount() {
            return seatAmount;
        }

        public void setSeatAmount(String seatAmount) {
            this.seatAmount = seatAmount;
        }

        public String getUpholdStateText() {
            return upholdStateText;
        }

        public void setUpholdStateText(String upholdStateText) {
            this.upholdStateText = upholdStateText;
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

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }
    }
}
