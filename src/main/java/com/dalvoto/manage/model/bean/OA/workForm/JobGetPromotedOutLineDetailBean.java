/*
 * Holds one promotion record as plain String fields with matching getters and setters and no other
 * logic. Nothing is validated or defaulted, so unset fields, scores and times included, read as
 * null. Codes such as jobPromotion and atPresentPosition sit beside their own ...Name fields, and
 * the caller must set both because no method fills one from the other. Unlike the review bean it
 * carries a reason and only one score, performanceAppraisalScore.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

/**
 * 职务晋升
 */
public class JobGetPromotedOutLineDetailBean {

    /**
     * jobPromotion and jobPromotionName are set independently; changing the code leaves the stored
     * name untouched.
     */
    private String jobPromotion;
    private String promotionPeopleDeptName;
    /**
     * promotionPeopleID, promotionPeopleName and promotionPeopleDeptName describe one person and
     * are kept apart from userID, emplName and deptName; no code here links the two groups.
     */
    private String promotionPeopleID;
    private String serialNum;
    private String deptName;
    /**
     * promotionTime and createTime are unparsed text with no enforced format.
     */
    private String promotionTime;
    private String reason;
    private String companyID;
    private String promotionPeopleName;
    /**
     * Score held as text, so arithmetic or range checks need parsing by the caller, and a
     * non-numeric value is stored without error.
     */
    private String performanceAppraisalScore;
    private String atPresentPosition;
    private String userID;
    private String emplName;
    private String createTime;
    private String id;
    private String attachId;
    private String jobPromotionName;
    private String atPresentPositionName;
    /**
     * Stored as given, with no check that the path points at anything.
     */
    private String picturePath;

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

    public String getPromotionPeopleDeptName() {
        return promotionPeopleDeptName;
    }

    public void setPromotionPeopleDeptName(String promotionPeopleDeptName) {
        this.promotionPeopleDeptName = promotionPeopleDeptName;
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

    public String getPerformanceAppraisalScore() {
        return performanceAppraisalScore;
    }

    public void setPerformanceAppraisalScore(String performanceAppraisalScore) {
        this.performanceAppraisalScore = performanceAppraisalScore;
    }

    public String getPromotionTime() {
        return promotionTime;
    }

    public void setPromotionTime(String promotionTime) {
        this.promotionTime = promotionTime;
    }

    public String getAtPresentPosition() {
        return atPresentPosition;
    }

    public void setAtPresentPosition(String atPresentPosition) {
        this.atPresentPosition = atPresentPosition;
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
}
