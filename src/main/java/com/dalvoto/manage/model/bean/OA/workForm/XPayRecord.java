/*
 * Holds one record's values as Strings, with setters only for id, emplName and remark. Nothing is
 * computed, so payGain is stored independently of payBeforeWage and payRearWage, and unset fields
 * read back as null.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 员工调薪记录
 */
public class XPayRecord implements Serializable {
    private String id;
    private String emplName;
    private String emplNo;
    private String picturePath;
    private String payBeforeWage;
    private String payRearWage;
    /**
     * This value is not derived here. For example, wages of "5000" and "5500" do not make it read
     * "500" unless that is what was stored.
     */
    private String payGain;
    private String payDateTime;
    private String takeDateTime;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmplNo() {
        return emplNo;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPayBeforeWage() {
        return payBeforeWage;
    }

    public String getPayRearWage() {
        return payRearWage;
    }

    public String getPayGain() {
        return payGain;
    }

    public String getPayDateTime() {
        return payDateTime;
    }

    public String getTakeDateTime() {
        return takeDateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
