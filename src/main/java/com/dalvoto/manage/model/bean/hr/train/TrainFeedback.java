/*
 * Carries one feedback entry for a training activity: course and lecturer scores, free-text
 * opinions, the employee and time of the feedback, anonymity data and a token. Every field is a
 * string with a plain getter and a void setter, so values pass through unchanged and unset fields
 * read back as null.
 */
package com.dalvoto.manage.model.bean.hr.train;

/**
 * 培训反馈实体类
 */

public class TrainFeedback {

    private String trainActivityID;
    /**
     * Scores are stored as strings with no range or numeric format enforced, so a caller averaging
     * them must parse them and skip null or non-numeric values.
     */
    private String trainCourseScore;
    private String trainLecturerScore;
    private String companyID;
    private String createTime;
    /**
     * anonymousName and isAnonymous are independent of feedBackEmplID; setting isAnonymous does
     * not clear or replace the employee ID or fill in anonymousName, so any hiding of the employee
     * happens outside this class.
     */
    private String anonymousName;
    private String isAnonymous;
    private String feedBackTime;
    private String token;
    private String opinionsContent;
    private String feedBackEmplID;
    //id
    private  String ID;

    public String getAnonymousName() {
        return anonymousName;
    }

    public void setAnonymousName(String anonymousName) {
        this.anonymousName = anonymousName;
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

    public String getTrainCourseScore() {
        return trainCourseScore;
    }

    public void setTrainCourseScore(String trainCourseScore) {
        this.trainCourseScore = trainCourseScore;
    }

    public String getTrainLecturerScore() {
        return trainLecturerScore;
    }

    public void setTrainLecturerScore(String trainLecturerScore) {
        this.trainLecturerScore = trainLecturerScore;
    }


    public String getOpinionsContent() {
        return opinionsContent;
    }

    public void setOpinionsContent(String opinionsContent) {
        this.opinionsContent = opinionsContent;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getFeedBackTime() {
        return feedBackTime;
    }

    public void setFeedBackTime(String feedBackTime) {
        this.feedBackTime = feedBackTime;
    }

    public String getFeedBackEmplID() {
        return feedBackEmplID;
    }

    public void setFeedBackEmplID(String feedBackEmplID) {
        this.feedBackEmplID = feedBackEmplID;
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
