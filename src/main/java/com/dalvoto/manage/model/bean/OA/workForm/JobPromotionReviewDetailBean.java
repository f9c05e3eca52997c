/*
 * Holds one promotion review record as String fields, each with a getter and setter and no other
 * behaviour. It carries three separate scores: performanceAppraisalScore,
 * promotionExaminationScore and qualificationPromotionScore. Each is stored as text and is never
 * combined, parsed or range-checked here, so any total or ranking must be computed by the caller.
 * Unset fields read as null, and unlike JobPromotionDetailBean no getter substitutes a default.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

/**
 * 职务晋升
 */
public class JobPromotionReviewDetailBean {

    private String jobPromotion;
    private String serialNum;
    private String deptName;
    /**
     * promotionTime and createTime are plain text; no date format is enforced.
     */
    private String promotionTime;
    private String companyID;
    private String promotionPeopleName;
    /**
     * The three scores are independent fields: setting one leaves the others untouched, and a
     * non-numeric string such as "A" is accepted as-is.
     */
    private String performanceAppraisalScore;
    private String atPresentPosition;
    private String userID;
    /**
     * Parsing this value with Double.parseDouble throws on null or non-numeric text, so a caller
     * reading scores must guard both cases.
     */
    private String promotionExaminationScore;
    private String emplName;
    private String createTime;
    private String id;
    /**
     * Same text storage and null default as the other two scores; nothing checks that all three
     * are present.
     */
    private String qualificationPromotionScore;
    private String attachId;
    private String jobPromotionName;
    private String atPresentPositionName;
    /**
     * promotionPeopleDeptName belongs to the promoted person and is kept apart from deptName;
     * neither is filled from the other.
     */
    private String promotionPeopleDeptName;
    private String picturePath;
    /**
     * Separate from userID; the two IDs are never compared or synchronised here.
     */
    private String promotionPeopleID;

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

    public String getPromotionExaminationScore() {
        return promotionExaminationScore;
    }

    public void setPromotionExaminationScore(String promotionExaminationScore) {
        this.promotionExaminationScore = promotionExaminationScore;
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

    public String getQualificationPromotionScore() {
        return qualificationPromotionScore;
    }

    public void setQualificationPromotionScore(String qualificationPromotionScore) {
        this.qualificationPromotionScore = qualificationPromotionScore;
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
