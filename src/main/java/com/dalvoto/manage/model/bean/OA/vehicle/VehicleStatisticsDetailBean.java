/*
 * Holds one page of vehicle use records, where each entry describes a single trip request. An
 * entry holds the requester and department, the car and driver, start and end addresses, leave and
 * back times, mileage, passenger count, purpose, an approval state and send-car flags. Every field
 * is read and written through a plain getter and setter pair, and the class neither validates nor
 * converts anything, so a field never set returns null. Flags such as isSendCars and isCheck are
 * strings rather than booleans, so their meaning rests on the values callers store.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

public class VehicleStatisticsDetailBean {

    private int curPage;
    /**
     * Is 0 until set, and the class does not compare it with the list size.
     */
    private int totalNum;
    /**
     * Null until setList. getList returns the held reference, so callers share it.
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

        private String carDriverName;
        private String departID;
        private String departName;
        private String carID;
        /**
         * Typed as Object, unlike the other name fields, so callers must check its runtime type
         * before treating it as text.
         */
        private Object sendCarName;
        private String ID;
        /**
         * Passenger count and mileage are strings, so sums or averages need a parse by the caller,
         * which fails on null or non-numeric text.
         */
        private String persons;
        private String mileage;
        private String carNumber;
        private String remark;
        private String title;
        private String serialNum;
        /**
         * A state code held as text; the class keeps no list of allowed values.
         */
        private String approvalState;
        private String employeeName;
        private String endAddr;
        private String startAddr;
        /**
         * leaveTime and backTime are independent strings, and nothing here requires either to be
         * set or backTime to be later.
         */
        private String leaveTime;
        private String createTime;
        private String purpose;
        private String backTime;
        /**
         * These flags are strings, so their accessors are getIsSendCars and getIsCheck, and the
         * bean properties keep the is prefix in their names.
         */
        private String isSendCars;
        private String isCheck;

        private String companyID;

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getUseCarType() {
            return useCarType;
        }

        public void setUseCarType(String useCarType) {
            this.useCarType = useCarType;
        }

        /**
         * Declared after its accessors; declaration order inside the class has no effect.
         */
        private String useCarType;


        /**
         * sendCarEmplID, driverID and carDriverName are kept apart. Setting an id leaves the
         * matching name untouched, so keeping them consistent is up to callers.
         */
        private String sendCarEmplID;

        public String getDriverID() {
            return driverID;
        }

        public void setDriverID(String driverID) {
            this.driverID = driverID;
        }

        private String driverID;

        public String getSendCarEmplID() {
            return sendCarEmplID;
        }

        public void setSendCarEmplID(String sendCarEmplID) {
            this.sendCarEmplID = sendCarEmplID;
        }

        public String getIsSendCarsText() {
            return isSendCarsText;
        }

        public void setIsSendCarsText(String isSendCarsText) {
            this.isSendCarsText = isSendCarsText;
        }

        /**
         * Stored beside isSendCars and never derived from it, so updating the flag leaves this
         * text as it was.
         */
        private String isSendCarsText;


        public String getUseCarDescribe() {
            return useCarDescribe;
        }

        public void setUseCarDescribe(String useCarDescribe) {
            this.useCarDescribe = useCarDescribe;
        }

        /**
         * Free text held apart from purpose and remark, with no length or content limit applied.
         */
        private String useCarDescribe;

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCarDriverName() {
            return carDriverName;
        }

        public void setCarDriverName(String carDriverName) {
            this.carDriverName = carDriverName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCarID() {
            return carID;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public Object getSendCarName() {
            return sendCarName;
        }

        public void setSendCarName(Object sendCarName) {
            this.sendCarName = sendCarName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIsSendCars() {
            return isSendCars;
        }

        public void setIsSendCars(String isSendCars) {
            this.isSendCars = isSendCars;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getApprovalState() {
            return approvalState;
        }

        public void setApprovalState(String approvalState) {
            this.approvalState = approvalState;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getPersons() {
            return persons;
        }

        public void setPersons(String persons) {
            this.persons = persons;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public void setStartAddr(String startAddr) {
            this.startAddr = startAddr;
        }
    }

}
