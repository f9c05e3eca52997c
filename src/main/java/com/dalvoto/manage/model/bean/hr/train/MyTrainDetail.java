/*
 * Holds one page of training records decoded from JSON with Gson: the outer object carries the
 * page number, a total count, a loosely typed message and the list of rows, and each DataBean row
 * carries the fields of one training entry. Data comes in through the setters or Gson's field
 * binding and goes out through the getters. Row getters replace null strings with "" and null
 * lists with a new empty list, so callers can read any row field without a null check. The outer
 * getters return exactly what was stored.
 */
package com.dalvoto.manage.model.bean.hr.train;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyTrainDetail {

    /**
     * A primitive int, so it reads 0 rather than null when it was never set or when the decoded
     * JSON leaves it out.
     */
    private int curPage;
    /**
     * Declared as Object, so any JSON value (string, number, object or null) is kept in whatever
     * form the decoder builds, and callers must check its runtime type before casting.
     */
    private Object message;
    /**
     * Like curPage, a primitive that reads 0 when missing; nothing here ties it to data.size(), so
     * the two can differ.
     */
    private int totalNum;
    /**
     * getData applies no null default, unlike the row getters, so a response without data leaves
     * this null and a caller iterating it must guard against that.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * One decoded row. Every String getter returns "" in place of null, each List getter returns a
     * new empty ArrayList in place of null, and trainFeedback is the only field returned exactly
     * as stored. The setters store their arguments unchanged, null included, so the defaults are
     * applied when a value is read, not when it is written.
     */
    public static class DataBean {

        /**
         * Counts, scores, times and prices are all kept as strings exactly as received, and
         * converting them is left to callers. Because a missing value reads back as "",
         * Integer.parseInt(getAbsentEmplCount()) on an absent field throws NumberFormatException
         * rather than yielding 0.
         */
        private String absentEmplCount;
        private String activityState;
        private String arrivedEmplCount;
        private String companyID;
        private String courseName;
        private String createTime;
        private String employeeName;
        private String feedBackCount;
        private String id;
        private String lecturerName;
        private String linkAddr;
        private String picturePath;
        private String remark;
        private String shouldEmplCount;
        private String signInState;
        private String signInTime;
        /**
         * Gson matches JSON keys to field names exactly, and the key "TCID" differs from the field
         * name tCID in case. This annotation is what lets the value bind: without it the field
         * stays null and gettCID returns "".
         */
        @SerializedName("TCID")
        private String tCID;
        private String trainActivityName;
        private String trainAddr;
        private String trainContent;
        private String trainCourseID;
        private String trainCourseName;
        private String trainCourseScore;
        private String trainEmplCount;
        private String trainEmplID;
        private String trainEndTime;
        /**
         * Typed Object, so Gson keeps whatever JSON structure arrives in its own generic form, and
         * callers need an instanceof check before casting.
         */
        private Object trainFeedback;
        private String trainLectureName;
        private String trainLecturerID;
        private String trainLecturerScore;
        private String trainModel;
        private String trainModelName;
        private String trainPrice;
        private String trainPublishTime;
        private String trainStartTime;
        private String trainType;
        private String trainTypeName;
        /**
         * Both lists use a wildcard element type, so a caller reading them gets Object elements
         * and must cast; the JSON elements are not mapped to any specific bean class.
         */
        private List<?> nameList;
        private List<?> trainFileList;

        /**
         * The accessor pair follows the field spelling, gettCID/settCID. The JSON key stays "TCID"
         * through the annotation whatever the accessors are called, because Gson reads and writes
         * the field directly.
         */
        public String gettCID() {
            return tCID == null ? "" : tCID;
        }

        public void settCID(String tCID) {
            this.tCID = tCID;
        }

        /**
         * Example: a row whose JSON omits absentEmplCount returns "" here, a row with
         * "absentEmplCount":"3" returns "3", and an explicit JSON null also reads as "".
         */
        public String getAbsentEmplCount() {
            return absentEmplCount == null ? "" : absentEmplCount;
        }

        public void setAbsentEmplCount(String absentEmplCount) {
            this.absentEmplCount = absentEmplCount;
        }

        public String getActivityState() {
            return activityState == null ? "" : activityState;
        }

        public void setActivityState(String activityState) {
            this.activityState = activityState;
        }

        public String getArrivedEmplCount() {
            return arrivedEmplCount == null ? "" : arrivedEmplCount;
        }

        public void setArrivedEmplCount(String arrivedEmplCount) {
            this.arrivedEmplCount = arrivedEmplCount;
        }

        public String getCompanyID() {
            return companyID == null ? "" : companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCourseName() {
            return courseName == null ? "" : courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getFeedBackCount() {
            return feedBackCount == null ? "" : feedBackCount;
        }

        public void setFeedBackCount(String feedBackCount) {
            this.feedBackCount = feedBackCount;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLecturerName() {
            return lecturerName == null ? "" : lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLinkAddr() {
            return linkAddr == null ? "" : linkAddr;
        }

        public void setLinkAddr(String linkAddr) {
            this.linkAddr = linkAddr;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShouldEmplCount() {
            return shouldEmplCount == null ? "" : shouldEmplCount;
        }

        public void setShouldEmplCount(String shouldEmplCount) {
            this.shouldEmplCount = shouldEmplCount;
        }

        public String getSignInState() {
            return signInState == null ? "" : signInState;
        }

        public void setSignInState(String signInState) {
            this.signInState = signInState;
        }

        public String getSignInTime() {
            return signInTime == null ? "" : signInTime;
        }

        public void setSignInTime(String signInTime) {
            this.signInTime = signInTime;
        }

        public String getTrainActivityName() {
            return trainActivityName == null ? "" : trainActivityName;
        }

        public void setTrainActivityName(String trainActivityName) {
            this.trainActivityName = trainActivityName;
        }

        public String getTrainAddr() {
            return trainAddr == null ? "" : trainAddr;
        }

        public void setTrainAddr(String trainAddr) {
            this.trainAddr = trainAddr;
        }

        public String getTrainContent() {
            return trainContent == null ? "" : trainContent;
        }

        public void setTrainContent(String trainContent) {
            this.trainContent = trainContent;
        }

        public String getTrainCourseID() {
            return trainCourseID == null ? "" : trainCourseID;
        }

        public void setTrainCourseID(String trainCourseID) {
            this.trainCourseID = trainCourseID;
        }

        public String getTrainCourseName() {
            return trainCourseName == null ? "" : trainCourseName;
        }

        public void setTrainCourseName(String trainCourseName) {
            this.trainCourseName = trainCourseName;
        }

        public String getTrainCourseScore() {
            return trainCourseScore == null ? "" : trainCourseScore;
        }

        public void setTrainCourseScore(String trainCourseScore) {
            this.trainCourseScore = trainCourseScore;
        }

        public String getTrainEmplCount() {
            return trainEmplCount == null ? "" : trainEmplCount;
        }

        public void setTrainEmplCount(String trainEmplCount) {
            this.trainEmplCount = trainEmplCount;
        }

        public String getTrainEmplID() {
            return trainEmplID == null ? "" : trainEmplID;
        }

        public void setTrainEmplID(String trainEmplID) {
            this.trainEmplID = trainEmplID;
        }

        public String getTrainEndTime() {
            return trainEndTime == null ? "" : trainEndTime;
        }

        public void setTrainEndTime(String trainEndTime) {
            this.trainEndTime = trainEndTime;
        }

        /**
         * Returned without a default, so this may be null when the row has no feedback value,
         * unlike every String getter in this class.
         */
        public Object getTrainFeedback() {
            return trainFeedback;
        }

        public void setTrainFeedback(Object trainFeedback) {
            this.trainFeedback = trainFeedback;
        }

        public String getTrainLectureName() {
            return trainLectureName == null ? "" : trainLectureName;
        }

        public void setTrainLectureName(String trainLectureName) {
            this.trainLectureName = trainLectureName;
        }

        public String getTrainLecturerID() {
            return trainLecturerID == null ? "" : trainLecturerID;
        }

        public void setTrainLecturerID(String trainLecturerID) {
            this.trainLecturerID = trainLecturerID;
        }

        public String getTrainLecturerScore() {
            return trainLecturerScore == null ? "" : trainLecturerScore;
        }

        public void setTrainLecturerScore(String trainLecturerScore) {
            this.trainLecturerScore = trainLecturerScore;
        }

        public String getTrainModel() {
            return trainModel == null ? "" : trainModel;
        }

        public void setTrainModel(String trainModel) {
            this.trainModel = trainModel;
        }

        public String getTrainModelName() {
            return trainModelName == null ? "" : trainModelName;
        }

        public void setTrainModelName(String trainModelName) {
            this.trainModelName = trainModelName;
        }

        public String getTrainPrice() {
            return trainPrice == null ? "" : trainPrice;
        }

        public void setTrainPrice(String trainPrice) {
            this.trainPrice = trainPrice;
        }

        public String getTrainPublishTime() {
            return trainPublishTime == null ? "" : trainPublishTime;
        }

        public void setTrainPublishTime(String trainPublishTime) {
            this.trainPublishTime = trainPublishTime;
        }

        public String getTrainStartTime() {
            return trainStartTime == null ? "" : trainStartTime;
        }

        public void setTrainStartTime(String trainStartTime) {
            this.trainStartTime = trainStartTime;
        }

        public String getTrainType() {
            return trainType == null ? "" : trainType;
        }

        public void setTrainType(String trainType) {
            this.trainType = trainType;
        }

        public String getTrainTypeName() {
            return trainTypeName == null ? "" : trainTypeName;
        }

        public void setTrainTypeName(String trainTypeName) {
            this.trainTypeName = trainTypeName;
        }

        /**
         * Returns a fresh empty ArrayList on each call while the field is null, so items added to
         * that list are not stored in the row; call setNameList to keep a list.
         */
        public List<?> getNameList() {
            return nameList == null ? new ArrayList<>() : nameList;
        }

        public void setNameList(List<?> nameList) {
            this.nameList = nameList;
        }

        /**
         * Uses the same empty-list default as getNameList: while trainFileList is null, each call
         * returns a different new list, so getTrainFileList() == getTrainFileList() is false until
         * a list is set.
         */
        public List<?> getTrainFileList() {
            return trainFileList == null ? new ArrayList<>() : trainFileList;
        }

        public void setTrainFileList(List<?> trainFileList) {
            this.trainFileList = trainFileList;
        }
    }
}
