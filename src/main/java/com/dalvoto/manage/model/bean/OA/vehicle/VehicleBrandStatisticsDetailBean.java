/*
 * Holds one page of vehicle rows: curPage and totalNum are plain int counters, and list carries
 * the rows themselves. Each ListBean row stores its vehicle attributes as Strings, except
 * scrapDate, which is typed Object and so holds whatever value was set, including null. Nothing
 * checks that the list size agrees with totalNum or that curPage is in range; the object only
 * keeps what its setters receive, in any order of calls.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

/**
 * Its ListBean is a separate type from VehicleDetailBean.ListBean even though many field names
 * match, so rows do not convert between the two without copying each field.
 */
public class VehicleBrandStatisticsDetailBean {
    /**
     * curPage : 1
     * totalNum : 4
     */

    private int curPage;
    /**
     * As int rather than Integer, an unset totalNum reads as 0, which cannot be told apart from a
     * real count of zero; curPage behaves the same way.
     */
    private int totalNum;
    /**
     * Starts null and is set only through setList, so a caller must check for null before
     * iterating.
     */
    private List<ListBean> list;

    /**
     * No bounds are applied: a zero or negative page number set here is returned exactly as given.
     */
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
     * Returns the stored list object itself, so edits through the result change this page's rows.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The row type; as a static nested class it is created without an outer instance, and it does
     * not implement Serializable.
     */
    public static class ListBean {
        /**
         * carFrameNumber : string
         * carBuyDate : 2017-11-27T00:00:00
         * carStateText : string
         * carTypeID : string
         * remark : string
         * totalMileage : 0
         * companyID : string
         * createID : string
         * ID : string
         * insureEndDate : 2017-11-27T00:00:00
         * carTypeName : string
         * departName : string
         * drivingCount : string
         * carBrandID : string
         * isDelete : 0
         * carPicture : string
         * carBrandName : string
         * carNumber : string
         * carDesc : string
         * createTime : string
         * scrapDate : null
         * carMotorNumber : string
         * seatAmount : 5
         * carState : 1
         * insureStartDate : 2017-11-27T00:00:00
         * cepartID : string
         * scrapReason : string
         */

        private String carFrameNumber;
        /**
         * Date values such as carBuyDate, insureStartDate and insureEndDate are kept as text;
         * nothing parses them or checks that a start date comes before an end date.
         */
        private String carBuyDate;
        private String carStateText;
        private String carTypeID;
        private String remark;
        /**
         * Numeric-looking but held as text, like drivingCount and seatAmount, so sums or
         * comparisons need parsing first: Integer.parseInt("0") gives 0, and null throws
         * NumberFormatException.
         */
        private String totalMileage;
        private String companyID;
        private String createID;
        private String ID;
        private String insureEndDate;
        private String carTypeName;
        private String departName;
        private String drivingCount;
        private String carBrandID;
        /**
         * A flag held as text, so a test against a flag value has to use String.equals rather than
         * ==.
         */
        private String isDelete;
        private String carPicture;
        private String carBrandName;
        private String carNumber;
        private String carDesc;
        private String createTime;
        /**
         * Typed Object, so a reader has to check the runtime type before casting; a cast to the
         * wrong type throws ClassCastException, and a null value passes any cast but fails on the
         * first method call.
         */
        private Object scrapDate;
        private String carMotorNumber;
        private String seatAmount;
        /**
         * carState and carStateText are set independently, and this class never derives one from
         * the other.
         */
        private String carState;
        private String insureStartDate;
        /**
         * Its accessors are getCepartID and setCepartID, so bean introspection exposes a property
         * named cepartID, separate from departName.
         */
        private String cepartID;
        private String scrapReason;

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

        /**
         * Introspector keeps the property name ID unchanged, because its first two letters are
         * both capitals.
         */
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the same Object that was set, with no conversion, so the caller gets back
         * whatever type went in.
         */
        public Object getScrapDate() {
            return scrapDate;
        }

        public void setScrapDate(Object scrapDate) {
            this.scrapDate = scrapDate;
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

        public String getCepartID() {
            return cepartID;
        }

        public void setCepartID(String cepartID) {
            this.cepartID = cepartID;
        }

        public String getScrapReason() {
            return scrapReason;
        }

        public void setScrapReason(String scrapReason) {
            this.scrapReason = scrapReason;
        }
    }
}
