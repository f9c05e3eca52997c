/*
 * Holds one training activity as a mutable, Serializable record: identifiers, names, times, counts
 * and scores as strings, plus a list of TrainFile entries and a TrainFeedback object. Values go in
 * and out through plain accessors, and almost every getter returns the stored value unchanged,
 * null included; only getActivityStateText and getTrainFileList substitute a default. Many field
 * names match MyTrainDetail.DataBean, but that class reads every null String as "" while this one
 * does not, so code that moves data between the two must handle null here.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java object serialization also writes the TrainFeedback and TrainFile objects held here, so
 * those must be serializable whenever they are non-null. No serialVersionUID is declared, so the
 * runtime derives one from the class structure, and adding or removing fields changes it.
 */
public class TrainActivity implements Serializable {
    private String id;
    private String companyID;
    /**
     * The field name itself is upper-case, so its accessors are getTCID/setTCID. Under Gson's
     * default naming the key "TCID" matches this field directly, so no annotation is needed here,
     * unlike tCID in MyTrainDetail.DataBean.
     */
    private String TCID;
    private String trainActivityName;
    private String courseName;
    private String picturePath;
    private String trainCourseName;
    private String trainEmplID;
    private String trainModel;
    private String trainEmplName;
    private String trainContent;
    private String trainLectureName;
    private String trainAddr;
    /**
     * Times are plain strings; nothing here parses or compares them, so no ordering between start,
     * end and publish time is enforced.
     */
    private String trainStartTime;
    private String trainEmplCount;
    private String trainEndTime;
    private String trainPublishTime;
    private String trainCourseScore;
    private String trainLecturerScore;
    private String trainLecturerID;
    private String seconds;
    private String trainCourseID;
    private String employeeName;
    private String trainType;
    private String trainPrice;
    private String remark;
    private String shouldEmplCount;
    private String arrivedEmplCount;
    private String absentEmplCount;
    private String activityState;
    /**
     * Pairs such as activityState and activityStateText are set independently, and no setter here
     * derives one from the other, so a caller who updates one must update the other itself.
     */
    private String activityStateText;
    private String signInState;
    private String signInTime;
    private String timeLen;

    private String feedBackCount;
    private String isNoticeDptHead;
    private String isNoticeDptHeadText;
    private String isNoticeDptLeader;
    private String isNoticeDptLeaderText;
    private String lecturerName;
    private String activityTypeText;
    private String trainModelText;
    private String trainTypeText;
    private String trainLecturerName;
    private String linkAddr;
    private String fkID;


    private String trainModelName;
    private String trainTypeName;
    private String createTime;
    /**
     * nameList has no read default, so getNameList returns null until it is set, while
     * trainFileList reads as a new empty list when null; the two lists therefore need different
     * null handling.
     */
    private List<String> nameList;
    private List<TrainFile> trainFileList;
    /**
     * Held by reference: getTrainFeedback returns this same object, so changes made through it are
     * visible in this activity.
     */
    private TrainFeedback trainFeedback;


    public String getTrainEmplName() {
        return trainEmplName;
    }

    public void setTrainEmplName(String trainEmplName) {
        this.trainEmplName = trainEmplName;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public String getIsNoticeDptHeadText() {
        return isNoticeDptHeadText;
    }

    public void setIsNoticeDptHeadText(String isNoticeDptHeadText) {
        this.isNoticeDptHeadText = isNoticeDptHeadText;
    }

    public String getIsNoticeDptHead() {
        return isNoticeDptHead;
    }

    public void setIsNoticeDptHead(String isNoticeDptHead) {
        this.isNoticeDptHead = isNoticeDptHead;
    }

    public String getIsNoticeDptLeaderText() {
        return isNoticeDptLeaderText;
    }

    public void setIsNoticeDptLeaderText(String isNoticeDptLeaderText) {
        this.isNoticeDptLeaderText = isNoticeDptLeaderText;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    /**
     * getId/setId and getid/setid below read and write the same id field, so either pair can be
     * used; for example, after setid("7"), getId() returns "7".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrainModelText() {
        return trainModelText;
    }

    public void setTrainModelText(String trainModelText) {
        this.trainModelText = trainModelText;
    }

    public String getTrainTypeText() {
        return trainTypeText;
    }

    public void setTrainTypeText(String trainTypeText) {
        this.trainTypeText = trainTypeText;
    }

    public String getTrainLecturerName() {
        return trainLecturerName;
    }

    public void setTrainLecturerName(String trainLecturerName) {
        this.trainLecturerName = trainLecturerName;
    }

    public String getActivityTypeText() {
        return activityTypeText;
    }

    public void setActivityTypeText(String activityTypeText) {
        this.activityTypeText = activityTypeText;
    }

    public String getIsNoticeDptLeader() {
        return isNoticeDptLeader;
    }

    public void setIsNoticeDptLeader(String isNoticeDptLeader) {
        this.isNoticeDptLeader = isNoticeDptLeader;
    }

    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getTrainLectureName() {
        return trainLectureName;
    }

    public void setTrainLectureName(String trainLectureName) {
        this.trainLectureName = trainLectureName;
    }

    public String getTrainCourseName() {
        return trainCourseName;
    }

    public void setTrainCourseName(String trainCourseName) {
        this.trainCourseName = trainCourseName;
    }

    public String getAbsentEmplCount() {
        return absentEmplCount;
    }

    public void setAbsentEmplCount(String absentEmplCount) {
        this.absentEmplCount = absentEmplCount;
    }

    public String getArrivedEmplCount() {
        return arrivedEmplCount;
    }

    public void setArrivedEmplCount(String arrivedEmplCount) {
        this.arrivedEmplCount = arrivedEmplCount;
    }

    public String getShouldEmplCount() {
        return shouldEmplCount;
    }

    public void setShouldEmplCount(String shouldEmplCount) {
        this.shouldEmplCount = shouldEmplCount;
    }

    public TrainFeedback getTrainFeedback() {
        return trainFeedback;
    }

    public void setTrainFeedback(TrainFeedback trainFeedback) {
        this.trainFeedback = trainFeedback;
    }

    public String getTrainLecturerScore() {
        return trainLecturerScore;
    }

    /**
     * Scores are strings with no range or format check: "4.5" and "" are stored alike, and parsing
     * is left to callers.
     */
    public void setTrainLecturerScore(String trainLecturerScore) {
        this.trainLecturerScore = trainLecturerScore;
    }

    public String getTrainCourseScore() {
        return trainCourseScore;
    }

    public void setTrainCourseScore(String trainCourseScore) {
        this.trainCourseScore = trainCourseScore;
    }

    public String getTrainEmplCount() {
        return trainEmplCount;
    }

    public void setTrainEmplCount(String trainEmplCount) {
        this.trainEmplCount = trainEmplCount;
    }

    /**
     * A fresh ArrayList is built on each call while the field is null, so adding to the returned
     * list does not attach files to this activity. Assign a list with setTrainFileList first if
     * additions must stick.
     */
    public List<TrainFile> getTrainFileList() {
        return trainFileList == null ? new ArrayList<>() : trainFileList;
    }

    public void setTrainFileList(List<TrainFile> trainFileList) {
        this.trainFileList = trainFileList;
    }

    /**
     * No null default here: an activity without names returns null, so iterating the result
     * directly throws NullPointerException.
     */
    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getFeedBackCount() {
        return feedBackCount;
    }

    public void setFeedBackCount(String feedBackCount) {
        this.feedBackCount = feedBackCount;
    }

    public String getTrainModelName() {
        return trainModelName;
    }

    public void setTrainModelName(String trainModelName) {
        this.trainModelName = trainModelName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getTrainTypeName() {
        return trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getTCID() {
        return TCID;
    }

    public void setTCID(String TCID) {
        this.TCID = TCID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignInState() {
        return signInState;
    }

    public void setSignInState(String signInState) {
        this.signInState = signInState;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    public String getTrainActivityName() {
        return trainActivityName;
    }

    public void setTrainActivityName(String trainActivityName) {
        this.trainActivityName = trainActivityName;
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

    public String getTrainPublishTime() {
        return trainPublishTime;
    }

    public void setTrainPublishTime(String trainPublishTime) {
        this.trainPublishTime = trainPublishTime;
    }

    public String getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(String trainModel) {
        this.trainModel = trainModel;
    }

    /**
     * Reads the same id field as getId, so the two getters always agree.
     */
    public String getid() {
        return id;
    }

    /**
     * Also writes id, through a parameter named ID; setId and setid overwrite each other, and the
     * last call wins.
     */
    public void setid(String ID) {
        this.id = ID;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public String getTrainAddr() {
        return trainAddr;
    }

    public void setTrainAddr(String trainAddr) {
        this.trainAddr = trainAddr;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }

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

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    /**
     * The only String getter in this class that maps null to ""; for example, a new activity
     * returns "" here but null from getActivityState.
     */
    public String getActivityStateText() {
        return activityStateText == null ? "" : activityStateText;
    }

    /**
     * Unlike every other setter in this class, this one returns the activity itself rather than
     * void, which allows chained calls.
     */
    public TrainActivity setActivityStateText(String activityStateText) {
        this.activityStateText = activityStateText;
        return this;
    }

    public String getTrainLecturerID() {
        return trainLecturerID;
    }

    /**
     * Like most setters here, it stores the argument unchanged, null included, with no format
     * check.
     */
    public void setTrainLecturerID(String trainLecturerID) {
        this.trainLecturerID = trainLecturerID;
    }
}
