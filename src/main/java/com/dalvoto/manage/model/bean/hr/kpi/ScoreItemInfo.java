/*
 * Holds one scoring item as plain string fields with matching getters and setters, so a caller can
 * fill it either through the setters or by assigning the public fields directly. No accessor
 * converts, checks or defaults a value: each getter returns exactly what was last stored,
 * including null when nothing was set.
 */
package com.dalvoto.manage.model.bean.hr.kpi;

/**<b>summary：</b>评分项
 *
 */

public class ScoreItemInfo {
    /**
     * Every field is public, so code can skip the setters; the accessor pairs below only read and
     * write these same fields and add no behaviour of their own.
     */
    public String targetName;//招聘-目标-要素（指标）
    public String companyID;//招聘-公司ID
    public String createTime;//招聘-创建时间
    public String checkMode;//招聘-考核方式
    public String instruction;//招聘-指标说明
    public String createID;//招聘-创建人
    /**
     * Kept as a string rather than a boolean, so comparisons must use string equality against the
     * flag text, and null is possible when unset.
     */
    public String isDelete;//招聘-是否删除（0：否；1：是）
    public String targetTypeID;//招聘-ID
    public String remark;//招聘-备注
    public String id;//招聘-指标ID
    public String checkStandard;//招聘-考核标准
    public String targetTypeName;//招聘-指标类型名称

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * The creation time is stored as whatever string it was given; no date parsing or format check
     * happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(String checkMode) {
        this.checkMode = checkMode;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getTargetTypeID() {
        return targetTypeID;
    }

    public void setTargetTypeID(String targetTypeID) {
        this.targetTypeID = targetTypeID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public void setCheckStandard(String checkStandard) {
        this.checkStandard = checkStandard;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    public void setTargetTypeName(String targetTypeName) {
        this.targetTypeName = targetTypeName;
    }
}
