/*
 * Carries one rank-promotion record as public String fields, most of them in before/after pairs
 * covering position, rank, grade, type, sequence and department. Each get/set pair only reads or
 * overwrites its own field, with no validation, conversion or cross-field update, and unset fields
 * stay null. IDs and display names are stored side by side, so replacing an ID does not refresh
 * its name, and the two can disagree unless both setters are called. Default Java serialization
 * applies with no declared serialVersionUID, so changing the set of fields changes the computed
 * stream version and older serialized instances will no longer load.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

/**
 * 职级 晋升
 */
public class ZhijiPromotionBean implements Serializable {

    /**
     * Before-side rank ID. Its text is held separately in promotionBeforPosRankName, and the after
     * side has its own promotionAfterPosRankID and promotionAfterPosRankName, so recording a full
     * rank change takes four setters.
     */
    public String promotionBeforPosRankID;
    public String promotionBeforPosSequenceName;
    /**
     * There are three department IDs (promotionBeforDepartID, promotionAfterDepartID and
     * applyDepartID) but only one departName, so that name can match at most one of them at a
     * time.
     */
    public String promotionBeforDepartID;
    /**
     * reason and remark are stored exactly as given, with no length limit, trimming or empty check
     * in this class.
     */
    public String reason;
    public String promotionBeforPositionName;
    /**
     * integralScore, knowledgeShareNumber, proposeNumber and zrStarNumber look numeric but are
     * Strings. Parsing them and handling null are left to whoever reads them.
     */
    public String integralScore;
    public String promotionAfterPosGradeName;
    public String promotionAfterPosTypeName;
    public String promotionAfterPosRankID;
    public String knowledgeShareNumber;
    public String remark;
    /**
     * userID and emplID are independent fields, and nothing requires them to match or to refer to
     * the same person.
     */
    public String userID;
    public String applyDepartID;
    public String promotionBeforPosTypeName;
    public String promotionAfterPosTypeID;
    public String promotionBeforPosTypeID;
    public String companyID;
    public String promotionBeforPosGradeName;
    public String promotionBeforPositionID;
    public String promotionAfterPosSequenceName;
    /**
     * Record identifier. equals and hashCode are not overridden, so instances with equal ids are
     * still treated as distinct objects.
     */
    public String id;
    public String picturePath;
    /**
     * attachId is stored independently of picturePath; setting one leaves the other unchanged.
     */
    public String attachId;
    public String departName;
    public String promotionAfterPositionName;
    public String employeeName;
    public String promotionBeforPosGradeID;
    public String promotionBeforPosRankName;
    /**
     * serialNum is plain text with no uniqueness or format check here.
     */
    public String serialNum;
    public String promotionAfterPosSequenceID;
    /**
     * promotionDate, applyDate and createTime are unparsed strings. Plain string comparison orders
     * them chronologically only if every value uses one fixed-width format; otherwise callers must
     * parse them before comparing.
     */
    public String promotionDate;
    public String promotionAfterPosRankName;
    public String promotionAfterPosGradeID;
    public String promotionAfterDepartID;
    public String emplID;
    public String promotionAfterPositionID;
    public String createTime;
    public String proposeNumber;
    public String applyDate;
    public String promotionBeforPosSequenceID;
    public String zrStarNumber;

    /**
     * Getters return the stored reference as is, and setters replace it without checks, so setting
     * null clears the field. Writing the public field directly has the same effect.
     */
    public String getPromotionBeforPosRankID() {
        return promotionBeforPosRankID;
    }

    public void setPromotionBeforPosRankID(String promotionBeforPosRankID) {
        this.promotionBeforPosRankID = promotionBeforPosRankID;
    }

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }

    public String getPromotionBeforPosSequenceName() {
        return promotionBeforPosSequenceName;
    }

    public void setPromotionBeforPosSequenceName(String promotionBeforPosSequenceName) {
        this.promotionBeforPosSequenceName = promotionBeforPosSequenceName;
    }

    public String getPromotionBeforDepartID() {
        return promotionBeforDepartID;
    }

    public void setPromotionBeforDepartID(String promotionBeforDepartID) {
        this.promotionBeforDepartID = promotionBeforDepartID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPromotionBeforPositionName() {
        return promotionBeforPositionName;
    }

    public void setPromotionBeforPositionName(String promotionBeforPositionName) {
        this.promotionBeforPositionName = promotionBeforPositionName;
    }

    public String getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(String integralScore) {
        this.integralScore = integralScore;
    }

    /**
     * The grade, type and sequence pairs follow the same before/after split as rank. For example,
     * setting promotionAfterPosGradeID leaves promotionAfterPosGradeName at its previous value or
     * null.
     */
    public String getPromotionAfterPosGradeName() {
        return promotionAfterPosGradeName;
    }

    public void setPromotionAfterPosGradeName(String promotionAfterPosGradeName) {
        this.promotionAfterPosGradeName = promotionAfterPosGradeName;
    }

    public String getPromotionAfterPosTypeName() {
        return promotionAfterPosTypeName;
    }

    public void setPromotionAfterPosTypeName(String promotionAfterPosTypeName) {
        this.promotionAfterPosTypeName = promotionAfterPosTypeName;
    }

    public String getPromotionAfterPosRankID() {
        return promotionAfterPosRankID;
    }

    public void setPromotionAfterPosRankID(String promotionAfterPosRankID) {
        this.promotionAfterPosRankID = promotionAfterPosRankID;
    }

    public String getKnowledgeShareNumber() {
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber) {
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getApplyDepartID() {
        return applyDepartID;
    }

    public void setApplyDepartID(String applyDepartID) {
        this.applyDepartID = applyDepartID;
    }

    public String getPromotionBeforPosTypeName() {
        return promotionBeforPosTypeName;
    }

    public void setPromotionBeforPosTypeName(String promotionBeforPosTypeName) {
        this.promotionBeforPosTypeName = promotionBeforPosTypeName;
    }

    public String getPromotionAfterPosTypeID() {
        return promotionAfterPosTypeID;
    }

    public void setPromotionAfterPosTypeID(String promotionAfterPosTypeID) {
        this.promotionAfterPosTypeID = promotionAfterPosTypeID;
    }

    public String getPromotionBeforPosTypeID() {
        return promotionBeforPosTypeID;
    }

    public void setPromotionBeforPosTypeID(String promotionBeforPosTypeID) {
        this.promotionBeforPosTypeID = promotionBeforPosTypeID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPromotionBeforPosGradeName() {
        return promotionBeforPosGradeName;
    }

    public void setPromotionBeforPosGradeName(String promotionBeforPosGradeName) {
        this.promotionBeforPosGradeName = promotionBeforPosGradeName;
    }

    public String getPromotionBeforPositionID() {
        return promotionBeforPositionID;
    }

    public void setPromotionBeforPositionID(String promotionBeforPositionID) {
        this.promotionBeforPositionID = promotionBeforPositionID;
    }

    public String getPromotionAfterPosSequenceName() {
        return promotionAfterPosSequenceName;
    }

    public void setPromotionAfterPosSequenceName(String promotionAfterPosSequenceName) {
        this.promotionAfterPosSequenceName = promotionAfterPosSequenceName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPromotionAfterPositionName() {
        return promotionAfterPositionName;
    }

    public void setPromotionAfterPositionName(String promotionAfterPositionName) {
        this.promotionAfterPositionName = promotionAfterPositionName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPromotionBeforPosGradeID() {
        return promotionBeforPosGradeID;
    }

    public void setPromotionBeforPosGradeID(String promotionBeforPosGradeID) {
        this.promotionBeforPosGradeID = promotionBeforPosGradeID;
    }

    public String getPromotionBeforPosRankName() {
        return promotionBeforPosRankName;
    }

    public void setPromotionBeforPosRankName(String promotionBeforPosRankName) {
        this.promotionBeforPosRankName = promotionBeforPosRankName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPromotionAfterPosSequenceID() {
        return promotionAfterPosSequenceID;
    }

    public void setPromotionAfterPosSequenceID(String promotionAfterPosSequenceID) {
        this.promotionAfterPosSequenceID = promotionAfterPosSequenceID;
    }

    public String getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getPromotionAfterPosRankName() {
        return promotionAfterPosRankName;
    }

    public void setPromotionAfterPosRankName(String promotionAfterPosRankName) {
        this.promotionAfterPosRankName = promotionAfterPosRankName;
    }

    public String getPromotionAfterPosGradeID() {
        return promotionAfterPosGradeID;
    }

    public void setPromotionAfterPosGradeID(String promotionAfterPosGradeID) {
        this.promotionAfterPosGradeID = promotionAfterPosGradeID;
    }

    public String getPromotionAfterDepartID() {
        return promotionAfterDepartID;
    }

    public void setPromotionAfterDepartID(String promotionAfterDepartID) {
        this.promotionAfterDepartID = promotionAfterDepartID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getPromotionAfterPositionID() {
        return promotionAfterPositionID;
    }

    public void setPromotionAfterPositionID(String promotionAfterPositionID) {
        this.promotionAfterPositionID = promotionAfterPositionID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getPromotionBeforPosSequenceID() {
        return promotionBeforPosSequenceID;
    }

    public void setPromotionBeforPosSequenceID(String promotionBeforPosSequenceID) {
        this.promotionBeforPosSequenceID = promotionBeforPosSequenceID;
    }
}
