/*
 * Describes one going-out request as flat text: applicant and department, the employee's number,
 * user id and position, start and end times, the opinion, plus creation time, serial number,
 * attachment id and picture path. It has no lists and only getters, so every value arrives through
 * reflection or Java deserialization and stays null when absent.
 */
package com.dalvoto.manage.ui.activity.oa.zr.goout.bean;

import java.io.Serializable;

public class GoOutInfoBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String employeeNO;
    /**
     * Start and end times are kept as plain strings and are never parsed or compared in this
     * class.
     */
    private String goOutEndTime;
    private String goOutOpinion;
    private String goOutStartTime;
    private String id;
    private String picturePath;
    private String positionName;
    private String serialNum;
    private String userID;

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

    public String getEmployeeNO() {
        return employeeNO;
    }

    public String getGoOutEndTime() {
        return goOutEndTime;
    }

    public String getGoOutOpinion() {
        return goOutOpinion;
    }

    public String getGoOutStartTime() {
        return goOutStartTime;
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

    public String getSerialNum() {
        return serialNum;
    }

    public String getUserID() {
        return userID;
    }
}
