/*
 * Holds one page of per-vehicle use statistics. Each entry carries the full vehicle record
 * (identity, brand and type ids and names, department, purchase and insurance dates, state,
 * picture, scrap fields) plus drivingCount and totalMileage. The classes only store and return
 * values and nothing is derived, checked or converted, so unset fields come back null and the two
 * int fields come back 0. Counts, mileage and dates are held as text, which leaves parsing and
 * comparison to callers.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleUseStatisticsBean {


    private int totalNum;
    private int curPage;
    /**
     * Null until setList. getList returns this reference rather than a copy.
     */
    private List<ListBean> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * scrapDate, scrapReason and carDesc are typed as Object, so they accept any value,
         * including null. Callers must check the runtime type before casting or formatting.
         */
        private Object scrapDate;
        private String carFrameNumber;
        private String carBrandName;
        private String ID;
        private Object scrapReason;
        /**
         * Mileage is text, so summing across entries needs a numeric parse, which fails on null or
         * non-numeric values.
         */
        private String totalMileage;
        private String departID;
        private String remark;
        private String departName;
        private String carMotorNumber;
        /**
         * Brand and type are each held both as an id and as a name. The class never looks one up
         * from the other, so the two can disagree if they are set separately.
         */
        private String carBrandID;
        private String carTypeName;
        private String carState;
        /**
         * createID and createTime are plain strings, with no link enforced between them.
         */
        private String createID;
        private String carTypeID;
        private String carNumber;
        private String carBuyDate;
        /**
         * A string flag, not a boolean, so its getter is getIsDelete; no value is interpreted
         * here.
         */
        private String isDelete;
        private String companyID;
        private Object carDesc;
        private String seatAmount;
        private String insureStartDate;
        private String carPicture;
        /**
         * Another count kept as text. Ordering entries by it as strings puts "10" before "9", so
         * numeric sorts need a parse.
         */
        private String drivingCount;
        /**
         * Compared as strings, insureStartDate and insureEndDate order correctly only if both
         * share one fixed-width format. Nothing checks that the end follows the start.
         */
        private String insureEndDate;
        private String createTime;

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

        public String getCarTypeID() {
            return carTypeID;
        }

        public void setCarTypeID(String carTypeID) {
            this.carTypeID = carTypeID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTotalMileage() {
            return totalMileage;
        }

        public void setTotalMileage(String totalMileage) {
            this.totalMileage = totalMileage;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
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

        public String getDrivingCount() {
            return drivingCount;
        }

        public void setDrivingCount(String drivingCount) {
            this.drivingCount = drivingCount;
        }

        public String getCarBrandID() {
            return carBrandID;
        }

        public void setCarBrandID(String carBrandID) {
            this.carBrandID = carBrandID;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public Object getScrapReason() {
            return scrapReason;
        }

        public void setScrapReason(Object scrapReason) {
            this.scrapReason = scrapReason;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getScrapDate() {
            return scrapDate;
        }

        public void setScrapDate(Object scrapDate) {
            this.scrapDate = scrapDate;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getCarMotorNumber() {
            return carMotorNumber;
        }

        public void setCarMotorNumber(String carMotorNumber) {
            this.carMotorNumber = carMotorNumber;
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

        public String getInsureStartDate() {
            return insureStartDate;
        }

        public void setInsureStartDate(String insureStartDate) {
            this.insureStartDate = insureStartDate;
        }
    }
}
