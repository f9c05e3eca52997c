/*
 * Holds one record of a position change and its grade-promotion check as a flat data carrier. It
 * covers the employee, company and department, the before and after values of position type,
 * sequence, rank and grade, several state fields, and profile figures such as score and counts.
 * There are no nested objects, so each instance is a single row of strings. Every field is public
 * and also has a getter and setter that store or return the value unchanged, with no checks,
 * defaults or conversion. No method calls another, so calls may come in any order.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java computes the version from the class's
 * shape. Adding, renaming or retyping any field changes it, and copies serialized before the
 * change then fail to deserialize.
 */
public class ZhiDengExamineBean implements Serializable{
    /**
     * atPromotionDutyGradID and promotionDutyGradID are two separate fields with separate
     * accessors. Setting one leaves the other untouched, so a caller must fill whichever one it
     * later reads.
     */
    public String atPromotionDutyGradID; // 制度调入晋升职等ID
    public String checkEmplName; // 考核人员名称
    public String companyID; // 公司ID
    public String companyName; // 公司
    public String createTime; // 新建时间
    public String departName; // 部门
    /**
     * This count is held as a string, so a caller needing a number must parse it and handle bad
     * text. For example, Integer.parseInt turns "3" into 3, while an empty string or null throws
     * NumberFormatException, and nothing here catches that.
     */
    public String dutyGradPromotionCheckCount; // 考核项目数
    public String dutyGradPromotionCheckID; // 制度考核ID
    public String dutyGradPromotionCheckText; // 备注
    /**
     * emplID, userID and employeeNO are three independent strings. No method fills one from
     * another, so a bean can carry one of them while the others stay null.
     */
    public String emplID; // 员工ID
    public String employeeName; // 员工
    /**
     * id, applyFormID and serialNum are stored separately and none is derived from another, so
     * each must be set on its own.
     */
    public String id; // 异动Id
    public String applyFormID; // 异动单号
    public String serialNum; // 序号
    /**
     * The before and after fields come in ID and name pairs, such as promotionBeforPosRankID with
     * promotionBeforPosRankName. Each member is set independently, and nothing here checks that an
     * ID matches its name or that the after side differs from the before side.
     */
    public String promotionBeforPosRankName; // 调整前岗位职务
    /**
     * State comes in raw and text forms (promotionState with promotionStateText, state with
     * stateText), plus applyState. No code here derives the text from the raw value, so both must
     * be set together to stay consistent.
     */
    public String promotionStateText; // 异动状态 值
    public String promotionEmployeeDepartName; // 离职员工部门
    public String promotionAfterPosSequenceID; // 调入后岗位序列ID
    public String promotionEmployeeName; // 离职员工
    public String applyState; // 审核状态 值
    /**
     * promotionDate and createTime are raw strings with no parsing or format check; their format
     * is whatever the caller supplied.
     */
    public String promotionDate; // 离职日期
    public String promotionAfterPosRankName; // 调入后岗位职务
    public String promotionAfterPosGradeID; // 调入后岗位职等ID
    public String promotionBeforPosRankID; // 调整前岗位职务ID
    public String state; // 状态 值
    public String stateText; // 存档 值
    public String promotionAfterPosTypeID; // 调入后岗位类别ID
    public String promotionCtrEmplName;//离职人
    public String promotionDutyGradID;//离职人职等ID
    public String promotionBeforPosTypeID; //调入前岗位类别ID
    public String userID; // 员工的ID
    public String promotionBeforPosSequenceName; //调入前岗位序列
    public String promotionState;  //异动状态
    public String promotionBeforPosTypeName;   //调入前岗位类别
    public String promotionAfterPosTypeName;//调入后岗位类别
    public String promotionAfterPosGradeName;//调入后岗位职等
    public String promotionBeforPosGradeName;//调整前岗位职等
    public String reason;//理由


    public String employeeNO;// 员工编号
    public String promotionBeforPosSequenceID;// 调入前岗位序列ID
    public String promotionAfterPosRankID;// 调入后岗位职务ID
    public String promotionBeforPosGradeID;// 调入前岗位职等ID

    /**
     * picturePath and the figures below are plain strings with no default. Their getters return
     * null for any that were never set, so display code must handle null before formatting or
     * parsing.
     */
    public String picturePath; // 头像
    public String knowledgeShareNumber; // 知识
    public String integralScore; // 积分
    public String proposeNumber;// 提报次数
    public String zrStarNumber;// 星级次数

    /**
     * Accessors follow in an order unrelated to the field order. Each getter returns the field of
     * the same name and each setter overwrites it with no check, so a setter call and a direct
     * field write behave alike.
     */
    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getCheckEmplName() {
        return checkEmplName;
    }

    public void setCheckEmplName(String checkEmplName) {
        this.checkEmplName = checkEmplName;
    }

    public String getKnowledgeShareNumber() {
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber) {
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(String integralScore) {
        this.integralScore = integralScore;
    }

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAtPromotionDutyGradID() {
        return atPromotionDutyGradID;
    }

    public void setAtPromotionDutyGradID(String atPromotionDutyGradID) {
        this.atPromotionDutyGradID = atPromotionDutyGradID;
    }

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPromotionDutyGradID() {
        return promotionDutyGradID;
    }

    public void setPromotionDutyGradID(String promotionDutyGradID) {
        this.promotionDutyGradID = promotionDutyGradID;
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

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPromotionBeforPosTypeID() {
        return promotionBeforPosTypeID;
    }

    public void setPromotionBeforPosTypeID(String promotionBeforPosTypeID) {
        this.promotionBeforPosTypeID = promotionBeforPosTypeID;
    }

    public String getPromotionBeforPosGradeName() {
        return promotionBeforPosGradeName;
    }

    public void setPromotionBeforPosGradeName(String promotionBeforPosGradeName) {
        this.promotionBeforPosGradeName = promotionBeforPosGradeName;
    }

    public String getDutyGradPromotionCheckCount() {
        return dutyGradPromotionCheckCount;
    }

    public void setDutyGradPromotionCheckCount(String dutyGradPromotionCheckCount) {
        this.dutyGradPromotionCheckCount = dutyGradPromotionCheckCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDutyGradPromotionCheckID() {
        return dutyGradPromotionCheckID;
    }

    public void setDutyGradPromotionCheckID(String dutyGradPromotionCheckID) {
        this.dutyGradPromotionCheckID = dutyGradPromotionCheckID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(String promotionState) {
        this.promotionState = promotionState;
    }

    /**
     * The before-side grade ID is stored independently of promotionBeforPosGradeName, so updating
     * only one of them leaves the pair mismatched.
     */
    public String getPromotionBeforPosGradeID() {
        return promotionBeforPosGradeID;
    }

    public void setPromotionBeforPosGradeID(String promotionBeforPosGradeID) {
        this.promotionBeforPosGradeID = promotionBeforPosGradeID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPromotionBeforPosRankName() {
        return promotionBeforPosRankName;
    }

    public void setPromotionBeforPosRankName(String promotionBeforPosRankName) {
        this.promotionBeforPosRankName = promotionBeforPosRankName;
    }

    public String getPromotionStateText() {
        return promotionStateText;
    }

    public void setPromotionStateText(String promotionStateText) {
        this.promotionStateText = promotionStateText;
    }

    public String getPromotionEmployeeDepartName() {
        return promotionEmployeeDepartName;
    }

    public void setPromotionEmployeeDepartName(String promotionEmployeeDepartName) {
        this.promotionEmployeeDepartName = promotionEmployeeDepartName;
    }

    public String getPromotionAfterPosSequenceID() {
        return promotionAfterPosSequenceID;
    }

    public void setPromotionAfterPosSequenceID(String promotionAfterPosSequenceID) {
        this.promotionAfterPosSequenceID = promotionAfterPosSequenceID;
    }

    public String getPromotionEmployeeName() {
        return promotionEmployeeName;
    }

    public void setPromotionEmployeeName(String promotionEmployeeName) {
        this.promotionEmployeeName = promotionEmployeeName;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    /**
     * Returns the date exactly as stored. Comparing two such strings orders them character by
     * character, which matches date order only when both use the same zero-padded format, e.g.
     * "2-1" sorts after "10-1".
     */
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

    public String getPromotionBeforPosRankID() {
        return promotionBeforPosRankID;
    }

    public void setPromotionBeforPosRankID(String promotionBeforPosRankID) {
        this.promotionBeforPosRankID = promotionBeforPosRankID;
    }

    /**
     * Returns null when neither the field nor setEmplID has been written. A call such as
     * getEmplID().equals(x) then throws NullPointerException, so compare with the known value
     * first or check for null.
     */
    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getPromotionBeforPosSequenceID() {
        return promotionBeforPosSequenceID;
    }

    public void setPromotionBeforPosSequenceID(String promotionBeforPosSequenceID) {
        this.promotionBeforPosSequenceID = promotionBeforPosSequenceID;
    }

    public String getDutyGradPromotionCheckText() {
        return dutyGradPromotionCheckText;
    }

    public void setDutyGradPromotionCheckText(String dutyGradPromotionCheckText) {
        this.dutyGradPromotionCheckText = dutyGradPromotionCheckText;
    }

    /**
     * Like the other accessors, it returns the stored reference unchanged. An empty string and
     * null stay distinct, so a check for a missing name has to test for both.
     */
    public String getPromotionCtrEmplName() {
        return promotionCtrEmplName;
    }

    public void setPromotionCtrEmplName(String promotionCtrEmplName) {
        this.promotionCtrEmplName = promotionCtrEmplName;
    }

}
