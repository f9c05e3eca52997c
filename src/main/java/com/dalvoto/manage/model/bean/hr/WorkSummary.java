/*
 * Holds one work summary's fields as strings, each returned as "" when null so display code needs
 * no null checks. Only isConsult can be changed after construction; every other value is read-only
 * through the class's methods. Numbers such as likeCount and allEvaluateCount stay text and must
 * be parsed by any caller that computes with them.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

/**
 * A work summary (day, week or month): its text, plan, times, likes, evaluations and shares.
 */
public class WorkSummary implements Serializable {
    private String id;
    /**
     * agendaID is a separate key from id; each getter returns only its own field.
     */
    private String agendaID;
    private String title;
    private String emplName;
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * The summary type arrives as text; the class does not check it against day, week or month.
     */
    private String sumType;
    private String sumContent;
    private String lackWork;
    private String nextPlan;
    private String correctiveActive;
    private String attachId;
    private String picturePath;
    /**
     * A like count as a string, so an unset count reads "" and differs from "0".
     */
    private String likeCount;
    private String likeName;
    private String shareName;
    private String allEvaluateCount;
    private String isComment;
    private String isEvaluate;
    private String isNeedLike;
    /**
     * The only field with a setter, so a caller can change the consult flag in place after the
     * object is loaded.
     */
    private String isConsult;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAgendaID() {
        return agendaID == null ? "" : agendaID;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getSumType() {
        return sumType == null ? "" : sumType;
    }

    public String getSumContent() {
        return sumContent == null ? "" : sumContent;
    }

    public String getLackWork() {
        return lackWork == null ? "" : lackWork;
    }

    public String getNextPlan() {
        return nextPlan == null ? "" : nextPlan;
    }

    public String getCorrectiveActive() {
        return correctiveActive == null ? "" : correctiveActive;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getLikeCount() {
        return likeCount == null ? "" : likeCount;
    }

    public String getLikeName() {
        return likeName == null ? "" : likeName;
    }

    public String getShareName() {
        return shareName == null ? "" : shareName;
    }

    public String getAllEvaluateCount() {
        return allEvaluateCount == null ? "" : allEvaluateCount;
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

    public String getIsConsult() {
        return isConsult == null ? "" : isConsult;
    }

    public void setIsConsult(String isConsult) {
        this.isConsult = isConsult;
    }
}
