/*
 * Holds one score-appeal record as plain text fields: the appeal itself (time, opinion, appellant
 * and their department), the score it disputes, and the workflow and application-form data around
 * it (flow instance, form name and type, apply state, flow URL). Every field is a String reached
 * only through a matching getter and setter, with no checks, defaults or conversions, so whatever
 * a caller stores, null included, comes back unchanged. Implementing Serializable lets a whole
 * record be written out and read back in one step.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and a copy serialized before such a change then fails to
 * deserialize.
 */
public class ScoreAppealBean implements Serializable {

    /** 异议申诉时间 */
    private String appealTime;
    /** 流程实例ID */
    private String insWorkFlowID;
    /** 公司名称 */
    private String companyName;
    /** 备注 */
    private String remark;
    /** 流水号 */
    private String serialNum;
    /** 员工 */
    private String empl;
    /** 申诉人ID */
    private String appealEmplID;

    /** 申诉意见 */
    private String appealOpinion;
    /**
     * userID is stored apart from applyUserID, appealEmplID and createID; no method here copies or
     * compares them, so each must be set on its own.
     */
    private String userID;
    /** 申请人ID */
    private String applyUserID;
    /** 得分 */
    private String score;
    /** 申诉人 */
    private String appealEmplName;
    /** 流程完成人的部门 */
    private String departID;
    /**
     * 服务中心ID
     */
    private String companyID;
    /**
     * 申诉部门名称
     */
    private String appealDepartName;
    /**
     * 绩效考勤ID
     */
    private String checkScoreID;
    /**
     * 创建人ID
     */
    private String createID;
    /**
     * 流程名称
     */
    private String formName;

    /**
     * appealStateText and appealState are separate fields: setting one leaves the other untouched,
     * so a caller that changes the state code must also update the text if both are shown.
     */
    private String appealStateText;

    /**
     * id, applyFormID, emplScoreAppealID and checkScoreID are distinct fields and none is derived
     * from another; equals and hashCode are not overridden, so two beans with the same id still
     * compare as different objects.
     */
    private String id;
    private String applyTime;
    private String applyFormID;
    private String formType;
    private String appealState;
    /**
     * hasNodesCount is text like every other field; a caller needing it as a number must parse it
     * and handle null or non-numeric content itself.
     */
    private String hasNodesCount;
    private String emplScoreAppealID;
    /**
     * 申请 审核状态 （0 未开始 1审核中 2通过 3不通过）
     */
    private String applyState;
    /**
     * 申诉部门ID
     */
    private String appealDepartID;
    /**
     * 申请人
     */
    private String applyEmplName;
    /**
     * 申请人部门
     */
    private String applyDepartName;
    /**
     * 流程头表流转url
     */
    private String url;
    /**
     * 创建时间
     */
    private String createTime;

    public String getAppealTime() {
        return appealTime;
    }

    public void setAppealTime(String appealTime) {
        this.appealTime = appealTime;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
    }

    public String getAppealEmplID() {
        return appealEmplID;
    }

    public void setAppealEmplID(String appealEmplID) {
        this.appealEmplID = appealEmplID;
    }

    public String getAppealOpinion() {
        return appealOpinion;
    }

    public void setAppealOpinion(String appealOpinion) {
        this.appealOpinion = appealOpinion;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getScore() {
        return score;
    }

    /**
     * Stores the score text as given with no numeric or range check; "85.5", "" and null are all
     * accepted and returned unchanged by getScore.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getAppealEmplName() {
        return appealEmplName;
    }

    public void setAppealEmplName(String appealEmplName) {
        this.appealEmplName = appealEmplName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getAppealDepartName() {
        return appealDepartName;
    }

    public void setAppealDepartName(String appealDepartName) {
        this.appealDepartName = appealDepartName;
    }

    public String getCheckScoreID() {
        return checkScoreID;
    }

    public void setCheckScoreID(String checkScoreID) {
        this.checkScoreID = checkScoreID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getAppealStateText() {
        return appealStateText;
    }

    public void setAppealStateText(String appealStateText) {
        this.appealStateText = appealStateText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getAppealState() {
        return appealState;
    }

    public void setAppealState(String appealState) {
        this.appealState = appealState;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEmplScoreAppealID() {
        return emplScoreAppealID;
    }

    public void setEmplScoreAppealID(String emplScoreAppealID) {
        this.emplScoreAppealID = emplScoreAppealID;
    }

    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getApplyState() {
        return applyState;
    }

    /**
     * Accepts any string, not only the codes listed on the applyState field, so readers of
     * getApplyState should handle unexpected values.
     */
    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getAppealDepartID() {
        return appealDepartID;
    }

    public void setAppealDepartID(String appealDepartID) {
        this.appealDepartID = appealDepartID;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getDepartID() {
        return departID;
    }

    /**
     * departID's accessors come last although the field is declared near the top; Java binds by
     * name, so the order of methods has no effect on behaviour.
     */
    public void setDepartID(String departID) {
        this.departID = departID;
    }

}
