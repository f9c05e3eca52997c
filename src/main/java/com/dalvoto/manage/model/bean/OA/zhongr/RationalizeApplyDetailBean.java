/*
 * Holds the detail of one suggestion application: ID, picture path, attachment ID, applicant and
 * department names, serial number, creation and report dates, suggestion text, improvement plan
 * and remark. Every field is a string read through a plain getter that returns null when unset, so
 * display code must guard against null.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import java.io.Serializable;

/**
 * 合理化建议申请详情
 */
public class RationalizeApplyDetailBean implements Serializable {
    private String id;
    private String picturePath;
    private String attachId;
    private String emplName;
    private String departName;
    private String serialNum;
    /**
     * Both time fields are strings in whatever format was stored; nothing here parses or compares
     * them.
     */
    private String createTime;
    private String reportDate;
    private String proposeContent;
    private String improvementPlan;
    private String remark;

    public String getId() {
        return id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getProposeContent() {
        return proposeContent;
    }

    public String getImprovementPlan() {
        return improvementPlan;
    }

    public String getRemark() {
        return remark;
    }
}
