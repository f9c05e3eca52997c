/*
 * Holds one task feedback entry as six strings with getters only, each returning an empty string
 * in place of null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

/**
 * A feedback on a task: who, when, what and how far along.
 */
public class TaskFeedBack implements Serializable {
    private String ID;
    private String createTime;
    private String employeeName;
    private String feedBackContent;
    /**
     * Kept as a string, not a number. A missing value reads "", so a caller parsing it with
     * Integer.parseInt must guard against the NumberFormatException that "" throws.
     */
    private String feedBackSchedule;
    private String mtTitle;

    public String getID() {
        return ID == null ? "" : ID;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getFeedBackContent() {
        return feedBackContent == null ? "" : feedBackContent;
    }

    public String getFeedBackSchedule() {
        return feedBackSchedule == null ? "" : feedBackSchedule;
    }

    public String getMtTitle() {
        return mtTitle == null ? "" : mtTitle;
    }
}
