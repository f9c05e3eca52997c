/*
 * Carries one leave-cancellation form: the form's identity, the employee and department names, the
 * serial numbers of the form and of the leave it cancels, and the original, requested and
 * cancelled durations. Every getter here returns its field as is, unlike the null-safe beans
 * elsewhere in this package, so any value may come back null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

/**
 * 销假申请单（详情、编辑）
 */
public class LeaveCancelDetailBean implements Serializable {
    private String id;
    /**
     * Only id, createTime, emplName, deptName, serialNum, remark and leaveTimeLen have setters.
     * This field and the other unset ones are written by no method of this class, so they stay
     * null unless filled from outside it, for example by deserialization.
     */
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String picturePath;
    private String reason;
    private String remark;
    private String leaveApplyID;
    private String leaveSerialNum;
    private String leaveCancelType;
    private String leaveDuration;
    private String leaveTimeLen;
    /**
     * Kept apart from leaveTimeLen. setLeaveTimeLen changes only leaveTimeLen, so after an edit
     * this field still holds the earlier length, and comparing the two shows what was changed.
     */
    private String originalLeaveTimeLen;
    private String leaveCancelDate;
    private String leaveCancelTimeLen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLeaveApplyID() {
        return leaveApplyID;
    }

    public String getLeaveSerialNum() {
        return leaveSerialNum;
    }

    public String getLeaveCancelType() {
        return leaveCancelType;
    }

    public String getLeaveDuration() {
        return leaveDuration;
    }

    public String getLeaveTimeLen() {
        return leaveTimeLen;
    }

    public void setLeaveTimeLen(String leaveTimeLen) {
        this.leaveTimeLen = leaveTimeLen;
    }

    public String getOriginalLeaveTimeLen() {
        return originalLeaveTimeLen;
    }

    public String getLeaveCancelDate() {
        return leaveCancelDate;
    }

    public String getLeaveCancelTimeLen() {
        return leaveCancelTimeLen;
    }
}
