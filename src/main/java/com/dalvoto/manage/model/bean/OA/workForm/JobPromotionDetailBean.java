/*
 * Holds one promotion detail record as String fields with plain accessors, plus degradationTime,
 * whose accessors behave differently from the rest. Most getters return the stored value or null.
 * getDegradationTime alone maps null to an empty string, and setDegradationTime alone returns the
 * bean so calls can be chained. Code and name pairs such as jobPromotion and jobPromotionName, or
 * atPresentPosition and atPresentPositionName, are set independently and never derived from each
 * other.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

/**
 * 职务晋升
 */
public class JobPromotionDetailBean {

    private String jobPromotion;
    private String serialNum;
    private String deptName;
    private String promotionTime;
    private String reason;
    private String companyID;
    private String promotionPeopleName;
    private String atPresentPosition;
    private String userID;
    private String emplName;
    private String createTime;
    private String id;
    private String attachId;
    private String jobPromotionName;
    /**
     * officeAssessmentTime and degradationTime appear only in this promotion bean; both are
     * unparsed text with no format check.
     */
    private String officeAssessmentTime;
    private String atPresentPositionName;
    private String picturePath;
    /**
     * promotionPeopleID and userID are separate fields; setting one does not fill the other.
     */
    private String promotionPeopleID;
    /**
     * The only field whose getter substitutes a default; other fields read as null when unset.
     */
    private String degradationTime;

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPromotionPeopleID() {
        return promotionPeopleID;
    }

    public void setPromotionPeopleID(String promotionPeopleID) {
        this.promotionPeopleID = promotionPeopleID;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getJobPromotion() {
        return jobPromotion;
    }

    public void setJobPromotion(String jobPromotion) {
        this.jobPromotion = jobPromotion;
    }

    public String getPromotionPeopleName() {
        return promotionPeopleName;
    }

    public void setPromotionPeopleName(String promotionPeopleName) {
        this.promotionPeopleName = promotionPeopleName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getAtPresentPositionName() {
        return atPresentPositionName;
    }

    public void setAtPresentPositionName(String atPresentPositionName) {
        this.atPresentPositionName = atPresentPositionName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAtPresentPosition() {
        return atPresentPosition;
    }

    public void setAtPresentPosition(String atPresentPosition) {
        this.atPresentPosition = atPresentPosition;
    }

    public String getOfficeAssessmentTime() {
        return officeAssessmentTime;
    }

    public void setOfficeAssessmentTime(String officeAssessmentTime) {
        this.officeAssessmentTime = officeAssessmentTime;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getJobPromotionName() {
        return jobPromotionName;
    }

    public void setJobPromotionName(String jobPromotionName) {
        this.jobPromotionName = jobPromotionName;
    }

    public String getDegradationTime() {
        // Maps null to "", so a caller cannot tell unset from explicitly empty: after
        // setDegradationTime(null) this returns "", and after setDegradationTime("x") it returns
        // "x".
        return degradationTime == null ? "" : degradationTime;
    }

    /**
     * Returns this, so new JobPromotionDetailBean().setDegradationTime(t) yields the bean itself
     * for further calls; every other setter here returns void and cannot be chained.
     */
    public JobPromotionDetailBean setDegradationTime(String degradationTime) {
        this.degradationTime = degradationTime;
        return this;
    }
}
