/*
 * Read-only serializable record of appointing an employee to a department and position. Most
 * targets come as an ID and Name pair: the department, employee and position appointed, the
 * superior, and the position's grade, rank, sequence and type. It also holds the applicant's name
 * and department, a job description, take-office time, app file, attachment id, picture path and
 * serial number. Every field is a String with a plain getter and no null fallback.
 */
package com.dalvoto.manage.ui.activity.oa.zr.designate.bean;

import java.io.Serializable;

public class DeptEmplDesignateBean implements Serializable {
    private String appFile;
    private String applyDepartName;
    private String applyEmplName;
    /**
     * The appoint fields describe the target of the appointment, while the apply fields above
     * describe who filed it.
     */
    private String appointDepartID;
    private String appointDepartName;
    private String appointEmplID;
    private String appointEmplName;
    private String appointPositionID;
    private String appointPositionName;
    private String attachId;
    private String createTime;
    private String departJobDescript;
    private String id;
    private String picturePath;
    /**
     * Grade, rank, sequence and type each keep an ID for lookups and a Name for display; a screen
     * should read the Name getters.
     */
    private String posGradeID;
    private String posGradeName;
    private String posRankID;
    private String posRankName;
    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    private String serialNum;
    /**
     * The superior's id and name are stored side by side and are not tied to the appointed
     * department by anything here.
     */
    private String superiorEmplID;
    private String superiorEmplName;
    private String takeOfficeTime;

    public String getAppFile() {
        return appFile;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public String getAppointDepartID() {
        return appointDepartID;
    }

    public String getAppointDepartName() {
        return appointDepartName;
    }

    public String getAppointEmplID() {
        return appointEmplID;
    }

    public String getAppointEmplName() {
        return appointEmplName;
    }

    public String getAppointPositionID() {
        return appointPositionID;
    }

    public String getAppointPositionName() {
        return appointPositionName;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartJobDescript() {
        return departJobDescript;
    }

    public String getId() {
        return id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public String getPosRankName() {
        return posRankName;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSuperiorEmplID() {
        return superiorEmplID;
    }

    public String getSuperiorEmplName() {
        return superiorEmplName;
    }

    public String getTakeOfficeTime() {
        return takeOfficeTime;
    }
}
