/*
 * Holds one job-title record as seventeen string fields with read-only getters. Every getter maps
 * a null field to "", so for a record whose certNo was never set, getCertNo().isEmpty() returns
 * true instead of throwing a NullPointerException. Nothing in the class assigns its fields, so
 * they are filled only from outside by reflection or deserialization.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class JobTitleExp implements Serializable {
    private String jobName;
    private String cateName;
    /**
     * level and levelCode are held separately, and neither getter derives one from the other, so
     * each must be supplied on its own.
     */
    private String level;
    private String levelCode;
    /**
     * isHeightest and isHeightestCode are likewise two independent strings, and each returns ""
     * when absent.
     */
    private String isHeightest;
    private String isHeightestCode;
    /**
     * grantTime and createTime are kept as raw strings, with no parsing or format check here.
     */
    private String grantTime;
    private String content;
    private String certNo;
    private String unit;
    private String remark;
    private String attachId;
    private String isAudit;
    private String emplName;
    private String headPic;
    private String id;
    private String createTime;

    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public String getCateName() {
        return cateName == null ? "" : cateName;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public String getLevelCode() {
        return levelCode == null ? "" : levelCode;
    }

    public String getIsHeightest() {
        return isHeightest == null ? "" : isHeightest;
    }

    public String getIsHeightestCode() {
        return isHeightestCode == null ? "" : isHeightestCode;
    }

    public String getGrantTime() {
        return grantTime == null ? "" : grantTime;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCertNo() {
        return certNo == null ? "" : certNo;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getHeadPic() {
        return headPic == null ? "" : headPic;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
