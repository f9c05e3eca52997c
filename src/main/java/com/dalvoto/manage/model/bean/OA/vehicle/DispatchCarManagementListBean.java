/*
 * Holds the rows of a vehicle dispatch listing as plain data: the outer object keeps one list, and
 * each ListBean row stores its values as Strings through getter and setter pairs. No method
 * computes, checks or converts anything, so a value is returned unchanged after it is set, null
 * included. The row shape overlaps the row in DispatchCarDetailBean, but it is a separate class,
 * so one cannot be assigned to the other, and moving data between them means copying each field.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

/**
 * The list stays null until setList is called, so a caller that iterates without checking gets a
 * NullPointerException on a fresh instance.
 */
public class DispatchCarManagementListBean {


    private List<ListBean> list;

    /**
     * Returns the same list object that was stored, so changes made through the result change this
     * wrapper's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference without copying, so the caller and this object share one list from then
     * on.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike the detail row, this type does not implement Serializable, so ObjectOutputStream
     * rejects it with NotSerializableException; it keeps no reference to an outer instance.
     */
    public static class ListBean {
        /**
         * approvalState : string
         * carDriverName : string
         * carID : string
         * carNumber : string
         * companyID : 1
         * createTime : string
         * departName : string
         * driverID : string
         * ID : string
         * leaveTime : string
         * picturePath : string
         * remark : string
         * sendCarEmplID : string
         * sendCarName : string
         * useCarDescribe : string
         * useCarType : string
         * userID : string
         */

        private String approvalState;
        private String carDriverName;
        private String carID;
        private String carNumber;
        /**
         * companyID, persons and mileage are numeric-looking values held as text, so arithmetic
         * needs parsing first: Integer.parseInt("4") gives 4, and null throws
         * NumberFormatException.
         */
        private String companyID;
        private String createTime;
        private String departID;
        private String departName;
        private String driverID;
        private String ID;
        private String leaveTime;
        private String picturePath;
        private String remark;
        private String sendCarEmplID;
        private String sendCarName;
        private String useCarDescribe;
        private String useCarType;
        private String userID;
        private String persons;
        private String mileage;
        private String purpose;
        /**
         * isSendCars and isSendCarsText are stored separately, and setting one never updates the
         * other.
         */
        private String isSendCars;
        private String isSendCarsText;
        private String serialNum;
        private String startAddr;
        private String endAddr;
        private String title;
        private String isCheck;
        private String employeeName;
        /**
         * The only back-prefixed field in this row; the backCar* and backApplyId fields of the
         * detail row have no counterpart here, so copying a detail row into this type leaves those
         * values behind.
         */
        private String backTime;
        private String attachId;

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        /**
         * Both dispatch row classes store approvalState as a String, so copying it between them
         * needs no conversion, even though the two samples show different value shapes.
         */
        public String getApprovalState() {
            return approvalState;
        }

        public void setApprovalState(String approvalState) {
            this.approvalState = approvalState;
        }

        public String getCarDriverName() {
            return carDriverName;
        }

        public void setCarDriverName(String carDriverName) {
            this.carDriverName = carDriverName;
        }

        public String getCarID() {
            return carID;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDriverID() {
            return driverID;
        }

        public void setDriverID(String driverID) {
            this.driverID = driverID;
        }

        /**
         * java.beans.Introspector keeps the name ID as the property name because its first two
         * letters are both capitals.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSendCarEmplID() {
            return sendCarEmplID;
        }

        public void setSendCarEmplID(String sendCarEmplID) {
            this.sendCarEmplID = sendCarEmplID;
        }

        public String getSendCarName() {
            return sendCarName;
        }

        public void setSendCarName(String sendCarName) {
            this.sendCarName = sendCarName;
        }

        public String getUseCarDescribe() {
            return useCarDescribe;
        }

        public void setUseCarDescribe(String useCarDescribe) {
            this.useCarDescribe = useCarDescribe;
        }

        public String getUseCarType() {
            return useCarType;
        }

        public void setUseCarType(String useCarType) {
            this.useCarType = useCarType;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getPersons() {
            return persons;
        }

        public void setPersons(String persons) {
            this.persons = persons;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getIsSendCars() {
            return isSendCars;
        }

        public void setIsSendCars(String isSendCars) {
            this.isSendCars = isSendCars;
        }

        public String getIsSendCarsText() {
            return isSendCarsText;
        }

        public void setIsSendCarsText(String isSendCarsText) {
            this.isSendCarsText = isSendCarsText;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public void setStartAddr(String startAddr) {
            this.startAddr = startAddr;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }
    }
}
