/*
 * Holds one feedback record for a work order as ten string fields, each with a plain getter and
 * setter. Unlike the detail beans that map null to an empty string, these getters return fields as
 * stored, so callers must handle null. Setters overwrite the field with no checks.
 */
package com.dalvoto.manage.model.bean.OA.sendorder;

/**
 * 派工单反馈详情.
 */
public class SendOrderFeedbackDetailBean {
    private String sendOrderTitle;
    private String feedbackEmplName;
    private String departName;
    private String feedbackTime;
    /**
     * feedBackSchedule and feedBackContent use a capital B, unlike feedbackEmplName and
     * feedbackTime. Accessor names follow each field, so calling code must use the spelling shown.
     */
    private String feedBackSchedule;
    private String feedBackContent;
    private String totalHours;
    /**
     * totalHours and actualTotalHours are separate strings, and no method here compares them or
     * computes one from the other.
     */
    private String actualTotalHours;
    /**
     * attachId and picturePath are stored independently, and setting one does not touch the other.
     */
    private String attachId;
    private String picturePath;

    public String getSendOrderTitle() {
        return sendOrderTitle;
    }

    public void setSendOrderTitle(String sendOrderTitle) {
        this.sendOrderTitle = sendOrderTitle;
    }

    public String getFeedbackEmplName() {
        return feedbackEmplName;
    }

    public void setFeedbackEmplName(String feedbackEmplName) {
        this.feedbackEmplName = feedbackEmplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public String getFeedBackSchedule() {
        return feedBackSchedule;
    }

    public void setFeedBackSchedule(String feedBackSchedule) {
        this.feedBackSchedule = feedBackSchedule;
    }

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getActualTotalHours() {
        return actualTotalHours;
    }

    public void setActualTotalHours(String actualTotalHours) {
        this.actualTotalHours = actualTotalHours;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
