/*
 * Holds one recruitment requirement application: state, authorPersons and existingPersons counts,
 * creation time, department, applicant, ID, remark, serial number and a list of RequireApplyDetial
 * rows.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

public class RequireApply implements Serializable {
    private String applyState;
    /**
     * Headcounts are strings. An unset one reads as "", which Integer.parseInt rejects with a
     * NumberFormatException, so guard before parsing.
     */
    private String authorPersons;
    private String createTime;
    private String departName;
    private List<RequireApplyDetial> detialList;
    private String employeeName;
    private String existingPersons;
    private String ID;
    private String remark;
    private String serialNum;

    public String getApplyState() {
        return applyState == null ? "" : applyState;
    }

    public String getAuthorPersons() {
        return authorPersons == null ? "" : authorPersons;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    /**
     * The detail list is returned as stored and can be null, unlike the string getters, which map
     * null to "".
     */
    public List<RequireApplyDetial> getDetialList() {
        return detialList;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getExistingPersons() {
        return existingPersons == null ? "" : existingPersons;
    }

    public String getID() {
        return ID == null ? "" : ID;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }
}
