/*
 * Flat, serializable detail of one request: applicant name, serial number, creation time,
 * attachment id and picture path, plus the employee concerned with position, department, entry
 * date, turnPosDate and a remark. It has getters only, so reflection or Java deserialization fills
 * every field and absent ones stay null.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

/**
 * 转正录用申请详情
 */
public class OfficeEmploymentBean implements Serializable {
    private String picturePath;
    private String attachId;
    /**
     * Here the applicant field is applyEmployeeName, where sibling beans use applyEmplName, so
     * shared display code cannot read both by the same name.
     */
    private String applyEmployeeName;
    private String serialNum;
    private String createTime;
    private String employeeName;
    private String positionName;
    private String entryDate;
    private String departName;
    /**
     * Kept as a string alongside entryDate; neither is parsed or compared here.
     */
    private String turnPosDate;
    private String remark;

    public String getPicturePath() {
        return picturePath;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getApplyEmployeeName() {
        return applyEmployeeName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getDepartName() {
        return departName;
    }

    public String getTurnPosDate() {
        return turnPosDate;
    }

    public String getRemark() {
        return remark;
    }
}
