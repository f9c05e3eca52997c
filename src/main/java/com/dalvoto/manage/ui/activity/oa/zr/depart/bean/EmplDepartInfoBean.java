/*
 * Read-only serializable record of an employee's quit application: who applied and from which
 * department, the employee's id, number, ID card, entry date, level and level text, position, quit
 * reason and quit dates, plus an attachment id, picture path and serial number. Every field, dates
 * included, is a plain String. The getters hand back the raw value, so any of them may be null,
 * unlike beans that map null to "".
 */
package com.dalvoto.manage.ui.activity.oa.zr.depart.bean;

import java.io.Serializable;

public class EmplDepartInfoBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String departName;
    private String emplID;
    private String employeeNO;
    private String entryDate;
    /**
     * Both quit dates stay unparsed strings; any date formatting is the caller's job.
     */
    private String expectQuitDate;
    private String id;
    private String idCard;
    /**
     * level and levelText are separate values, presumably a code and its label, so a screen should
     * show levelText.
     */
    private String level;
    private String levelText;
    private String picturePath;
    private String positionName;
    private String quitReason;
    private String raiseQuitDate;
    private String serialNum;

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartName() {
        return departName;
    }

    public String getEmplID() {
        return emplID;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getExpectQuitDate() {
        return expectQuitDate;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelText() {
        return levelText;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getQuitReason() {
        return quitReason;
    }

    public String getRaiseQuitDate() {
        return raiseQuitDate;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
