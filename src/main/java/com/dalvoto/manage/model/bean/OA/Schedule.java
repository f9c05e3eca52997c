/*
 * Describes one schedule entry: its ID, title, text, type code and type text, attachment ID,
 * author, department, start, end and creation times, isConsult and pictruePath. Each field is a
 * string with a getter only. Each getter returns an empty string in place of null, so a missing
 * value reads the same as an empty one.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

public class Schedule implements Serializable {
    private String agendaID;
    private String agendaText;
    private String agendaTitle;
    private String agendaType;
    private String agendaTypeText;
    private String attachId;
    private String createTime;
    private String deptName;
    private String emplName;
    private String endTime;
    private String isConsult;
    private String pictruePath;
    /**
     * Times are kept as strings and never parsed here. Comparing start and end is left to the
     * caller, and an absent time reads as "", which cannot be parsed as a time.
     */
    private String startTime;

    public String getAgendaID() {
        return agendaID == null ? "" : agendaID;
    }

    public String getAgendaText() {
        return agendaText == null ? "" : agendaText;
    }

    public String getAgendaTitle() {
        return agendaTitle == null ? "" : agendaTitle;
    }

    public String getAgendaType() {
        return agendaType == null ? "" : agendaType;
    }

    public String getAgendaTypeText() {
        return agendaTypeText == null ? "" : agendaTypeText;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getIsConsult() {
        return isConsult == null ? "" : isConsult;
    }

    public String getPictruePath() {
        return pictruePath == null ? "" : pictruePath;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }
}
