/*
 * Describes one work plan entry: its title, author, content, start and end times, completion,
 * feedback state and content, links to a master task, an attachment and picture, and like, share
 * and evaluation data. Each getter returns "" in place of null, so any value can go straight into
 * text. Only createTime, emplName, isBack and title have setters; every other field can only be
 * read through the class's methods. Counters and flags are all strings, so callers that need
 * numbers or booleans must parse them and must allow for "".
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

public class WorkPlan implements Serializable {
    private String createTime;
    private String emplName;
    /**
     * Stored as text, not boolean; an unset value reads as "".
     */
    private String isBack;
    private String title;
    private String allEvaluateCount;
    private String attachId;
    /**
     * Completion is a raw string; this class does not check a range or a format.
     */
    private String completion;
    private String endTime;
    private String feedBackContent;
    private String feedBackState;
    private String feedBackTime;
    private String id;
    private String isComment;
    private String isEvaluate;
    private String isNeedLike;
    /**
     * A count kept as text: "" means the value was absent, which differs from "0".
     */
    private String likeCount;
    private String likeName;
    private String masterContent;
    /**
     * The master* fields hold the linked master task's own times, ID and title, separate from this
     * plan's startTime and endTime.
     */
    private String masterEndTime;
    private String masterStartTime;
    private String masterTaskID;
    private String masterTaskTitle;
    /**
     * Read through getPictruePath; the getter uses the same spelling as this field.
     */
    private String pictruePath;
    private String planType;
    private String shareName;
    private String startTime;
    private String workContent;

    public String getCreateTime() {
        // Example: a plan built with no createTime returns "" until setCreateTime supplies a
        // value.
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getIsBack() {
        return isBack == null ? "" : isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllEvaluateCount() {
        return allEvaluateCount == null ? "" : allEvaluateCount;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCompletion() {
        return completion == null ? "" : completion;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getFeedBackContent() {
        return feedBackContent == null ? "" : feedBackContent;
    }

    public String getFeedBackState() {
        return feedBackState == null ? "" : feedBackState;
    }

    public String getFeedBackTime() {
        return feedBackTime == null ? "" : feedBackTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsComment() {
        return isComment == null ? "" : isComment;
    }

    public String getIsEvaluate() {
        return isEvaluate == null ? "" : isEvaluate;
    }

    public String getIsNeedLike() {
        return isNeedLike == null ? "" : isNeedLike;
    }

    public String getLikeCount() {
        return likeCount == null ? "" : likeCount;
    }

    public String getLikeName() {
        return likeName == null ? "" : likeName;
    }

    public String getMasterContent() {
        return masterContent == null ? "" : masterContent;
    }

    public String getMasterEndTime() {
        return masterEndTime == null ? "" : masterEndTime;
    }

    public String getMasterStartTime() {
        return masterStartTime == null ? "" : masterStartTime;
    }

    public String getMasterTaskID() {
        return masterTaskID == null ? "" : masterTaskID;
    }

    public String getMasterTaskTitle() {
        return masterTaskTitle == null ? "" : masterTaskTitle;
    }

    public String getPictruePath() {
        return pictruePath == null ? "" : pictruePath;
    }

    public String getPlanType() {
        return planType == null ? "" : planType;
    }

    public String getShareName() {
        return shareName == null ? "" : shareName;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getWorkContent() {
        return workContent == null ? "" : workContent;
    }
}
