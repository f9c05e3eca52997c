/*
 * A Serializable record of one training notice. It holds the notice id and its activity id, the
 * recipient's and the sender's employee id and name, and the activity name. It also carries the
 * notice text plus the training start, end and notice times. Every field is a public String that
 * also has a plain getter and setter, so direct access and the accessors touch the same storage.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    /**
     * The fields are public, so code may set them directly without going through the setters, and
     * nothing is validated either way.
     */
    public String id;
    public String activityID;
    public String noticeEmplID;
    public String noticeEmplName;
    /**
     * Sender fields mirror the recipient fields above: one employee id plus display name per side,
     * stored separately and never checked against each other.
     */
    public String sendNoticeEmplID;
    public String sendNoticeEmplName;
    public String trainActivityName;
    public String noticeContent;
    /**
     * All three times are kept as given strings; this class neither parses them nor checks that
     * the start comes before the end.
     */
    public String trainStartTime;
    public String trainEndTime;
    public String noticeTime;

    /**
     * This getter and the others below only return or assign the matching public field.
     */
    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getTrainActivityName() {
        return trainActivityName;
    }

    public void setTrainActivityName(String trainActivityName) {
        this.trainActivityName = trainActivityName;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getNoticeEmplID() {
        return noticeEmplID;
    }

    public void setNoticeEmplID(String noticeEmplID) {
        this.noticeEmplID = noticeEmplID;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getNoticeEmplName() {
        return noticeEmplName;
    }

    public void setNoticeEmplName(String noticeEmplName) {
        this.noticeEmplName = noticeEmplName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendNoticeEmplName() {
        return sendNoticeEmplName;
    }

    public void setSendNoticeEmplName(String sendNoticeEmplName) {
        this.sendNoticeEmplName = sendNoticeEmplName;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public String getSendNoticeEmplID() {
        return sendNoticeEmplID;
    }

    public void setSendNoticeEmplID(String sendNoticeEmplID) {
        this.sendNoticeEmplID = sendNoticeEmplID;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }
}
