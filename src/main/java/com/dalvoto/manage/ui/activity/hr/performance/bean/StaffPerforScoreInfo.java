/*
 * Holds one employee's performance-check record as text fields: the check period (year, month,
 * cycle, start and end), the issuing department and creator, the person checked with department
 * and position (the b_Check fields), scores, states, the self-evaluation flag and a signature
 * path. Three PerforCheckList lists hold line items for company, department and employee level.
 * Accessors store and return values unchanged, without defaults or checks. One accessor pair,
 * getCheckEvaluateDetails and setCheckEvaluateDetails, works on a field of a different name,
 * checkEmplDetails.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the three lists, so each list and its PerforCheckList entries must be
 * serializable too or writing fails; with no serialVersionUID declared, changing the fields
 * changes the derived one and older serialized copies no longer read back.
 */
public class StaffPerforScoreInfo implements Serializable {
    /**
     * 考核人ID
     */
    private String evaluateEmplID;
    /**
     * 考核状态 0 未考核 1 考核中 2完成
     */
    private String evaluateStateText;
    /**
     * 标准总分
     */
    private String ruleTotalScore;

    /**
     * 最终考核得分
     */
    private String evaluateTotalScore;
    /**
     * 考核部门名称
     */
    private String evaluateDepartName;
    /**
     * 被考核人
     */
    private String evaluateEmplName;
    /**
     * 考核时间
     */
    private String evaluateTime;
    /**
     * 是否删除
     */
    private String isDelete;
    /**
     * 考核人部门ID
     */
    private String evaluateDepartID;

    /**
     * 考核类型
     */
    private String checkType;
    /**
     * 签名
     */
    private String picturePath;
    /**
     * 备注
     */
    private String remark;

    /**
     * 关联ID
     */
    private String fkID;
    /**
     * 考核周期
     */
    private String checkCycle;
    /**
     * 考核周期名称
     */
    private String checkCycleText;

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
     * id
     */
    private String id;
    /**
     * 考核状态
     */
    private String evaluateState;
    /**
     * 考核人岗位
     */
    private String checkPositionName;
    /**
     * 考核人
     */
    private String b_CheckEmplName;
    /**
     * 考核人部门ID
     */
    private String b_CheckDepartID;

    /**
     * b_CheckDepartName and b_CheckPositionName sit beside b_CheckDepartID and b_CheckPositionID
     * but are set separately; nothing here resolves a name from its ID.
     */
    private String b_CheckDepartName;
    private String b_CheckPositionName;

    /**
     * 考核开始时间
     */
    private String checkStartTime;
    /**
     * 考核结束时间
     */
    private String checkEndTime;
    /**
     * 考核id
     */
    private String attachId;
    /**
     * 名称
     */
    private String title;
    /**
     * 年度
     */
    private String years;
    /**
     * 月份
     */
    private String months;
    /**
     * 下发考核部门
     */
    private String checkDepartName;
    /**
     * 下发考核人
     */
    private String bcheckEmplName;
    /**
     * 下发考核部门ID
     */
    private String checkDepartID;
    /**
     * checkCreateEmplID is independent of createID and bcheckEmplName; no method links them.
     */
    private String checkCreateEmplID;
    /**
     * 是否执行自评 2是 1否
     */
    private String isSelfEval;
    /**
     * isSelfEvalText is not derived from isSelfEval: setting the code leaves the text untouched,
     * so both must be set together when both are shown.
     */
    private String isSelfEvalText;

    /**
     * 审核状态 0 尚未考核  1考核中
     */
    private String auditState;
    /**
     * 手机号码
     */
    private String mobilePhone;

    private String b_CheckPositionID;
    /**
     * 下发考核ID
     */
    private String companyChecklID;
    /**
     * The three detail lists are held by reference and are null until set, so a caller that
     * iterates them must check for null first.
     */
    private List<PerforCheckList> companyCheckDetails;
    private List<PerforCheckList> departCheckDetails;
    /**
     * checkEmplDetails has no accessor of its own name; it is read and written only through
     * getCheckEvaluateDetails and setCheckEvaluateDetails, so getter-based introspection sees the
     * property as checkEvaluateDetails while anything mapping by field name sees checkEmplDetails.
     */
    private List<PerforCheckList> checkEmplDetails;

    /**
     * emplCheckInterviewID, like every other ID here, has no link to id or attachId in this class.
     */
    private String emplCheckInterviewID;

    public String getEmplCheckInterviewID() {
        return emplCheckInterviewID;
    }

    public void setEmplCheckInterviewID(String emplCheckInterviewID) {
        this.emplCheckInterviewID = emplCheckInterviewID;
    }

    /**
     * bcheckEmplName and b_CheckEmplName are two separate fields; setting one does not change the
     * other.
     */
    public String getBcheckEmplName() {
        return bcheckEmplName;
    }

    public void setBcheckEmplName(String bcheckEmplName) {
        this.bcheckEmplName = bcheckEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getCheckCreateEmplID() {
        return checkCreateEmplID;
    }

    public void setCheckCreateEmplID(String checkCreateEmplID) {
        this.checkCreateEmplID = checkCreateEmplID;
    }

    public String getCheckDepartID() {
        return checkDepartID;
    }

    public void setCheckDepartID(String checkDepartID) {
        this.checkDepartID = checkDepartID;
    }

    public String getCompanyChecklID() {
        return companyChecklID;
    }

    public void setCompanyChecklID(String companyChecklID) {
        this.companyChecklID = companyChecklID;
    }

    public String getCheckDepartName() {
        return checkDepartName;
    }

    public void setCheckDepartName(String checkDepartName) {
        this.checkDepartName = checkDepartName;
    }

    public String getCheckPositionName() {
        return checkPositionName;
    }

    public void setCheckPositionName(String checkPositionName) {
        this.checkPositionName = checkPositionName;
    }

    public String getB_CheckEmplName() {
        return b_CheckEmplName;
    }

    public void setB_CheckEmplName(String b_CheckEmplName) {
        this.b_CheckEmplName = b_CheckEmplName;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * years and months are free text: no check keeps months within a range or pairs it with years,
     * and checkStartTime and checkEndTime are not derived from them.
     */
    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getB_CheckPositionName() {
        return b_CheckPositionName;
    }

    public void setB_CheckPositionName(String b_CheckPositionName) {
        this.b_CheckPositionName = b_CheckPositionName;
    }

    public String getIsSelfEvalText() {
        return isSelfEvalText;
    }

    public void setIsSelfEvalText(String isSelfEvalText) {
        this.isSelfEvalText = isSelfEvalText;
    }

    public String getCheckCycleText() {
        return checkCycleText;
    }

    public void setCheckCycleText(String checkCycleText) {
        this.checkCycleText = checkCycleText;
    }

    /**
     * Returns whatever was stored; the setter accepts any text, not only the two values listed on
     * the auditState field.
     */
    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getB_CheckPositionID() {
        return b_CheckPositionID;
    }

    public void setB_CheckPositionID(String b_CheckPositionID) {
        this.b_CheckPositionID = b_CheckPositionID;
    }

    public String getIsSelfEval() {
        return isSelfEval;
    }

    public void setIsSelfEval(String isSelfEval) {
        this.isSelfEval = isSelfEval;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getB_CheckDepartID() {
        return b_CheckDepartID;
    }

    public void setB_CheckDepartID(String b_CheckDepartID) {
        this.b_CheckDepartID = b_CheckDepartID;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public String getB_CheckDepartName() {
        return b_CheckDepartName;
    }

    public void setB_CheckDepartName(String b_CheckDepartName) {
        this.b_CheckDepartName = b_CheckDepartName;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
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

    public String getRuleTotalScore() {
        return ruleTotalScore;
    }

    public void setRuleTotalScore(String ruleTotalScore) {
        this.ruleTotalScore = ruleTotalScore;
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
     * Returns remark exactly as stored, null included, whereas ScoreDetailBean.getRemark maps null
     * to "", so code moving data between the two beans must not assume the same default.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(String evaluateState) {
        this.evaluateState = evaluateState;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * Returns checkEmplDetails, the list stored by setCheckEvaluateDetails, by reference, so edits
     * the caller makes change this bean's data.
     */
    public List<PerforCheckList> getCheckEvaluateDetails() {
        return checkEmplDetails;
    }

    /**
     * Stores the given list as checkEmplDetails without copying; passing null clears it.
     */
    public void setCheckEvaluateDetails(List<PerforCheckList> checkEmplDetails) {
        this.checkEmplDetails = checkEmplDetails;
    }

    public List<PerforCheckList> getCompanyCheckDetails() {
        return companyCheckDetails;
    }

    public void setCompanyCheckDetails(List<PerforCheckList> companyCheckDetails) {
        this.companyCheckDetails = companyCheckDetails;
    }

    /**
     * Like getCompanyCheckDetails, returns the stored list itself, or null if none was set.
     */
    public List<PerforCheckList> getDepartCheckDetails() {
        return departCheckDetails;
    }

    public void setDepartCheckDetails(List<PerforCheckList> departCheckDetails) {
        this.departCheckDetails = departCheckDetails;
    }
}
