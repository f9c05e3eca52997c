/*
 * Holds one reward record as twelve string fields, each read through a getter that returns "" when
 * the field is null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class RewardExp implements Serializable {
    private String id;
    private String emplName;
    private String unit;
    private String title;
    private String type;
    /**
     * time and createTime are two independent strings, and neither getter falls back to the other
     * when one is missing.
     */
    private String time;
    private String createTime;
    private String attachId;
    private String content;
    private String measures;
    private String headPic;
    private String isAudit;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Like the other getters, this one never returns null, so a missing measures value shows up as
     * an empty string.
     */
    public String getMeasures() {
        return measures == null ? "" : measures;
    }

    public String getHeadPic() {
        return headPic == null ? "" : headPic;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }
}
