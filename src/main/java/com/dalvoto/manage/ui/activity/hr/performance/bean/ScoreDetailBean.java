/*
 * Carries one evaluation result: the scores (final, rule total, self score), the person evaluated
 * and the evaluating department, the state, remarks, a signature image path, and a list of
 * PerforCheckList line items. Most accessors pass the field straight through, but the three remark
 * getters turn a null field into an empty string. Display code can therefore use the remarks
 * without a null check, while the score and state getters can still return null.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, the whole object graph is written, checkEvaluateDetails included; writing
 * fails with NotSerializableException if that list or any PerforCheckList in it cannot be
 * serialized.
 */
public class ScoreDetailBean implements Serializable {
    /**
     * 最终考核得分
     */
    private String evaluateTotalScore;
    /**
     * 考核部门名称
     */
    private String evaluateDepartName;

    /**
     * 是否删除
     */
    private String isDelete;
    /**
     * 考核人部门ID
     */
    private String evaluateDepartID;
    /**
     * 备注
     */
    private String remark;

    /**
     * 总分
     */
    private String ruleTotalScore;
    /**
     * 关联ID
     */
    private String fkID;
    /**
     * 考核类型
     */
    private String evaluateType;
    /**
     * 公司ID
     */
    private String companyID;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建人
     */
    private String createID;
    /**
     * 被考核人ID
     */
    private String evaluateEmplID;
    /**
     * 考核状态 0 未考核 1 考核中 2完成
     */
    private String evaluateStateText;
    /**
     * id
     */
    private String id;
    /**
     * 考核状态
     */
    private String evaluateState;

    /**
     * 被考核人
     */
    private String evaluateEmplName;
    /**
     * 考核时间
     */
    private String evaluateTime;
    /**
     * 签名
     */
    private String picturePath;
    /**
     * 自评分数
     */
    private String selfEvaluateTotalScore;

    /**
     * 自评原因
     */
    private String selfRemark;
    /**
     * 领导评语
     */
    private String leaderRemark;

    /**
     * The list is stored and returned by reference with no copy, so changes a caller makes to the
     * list it passed in or read back show through this bean; it stays null until set.
     */
    private List<PerforCheckList> checkEvaluateDetails;

    /**
     * Substitutes "" only on read, so the field itself may still be null and the getter cannot
     * tell a remark never set from one set to empty; for example setLeaderRemark(null) then
     * getLeaderRemark() yields "".
     */
    public String getLeaderRemark() {
        if (leaderRemark == null) {
            return "";
        }
        return leaderRemark;
    }

    public void setLeaderRemark(String leaderRemark) {
        this.leaderRemark = leaderRemark;
    }


    public String getSelfRemark() {
        if (selfRemark == null) {
            return "";
        }
        return selfRemark;
    }

    public void setSelfRemark(String selfRemark) {
        this.selfRemark = selfRemark;
    }

    /**
     * Unlike the remark getters this has no default and may return null, as may the other score
     * getters, so a caller parsing it must check first.
     */
    public String getSelfEvaluateTotalScore() {
        return selfEvaluateTotalScore;
    }

    public void setSelfEvaluateTotalScore(String selfEvaluateTotalScore) {
        this.selfEvaluateTotalScore = selfEvaluateTotalScore;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }


    public String getEvaluateEmplName() {
        return evaluateEmplName;
    }

    public void setEvaluateEmplName(String evaluateEmplName) {
        this.evaluateEmplName = evaluateEmplName;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getEvaluateTotalScore() {
        return evaluateTotalScore;
    }

    public void setEvaluateTotalScore(String evaluateTotalScore) {
        this.evaluateTotalScore = evaluateTotalScore;
    }

    public String getEvaluateDepartName() {
        return evaluateDepartName;
    }

    public void setEvaluateDepartName(String evaluateDepartName) {
        this.evaluateDepartName = evaluateDepartName;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getEvaluateDepartID() {
        return evaluateDepartID;
    }

    public void setEvaluateDepartID(String evaluateDepartID) {
        this.evaluateDepartID = evaluateDepartID;
    }

    /**
     * Follows the same null-to-empty rule, unlike StaffPerforScoreInfo.getRemark, which returns
     * its field as it is.
     */
    public String getRemark() {
        if (remark == null) {
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRuleTotalScore() {
        return ruleTotalScore;
    }

    public void setRuleTotalScore(String ruleTotalScore) {
        this.ruleTotalScore = ruleTotalScore;
    }

    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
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

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getEvaluateEmplID() {
        return evaluateEmplID;
    }

    public void setEvaluateEmplID(String evaluateEmplID) {
        this.evaluateEmplID = evaluateEmplID;
    }

    public String getEvaluateStateText() {
        return evaluateStateText;
    }

    public void setEvaluateStateText(String evaluateStateText) {
        this.evaluateStateText = evaluateStateText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setting evaluateState does not update evaluateStateText, or the reverse, and neither setter
     * checks the value it is given.
     */
    public String getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(String evaluateState) {
        this.evaluateState = evaluateState;
    }

    public List<PerforCheckList> getCheckEvaluateDetails() {
        return checkEvaluateDetails;
    }

    public void setCheckEvaluateDetails(List<PerforCheckList> checkEvaluateDetails) {
        this.checkEvaluateDetails = checkEvaluateDetails;
    }
}
