/*
 * Holds one employee overtime application for its detail and edit screens: the applicant,
 * deptName, serial number, reason, remark, paidLeaveOROvertimePay with its Text partner, and one
 * row per overtime span. Unlike the beans whose getters guard against null, these getters return
 * fields as stored, null included, so callers must check before use. Only id, createTime,
 * emplName, deptName, serialNum and remark have setters; attachId, picturePath, reason, both pay
 * fields and the row list are filled only by reflection or deserialization. Each nested row holds
 * startTime, endTime, totalHours and fewTimesSalary as strings, all of them settable.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * 员工加班申请单（详情、编辑）
 */
public class EmployeeOverTimeDetailBean implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String picturePath;
    private String reason;
    private String remark;
    private String paidLeaveOROvertimePay;
    private String paidLeaveOROvertimePayText;
    private List<OvertimeChildListBean> overtimeChildList;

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

    public String getPaidLeaveOROvertimePay() {
        return paidLeaveOROvertimePay;
    }

    public String getPaidLeaveOROvertimePayText() {
        return paidLeaveOROvertimePayText;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing rows through it changes this
     * bean; it is null when the reply had no rows.
     */
    public List<OvertimeChildListBean> getOvertimeChildList() {
        return overtimeChildList;
    }

    /**
     * totalHours is stored as given and never computed from startTime and endTime, so code that
     * edits the times through the setters must also set totalHours, or the row keeps its old
     * value.
     */
    public static class OvertimeChildListBean implements Serializable {
        private String startTime;
        private String endTime;
        private String totalHours;
        private String fewTimesSalary;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(String totalHours) {
            this.totalHours = totalHours;
        }

        public String getFewTimesSalary() {
            return fewTimesSalary;
        }

        public void setFewTimesSalary(String fewTimesSalary) {
            this.fewTimesSalary = fewTimesSalary;
        }
    }
}
