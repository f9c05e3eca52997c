/*
 * Describes one task with its ID, attachment, times, department, header, type, content, level,
 * publish state, progress, state, title and pictruePath, plus its TaskChild list and a text/value
 * pair. Each string getter returns an empty string for null, but getTaskChildList returns its
 * field as is. No method here writes any field.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A task (task/saveTaskMaster.do): its title, times, header, level, content, publish state, progress and child tasks.
 */
public class TaskMaster implements Serializable {
    private String ID;
    private String attachId;
    private String createTime;
    private String departName;
    private String headUserName;
    private String isConsult;
    private String masterType;
    private String mtContent;
    private String mtEndTime;
    private String mtHeaderID;
    /**
     * mtLevel, mtPublishState and mtState sit beside taskLevel, taskPublishState and taskState.
     * Nothing in this class derives one set from the other, so callers must choose which they
     * read.
     */
    private String mtLevel;
    private String mtPublishState;
    private String mtSchedule;
    private String mtStartTime;
    private String mtState;
    private String mtTitle;
    private String pictruePath;
    /**
     * The only getter without a null default: a task with no children may yield null rather than
     * an empty list, so check before iterating. The list returned is this object's own, so
     * changing it changes the task.
     */
    private List<TaskChild> taskChildList;
    private String taskLevel;
    private String taskPublishState;
    private String taskState;
    /**
     * text and value form a pair, like the text/value items of the other beans in this package,
     * with the same empty-string default.
     */
    private String text;
    private String value;

    public String getID() {
        return ID == null ? "" : ID;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getHeadUserName() {
        return headUserName == null ? "" : headUserName;
    }

    public String getIsConsult() {
        return isConsult == null ? "" : isConsult;
    }

    public String getMasterType() {
        return masterType == null ? "" : masterType;
    }

    public String getMtContent() {
        return mtContent == null ? "" : mtContent;
    }

    public String getMtEndTime() {
        return mtEndTime == null ? "" : mtEndTime;
    }

    public String getMtHeaderID() {
        return mtHeaderID == null ? "" : mtHeaderID;
    }

    public String getMtLevel() {
        return mtLevel == null ? "" : mtLevel;
    }

    public String getMtPublishState() {
        return mtPublishState == null ? "" : mtPublishState;
    }

    public String getMtSchedule() {
        return mtSchedule == null ? "" : mtSchedule;
    }

    public String getMtStartTime() {
        return mtStartTime == null ? "" : mtStartTime;
    }

    public String getMtState() {
        return mtState == null ? "" : mtState;
    }

    public String getMtTitle() {
        return mtTitle == null ? "" : mtTitle;
    }

    public String getPictruePath() {
        return pictruePath == null ? "" : pictruePath;
    }

    public List<TaskChild> getTaskChildList() {
        return taskChildList;
    }

    public String getTaskLevel() {
        return taskLevel == null ? "" : taskLevel;
    }

    public String getTaskPublishState() {
        return taskPublishState == null ? "" : taskPublishState;
    }

    public String getTaskState() {
        return taskState == null ? "" : taskState;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
