/*
 * Holds one page of vehicle records: a total count, the current page number and a list of
 * per-vehicle entries, each a plain set of fields read and written through getters and setters.
 * Nothing here validates, converts or computes, so every value comes back exactly as it was set.
 * Fields that were never set stay null, 0 or false. Dates, seat counts and state codes are kept as
 * strings, so any ordering, arithmetic or lookup is left to callers.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleListBean {

    /**
     * 车辆列表
     */

    private int totalNum;
    /**
     * Starts at 0 until set, and the class never checks it against totalNum or the list size, so a
     * page number past the last page is stored as given.
     */
    private int curPage;
    /**
     * Null until setList is called, so readers should handle a null as well as an empty list.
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
        // Returns the held reference itself, so adding to or removing from the returned list
        // changes this page's contents.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String departName;
        private String carMotorNumber;
        /**
         * The insurance dates are plain strings, so comparing them as strings orders them
         * correctly only when both use the same fixed-width format.
         */
        private String insureEndDate;
        private String insureStartDate;
        private String ID;
        private String carNumber;
        private String text;
        private String carFrameNumber;
        private String carTypeName;
        /**
         * Kept as text, so summing or comparing seats needs a parse by the caller, and that parse
         * fails on null or non-numeric values.
         */
        private String seatAmount;
        /**
         * The only primitive flag in the entry, false on a new object. Its accessors follow the
         * boolean naming pattern, so the bean property is named select, not isSelect.
         */
        private boolean isSelect;
        /**
         * carState and carStateText are separate fields that the class never derives from each
         * other, so keeping them in step is up to whoever sets them.
         */
        private String carState;
        private String carStateText;
        private String carPicture;
        private String carBrandName;
        /**
         * Typed as Object, so it accepts any value, and callers must check the runtime type before
         * casting.
         */
        private Object carDesc;

        public String getCarBuyDate() {
            return carBuyDate;
        }

        public void setCarBuyDate(String carBuyDate) {
            this.carBuyDate = carBuyDate;
        }

        /**
         * Declared after its accessors; field order has no effect on how the class behaves.
         */
        private String carBuyDate;

        private String value;

        public String getCarFrameNumber() {
            return carFrameNumber;
        }

        public void setCarFrameNumber(String carFrameNumber) {
            this.carFrameNumber = carFrameNumber;
        }

        public String getCarStateText() {
            return carStateText;
        }

        public void setCarStateText(String carStateText) {
            this.carStateText = carStateText;
        }

        public String getCarPicture() {
            return carPicture;
        }

        public void setCarPicture(String carPicture) {
            this.carPicture = carPicture;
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

        public Object getCarDesc() {
            return carDesc;
        }

        public void setCarDesc(Object carDesc) {
            this.carDesc = carDesc;
        }

        public String getCarMotorNumber() {
            return carMotorNumber;
        }

        public void setCarMotorNumber(String carMotorNumber) {
            this.carMotorNumber = carMotorNumber;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getInsureEndDate() {
            return insureEndDate;
        }

        public void setInsureEndDate(String insureEndDate) {
            this.insureEndDate = insureEndDate;
        }

        public String getSeatAmount() {
            return seatAmount;
        }

        public void setSeatAmount(String seatAmount) {
            this.seatAmount = seatAmount;
        }

        public String getCarState() {
            return carState;
        }

        public void setCarState(String carState) {
            this.carState = carState;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getInsureStartDate() {
            return insureStartDate;
        }

        public void setInsureStartDate(String insureStartDate) {
            this.insureStartDate = insureStartDate;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }


    }


}
