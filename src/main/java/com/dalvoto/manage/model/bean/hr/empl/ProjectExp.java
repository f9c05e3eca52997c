/*
 * Holds one project record as sixteen string fields behind getters that map null to "". The class
 * defines no setters, so values arrive only from outside, such as by deserialization.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class ProjectExp implements Serializable {
    private String attachId;
    private String isAudit;
    private String emplName;
    private String projectName;
    private String trade;
    private String customerName;
    private String field;
    private String role;
    private String task;
    private String projectDesc;
    private String remark;
    /**
     * startDate and endDate are raw strings with no parsing or ordering check, so an end before
     * the start is passed through unchanged.
     */
    private String startDate;
    private String endDate;
    private String headPic;
    private String id;
    private String createTime;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public String getTrade() {
        return trade == null ? "" : trade;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public String getField() {
        return field == null ? "" : field;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public String getTask() {
        return task == null ? "" : task;
    }

    public String getProjectDesc() {
        return projectDesc == null ? "" : projectDesc;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    /**
     * Returns "" rather than null, so a caller comparing dates must treat the empty string as a
     * missing date.
     */
    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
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
