/*
 * Read-only serializable record of a department name change: the names before and after, the
 * reason, start and put-in times, the department and user ids, and the applicant's name,
 * department, position and picture, with attachment id and serial number. All fields are Strings
 * with plain getters and no null fallback, so a missing value comes back as null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.dept.bean;

import java.io.Serializable;

public class DeptNameUpdateInfp implements Serializable {
    /**
     * afterDepartName and beforeDepartName hold the two names being compared; departID names the
     * department that changes.
     */
    private String afterDepartName;
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String beforeDepartName;
    private String changeReason;
    private String createTime;
    private String departID;
    private String id;
    private String picturePath;
    private String positionName;
    private String putInTime;
    private String serialNum;
    private String startChangeTime;
    private String userID;

    public String getAfterDepartName() {
        return afterDepartName;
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

    public String getBeforeDepartName() {
        return beforeDepartName;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartID() {
        return departID;
    }

    public String getId() {
        return id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPutInTime() {
        return putInTime;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getStartChangeTime() {
        return startChangeTime;
    }

    public String getUserID() {
        return userID;
    }
}
