/*
 * Describes one child task: company, content, start and end times, header ID and name, state,
 * title, department, ID, parent task ID and title, pictruePath and taskState. Every getter maps
 * null to an empty string. The company fields, the ct fields and headUserName have setters.
 * createTime, departName, ID, masterTaskID, mtTitle, pictruePath and taskState are written by no
 * method here.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

public class TaskChild implements Serializable {
    private String companyID;
    private String companyName;
    private String ctContent;
    private String ctEndTime;
    /**
     * setCtHeaderID does not touch headUserName. A caller changing the header must also call
     * setHeadUserName, or the shown name stays the old one.
     */
    private String ctHeaderID;
    private String ctStartTime;
    /**
     * ctState and taskState are separate fields. setCtState changes only ctState and taskState has
     * no setter, so the two can differ.
     */
    private String ctState;
    private String ctTitle;
    private String headUserName;
    private String createTime;
    private String departName;
    private String ID;
    /**
     * masterTaskID and mtTitle describe the parent task as plain strings held in this object.
     * Nothing links them to a TaskMaster instance.
     */
    private String masterTaskID;
    private String mtTitle;
    private String pictruePath;
    private String taskState;

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCtContent() {
        return ctContent == null ? "" : ctContent;
    }

    public void setCtContent(String ctContent) {
        this.ctContent = ctContent;
    }

    public String getCtEndTime() {
        return ctEndTime == null ? "" : ctEndTime;
    }

    public void setCtEndTime(String ctEndTime) {
        this.ctEndTime = ctEndTime;
    }

    public String getCtHeaderID() {
        return ctHeaderID == null ? "" : ctHeaderID;
    }

    public void setCtHeaderID(String ctHeaderID) {
        this.ctHeaderID = ctHeaderID;
    }

    public String getCtStartTime() {
        return ctStartTime == null ? "" : ctStartTime;
    }

    public void setCtStartTime(String ctStartTime) {
        this.ctStartTime = ctStartTime;
    }

    public String getCtState() {
        return ctState == null ? "" : ctState;
    }

    public void setCtState(String ctState) {
        this.ctState = ctState;
    }

    public String getCtTitle() {
        return ctTitle == null ? "" : ctTitle;
    }

    public void setCtTitle(String ctTitle) {
        this.ctTitle = ctTitle;
    }

    public String getHeadUserName() {
        return headUserName == null ? "" : headUserName;
    }

    public void setHeadUserName(String headUserName) {
        this.headUserName = headUserName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getID() {
        return ID == null ? "" : ID;
    }

    public String getMasterTaskID() {
        return masterTaskID == null ? "" : masterTaskID;
    }

    public String getMtTitle() {
        return mtTitle == null ? "" : mtTitle;
    }

    public String getPictruePath() {
        return pictruePath == null ? "" : pictruePath;
    }

    public String getTaskState() {
        return taskState == null ? "" : taskState;
    }
}
