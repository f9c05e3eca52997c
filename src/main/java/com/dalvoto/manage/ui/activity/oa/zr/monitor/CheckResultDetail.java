/*
 * Carries one employee's check result row as text fields, filled by setters and read by getters,
 * with no computation or validation. The score fields and the overall result are stored side by
 * side, and nothing here derives one from the others. The employee, department, position, id,
 * serial number and lineMonitorPCID fields share their names with PayStructDetail in this package.
 */
package com.dalvoto.manage.ui.activity.oa.zr.monitor;

import java.io.Serializable;

/**
 * Serializable with only String fields, so the whole row can be handed on as one object.
 */
public class CheckResultDetail implements Serializable{
    /**
     * Kept as given text; nothing here averages the score fields into it.
     */
    private String avgTotalScore;
    /**
     * Set on its own and not checked against the scores, so it can disagree with them.
     */
    private String checkResult;
    private String departName;
    private String emplID;
    private String emplName;
    /**
     * Held as text like the other score fields.
     */
    private String f5S;
    private String id;
    private String lineMonitorPCID;
    private String positionName;
    private String quality;
    private String safety;
    private String serialNum;
    private String standardWork;
    private String teamManager;

    public String getAvgTotalScore() {
        return avgTotalScore;
    }

    public void setAvgTotalScore(String avgTotalScore) {
        this.avgTotalScore = avgTotalScore;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getF5S() {
        return f5S;
    }

    public void setF5S(String f5S) {
        this.f5S = f5S;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns whatever identifier was last set, or null if it was never set.
     */
    public String getLineMonitorPCID() {
        return lineMonitorPCID;
    }

    public void setLineMonitorPCID(String lineMonitorPCID) {
        this.lineMonitorPCID = lineMonitorPCID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSafety() {
        return safety;
    }

    public void setSafety(String safety) {
        this.safety = safety;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Stored as text with no range or format rule.
     */
    public String getStandardWork() {
        return standardWork;
    }

    public void setStandardWork(String standardWork) {
        this.standardWork = standardWork;
    }

    public String getTeamManager() {
        return teamManager;
    }

    /**
     * The last setter, like the others, simply overwrites the field, and null is accepted.
     */
    public void setTeamManager(String teamManager) {
        this.teamManager = teamManager;
    }
}
