/*
 * Flat detail of one request about an employee's trial period: the applicant and department, the
 * employee concerned in tryEmplID and tryEmplName, that employee's department, position and entry
 * date, the description and linkApproval text, and the tracking fields. It has no lists and only
 * getters, so every value is set by reflection or Java deserialization.
 */
package com.dalvoto.manage.ui.activity.oa.zr.tryfail.bean;

import java.io.Serializable;

public class TryFailInfoBean implements Serializable {
    private String applicationDesc;
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String departName;
    private String entryDate;
    private String id;
    private String linkApproval;
    private String picturePath;
    private String positionName;
    private String serialNum;
    /**
     * tryEmplID and tryEmplName name the employee the request is about, not the applicant in
     * applyEmplName.
     */
    private String tryEmplID;
    private String tryEmplName;

    public String getApplicationDesc() {
        return applicationDesc;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartName() {
        return departName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getId() {
        return id;
    }

    public String getLinkApproval() {
        return linkApproval;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getTryEmplID() {
        return tryEmplID;
    }

    public String getTryEmplName() {
        return tryEmplName;
    }
}
