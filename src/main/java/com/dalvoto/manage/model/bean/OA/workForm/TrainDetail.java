/*
 * Holds one employee training record as a mutable bean of strings: who was trained and in which
 * department, the course, lecturer, place, type and mode, start and end times, two money amounts,
 * attachment and remark. No value is parsed or checked. Only getAttachId maps null to an empty
 * string; every other getter returns null for a field that was never set.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

/**
 * Des: 员工培训
 */

public class TrainDetail {

    /**
     * Read and written through getid and setid.
     */
    private String ID;
    private String serialNum;
    private String userID;
    private String attachId;//附件id
    private String companyID;
    private String trainModel;
    private String remark;//备注
    /**
     * trainCourseID and trainCourse are independent fields, so setting the ID does not fill in the
     * course name.
     */
    private String trainCourseID;//课程

    private String lecturerName;//讲师name
    /**
     * Likewise, lecturerName is not looked up from trainLecturerID; the caller must set both.
     */
    private String trainLecturerID;//讲师id


    /**
     * trainPrice and amountOfCapital are two separate amounts kept as text, and neither is
     * computed from the other. A form can therefore carry, for example, "1200" in one and "1000"
     * in the other.
     */
    private String trainPrice;//培训价格 (发票)
    /**
     * Start and end times are free text, with no format and no check that the end comes after the
     * start.
     */
    private String trainEndTime;//培训结束
    private String trainStartTime;//培训开始
    private String trainType;//培训类型
    private String amountOfCapital;//培训金额(学费)
    private String createTime;
    private String deptID;
    private String trainCourse;
    private String linkAddr;//培训地点
    private String emplNo;
    private String deptName;
    private String emplName;
    private String picturePath;

    public String getTrainCourse() {
        return trainCourse;
    }

    public void setTrainCourse(String trainCourse) {
        this.trainCourse = trainCourse;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEmplNo() {
        return emplNo;
    }

    public void setEmplNo(String emplNo) {
        this.emplNo = emplNo;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getTrainCourseID() {
        return trainCourseID;
    }

    public void setTrainCourseID(String trainCourseID) {
        this.trainCourseID = trainCourseID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getDeptID() {
        return deptID;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }

    public String getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(String trainModel) {
        this.trainModel = trainModel;
    }

    public String getid() {
        return ID;
    }

    public void setid(String ID) {
        this.ID = ID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }


    /**
     * trainType and trainModel are separate strings, and this class defines no fixed set of values
     * for either.
     */
    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public void setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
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


    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }


    public String getTrainLecturerID() {
        return trainLecturerID;
    }

    public void setTrainLecturerID(String trainLecturerID) {
        this.trainLecturerID = trainLecturerID;
    }

    /**
     * For example, with attachId never set, getAttachId() returns "" while getRemark() on the same
     * object returns null, so callers handling both must check each one differently.
     */
    public String getAttachId() {
        if(attachId==null)return "";
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
}
