/*
 * Holds a paged set of vehicle rows: curPage and totalNum are int counters, and a list holds
 * ListBean rows whose fields are all Strings with getter and setter pairs. Values pass through
 * unchanged, and no field is derived from another, so carStateText, for example, is never computed
 * from carState.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleDetailBean {
    /**
     * curPage : 1
     * totalNum : 4
     */

    private int curPage;
    /**
     * An int, so an unset totalNum reads as 0, as does an unset curPage, and neither can be told
     * apart from an explicit zero.
     */
    private int totalNum;
    /**
     * Starts null until setList runs, so it needs a null check before iteration.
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

    /**
     * Returns the stored reference, not a copy, so changes through it change this object's rows.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Carries a subset of the fields of VehicleBrandStatisticsDetailBean.ListBean, but the two are
     * unrelated types, so a row moves between them only by copying each field.
     */
    public static class ListBean {
        /**
         * carBrandName : string
         * carDesc : string
         * carMotorNumber : string
         * carNumber : string
         * carPicture : upload/201711151050286719751.jpg
         * carState : 1
         * carStateText : dispatch
         * carTypeName : string
         * departName : string
         * ID : 1
         * insureEndDate : 2018-10-10
         * insureStartDate : 2018-10-10
         * seatAmount : 8
         */

        private String carBrandName;
        private String carDesc;
        private String carMotorNumber;
        private String carNumber;
        /**
         * Stored exactly as set; the sample is a relative path, and nothing here resolves it
         * against a base location.
         */
        private String carPicture;
        private String carState;
        private String carStateText;
        private String carTypeName;
        private String departName;
        /**
         * Held as a String although the sample shows a number, so an ID is compared with
         * String.equals, and numeric use needs parsing.
         */
        private String ID;
        /**
         * Insurance dates are kept as text, and nothing checks that insureStartDate comes before
         * insureEndDate.
         */
        private String insureEndDate;
        private String insureStartDate;
        /**
         * Text rather than a number, so Integer.parseInt("8") is needed to get 8, and null makes
         * parseInt throw NumberFormatException.
         */
        private String seatAmount;
        private String carFrameNumber;
        private String carBuyDate;

        public String getCarFrameNumber() {
            return carFrameNumber;
        }

        public void setCarFrameNumber(String carFrameNumber) {
            this.carFrameNumber = carFrameNumber;
        }

        public String getCarBuyDate() {
            return carBuyDate;
        }

        public void setCarBuyDate(String carBuyDate) {
            this.carBuyDate = carBuyDate;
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

        public String getCarDesc() {
            return carDesc;
        }

        public void setCarDesc(String carDesc) {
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
    }
}
