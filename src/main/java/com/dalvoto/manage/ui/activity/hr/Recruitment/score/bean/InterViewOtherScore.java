/*
 * Serializable holder for one score record: who was interviewed, for which department, position
 * and interview type, with the score, comment, result text, scorer and time. It has only a getter
 * and a setter per field and no logic. Every field is a String, so numbers and times arrive as
 * text and are shown as given.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score.bean;

import java.io.Serializable;

/** 他人的一次面试评分 */
public class InterViewOtherScore implements Serializable {
    /**
     * The upper-case ID is the record's key; its accessors keep the same spelling, getID and
     * setID.
     */
    private String ID;
    private String fullName;
    private String departName;
    private String positionName;
    private String interviewTypeName;
    /**
     * The score is kept as text; it has to be parsed before any arithmetic or comparison.
     */
    private String score;
    private String content;
    private String interviewResultText;
    private String employeeName;
    /**
     * No parsing or format check happens here; the time string is stored exactly as supplied.
     */
    private String scoreTime;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getInterviewTypeName() {
        return interviewTypeName;
    }

    public void setInterviewTypeName(String interviewTypeName) {
        this.interviewTypeName = interviewTypeName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInterviewResultText() {
        return interviewResultText;
    }

    public void setInterviewResultText(String interviewResultText) {
        this.interviewResultText = interviewResultText;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }
}
