/*
 * Carries vehicle dispatch records as plain data: the outer object holds only a list, and each
 * ListBean row stores every value as a String through a matching getter and setter pair. Nothing
 * is computed, validated or converted here, so whatever a setter receives, null included, is
 * exactly what the getter later returns. Rows can be filled one setter at a time in any order,
 * because no field depends on another. ListBean implements Serializable while the enclosing class
 * does not, so Java serialization works on single rows, or on a serializable list of them,
 * independently of the wrapper.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.io.Serializable;
import java.util.List;

/**
 * The row list is the wrapper's only state, and a new instance starts with it null, so iterating
 * before setList has been called throws NullPointerException.
 */
public class DispatchCarDetailBean {


    private List<ListBean> list;

    /**
     * Hands back the stored list itself, not a copy, so adding or removing rows through the result
     * changes what this object holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's reference as given, so later changes the caller makes to that list show
     * through getList; passing null returns the object to the state of a new instance.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * As a public static nested class, a row is built without any outer instance, e.g. new
     * DispatchCarDetailBean.ListBean(), and it keeps no link back to the wrapper that lists it.
     */
    public static class ListBean implements Serializable{
        /**
         * approvalState : 1
         * backApplyId : string
         * backCarEmplID : string
         * backCarEmplName : string
         * backCarRemark : string
         * backCarTime : string
         * backTime : string
         * carDriverName : string
         * carID : string
         * carNumber : string
         * companyID : 1
         * createTime : string
         * departName : string
         * driverID : string
         * ID : string
         * isCheck : 1
         * isSendCars : 1
         * isSendCarsText : string
         * leaveTime : string
         * mileage : 1
         * persons : 1
         * picturePath : string
         * purpose : string
         * remark : string
         * sendCarEmplID : string
         * sendCarName : string
         * serialNum : string
         * startAddr : string
         * title : string
         * useCarDescribe : string
         * useCarType : string
         * userID : string
         */

        private String approvalState;
        private String backApplyId;
        private String backCarEmplID;
        private String backCarEmplName;
        private String backCarRemark;
        /**
         * Time values such as backCarTime, backTime, leaveTime and createTime are kept as text in
         * whatever format was set; nothing parses them or checks that a return time comes after a
         * leave time.
         */
        private String backCarTime;
        private String backTime;
        private String carDriverName;
        private String carID;
        private String carNumber;
        /**
         * The sample above shows companyID, mileage, persons, isCheck and isSendCars as numbers,
         * but they are held as text, so arithmetic needs parsing first: Integer.parseInt("3")
         * gives 3, while null or non-numeric text makes parseInt throw NumberFormatException.
         */
        private String companyID;
        private String createTime;
        private String departID;
        private String departName;
        private String driverID;
        private String ID;
        private String isCheck;
        private String isSendCars;
        /**
         * Independent of isSendCars: setting either one leaves the other untouched, and nothing in
         * this class keeps the two in step.
         */
        private String isSendCarsText;
        private String leaveTime;
        private String mileage;
        private String persons;
        private String picturePath;
        private String purpose;
        private String attachId;
        private String remark;
        private String sendCarEmplID;
        private String sendCarName;
        private String serialNum;
        private String startAddr;
        private String endAddr;
        private String title;
        /**
         * Held as text like the other flag fields, so a comparison against a flag value has to use
         * String.equals; == compares references and can be false for equal text.
         */
        private String isSelfDrive;
        private String useCarDescribe;
        private String useCarType;
        private String userID;
        private String employeeName;
        /**
         * Kept as text, so the digits stay exactly as received, with no rounding or scale applied;
         * summing costs means parsing first, e.g. new BigDecimal("12.50") keeps both decimal
         * places.
         */
        private String usedCarCost;

        public String getUsedCarCost() {
            return usedCarCost;
        }

        public void setUsedCarCost(String usedCarCost) {
            this.usedCarCost = usedCarCost;
        }

        public String getIsSelfDrive() {
            return isSelfDrive;
        }

        public void setIsSelfDrive(String isSelfDrive) {
            this.isSelfDrive = isSelfDrive;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getApprovalState() {
            return approvalState;
        }

        public void setApprovalState(String approvalState) {
            this.approvalState = approvalState;
        }

        public String getBackApplyId() {
            return backApplyId;
        }

        public void setBackApplyId(String backApplyId) {
            this.backApplyId = backApplyId;
        }

        public String getBackCarEmplID() {
            return backCarEmplID;
        }

        public void setBackCarEmplID(String backCarEmplID) {
            this.backCarEmplID = backCarEmplID;
        }

        public String getBackCarEmplName() {
            return backCarEmplName;
        }

        public void setBackCarEmplName(String backCarEmplName) {
            this.backCarEmplName = backCarEmplName;
        }

        public String getBackCarRemark() {
            return backCarRemark;
        }

        public void setBackCarRemark(String backCarRemark) {
            this.backCarRemark = backCarRemark;
        }

        public String getBackCarTime() {
            return backCarTime;
        }

        public void setBackCarTime(String backCarTime) {
            this.backCarTime = backCarTime;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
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
         * Because the first two letters of the name are capitals, java.beans.Introspector reports
         * this property as ID rather than lowercasing it, which matches the field name.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        /**
         * Being named getIsSendCars and returning a String, this getter makes bean introspection
         * report a property called isSendCars of type String, not a boolean property sendCars.
         */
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

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getPersons() {
            return persons;
        }

        public void setPersons(String persons) {
            this.persons = persons;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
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
