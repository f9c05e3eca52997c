/*
 * Holds one page of per-vehicle maintenance statistics. Each entry repeats the vehicle's
 * identifying fields and adds CarUpholdInfoCount, a count held as a string. Values are stored and
 * returned unchanged, with no checks.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleMaintenanceStatisticsBean {


    private int curPage;
    private int totalNum;
    /**
     * Null until set. getList returns the held reference, not a copy.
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
         * These fields start with a capital letter while the accessors use the getCarNumber style.
         * A property name read from the accessors (carNumber) therefore differs in case from the
         * field name (CarNumber), and anything matching keys by field name sees the capitalized
         * form.
         */
        private String CarFrameNumber;
        private String CarBrandName;
        private String ID;
        private String CarMotorNumber;
        private String SeatAmount;
        /**
         * A count held as text, so summing or sorting by it numerically needs a parse by the
         * caller; in string order "10" comes before "9".
         */
        private String CarUpholdInfoCount;
        private String CarBuyDate;
        private String CarTypeName;
        private String CarNumber;


        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            // The parameter shares the field's name and hides it, so the this. prefix is what
            // makes the assignment reach the field. Without it, the parameter would be assigned to
            // itself.
            this.CarNumber = CarNumber;
        }

        public String getCarBrandName() {
            return CarBrandName;
        }

        public void setCarBrandName(String CarBrandName) {
            this.CarBrandName = CarBrandName;
        }

        public String getCarTypeName() {
            return CarTypeName;
        }

        public void setCarTypeName(String CarTypeName) {
            this.CarTypeName = CarTypeName;
        }

        public String getCarBuyDate() {
            return CarBuyDate;
        }

        public void setCarBuyDate(String CarBuyDate) {
            this.CarBuyDate = CarBuyDate;
        }

        public String getCarFrameNumber() {
            return CarFrameNumber;
        }

        public void setCarFrameNumber(String CarFrameNumber) {
            this.CarFrameNumber = CarFrameNumber;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCarMotorNumber() {
            return CarMotorNumber;
        }

        public void setCarMotorNumber(String CarMotorNumber) {
            this.CarMotorNumber = CarMotorNumber;
        }

        public String getCarUpholdInfoCount() {
            return CarUpholdInfoCount;
        }

        public void setCarUpholdInfoCount(String CarUpholdInfoCount) {
            this.CarUpholdInfoCount = CarUpholdInfoCount;
        }

        public String getSeatAmount() {
            return SeatAmount;
        }

        public void setSeatAmount(String SeatAmount) {
            this.SeatAmount = SeatAmount;
        }
    }
}
