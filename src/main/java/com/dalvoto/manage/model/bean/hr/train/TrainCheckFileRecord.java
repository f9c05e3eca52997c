/*
 * A plain mutable holder of string values: IDs for an activity, course, lecturer, file and
 * employee, together with names, counts, two duration fields, a creation time and a token. Every
 * getter returns the stored value, null included, and every setter stores its argument as given.
 */
package com.dalvoto.manage.model.bean.hr.train;

/**
 * Unlike TrainActivity, this class does not implement Serializable, so writing an instance with
 * Java object serialization throws NotSerializableException.
 */
public class TrainCheckFileRecord {
    private String fileName;
    private String trainActivityName;
    /**
     * The lower-case z gives the getter the name getzTimeLen. setZTimeLen and setzTimeLen both
     * write this same field, so whichever is called last wins.
     */
    private String zTimeLen;
    private String trainEmplCount;
    private String trainCoursecount;
    private String employeeName;
    private String token;
    /**
     * An upper-case field read and written through getID/setID. It is a separate value from
     * trainActivityID, fileID and the other IDs, and none of them is derived from another.
     */
    private String ID;
    private String trainActivityID;
    private String trainCourseID;
    private String trainLecturerID;
    private String fileID;
    private String trainEmplID;
    /**
     * timeLen and zTimeLen are independent strings; no code here sums or converts them, so their
     * units and how they relate are set by whoever fills the record.
     */
    private String timeLen;
    private String createTime;
    private String companyID;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTrainActivityName() {
        return trainActivityName;
    }

    public void setTrainActivityName(String trainActivityName) {
        this.trainActivityName = trainActivityName;
    }

    public String getzTimeLen() {
        return zTimeLen;
    }

    public void setZTimeLen(String zTimeLen) {
        this.zTimeLen = zTimeLen;
    }

    public void setzTimeLen(String zTimeLen) {
        this.zTimeLen = zTimeLen;
    }

    public String getTrainEmplCount() {
        return trainEmplCount;
    }

    public void setTrainEmplCount(String trainEmplCount) {
        this.trainEmplCount = trainEmplCount;
    }

    public String getTrainCoursecount() {
        return trainCoursecount;
    }

    public void setTrainCoursecount(String trainCoursecount) {
        this.trainCoursecount = trainCoursecount;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTrainActivityID() {
        return trainActivityID;
    }

    public void setTrainActivityID(String trainActivityID) {
        this.trainActivityID = trainActivityID;
    }

    public String getTrainCourseID() {
        return trainCourseID;
    }

    public void setTrainCourseID(String trainCourseID) {
        this.trainCourseID = trainCourseID;
    }

    public String getTrainLecturerID() {
        return trainLecturerID;
    }

    public void setTrainLecturerID(String trainLecturerID) {
        this.trainLecturerID = trainLecturerID;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
}
