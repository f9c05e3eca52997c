/*
 * Holds one score appeal as plain String fields with getters only: the appeal's own identifiers,
 * the check and score it contests, the appealing employee and department, the opinion, state and
 * time, and an attachment and picture. Nothing here sets a field, so each getter returns what
 * filled the object, or null.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * One score appeal as its detail answers it.
 */
public class ScoreAppealInfo implements Serializable {
    /**
     * ID and emplScoreAppealID are two separate fields; the code does not tie one to the other, so
     * callers must pick the one their request needs.
     */
    private String ID;
    private String emplScoreAppealID;
    private String serialNum;
    /**
     * emplCheckID and checkScoreID point at the contested check and score record.
     */
    private String emplCheckID;
    private String checkScoreID;
    /**
     * The contested score is text, so comparisons or sums need parsing.
     */
    private String score;
    private String appealEmplID;
    private String appealEmplName;
    private String appealDepartID;
    private String appealDepartName;
    private String appealOpinion;
    /**
     * The state is a string code; this class gives no mapping for its values.
     */
    private String appealState;
    private String appealTime;
    /**
     * An attachment id and a picture path are kept apart; either may be null.
     */
    private String attachId;
    private String picturePath;
    private String remark;
    private String createTime;

    public String getID() {
        return ID;
    }

    public String getEmplScoreAppealID() {
        return emplScoreAppealID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getEmplCheckID() {
        return emplCheckID;
    }

    public String getCheckScoreID() {
        return checkScoreID;
    }

    public String getScore() {
        return score;
    }

    public String getAppealEmplID() {
        return appealEmplID;
    }

    public String getAppealEmplName() {
        return appealEmplName;
    }

    public String getAppealDepartID() {
        return appealDepartID;
    }

    public String getAppealDepartName() {
        return appealDepartName;
    }

    public String getAppealOpinion() {
        return appealOpinion;
    }

    public String getAppealState() {
        return appealState;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
