/*
 * Stores one form's values as Strings behind getters. Setters exist only for id, createTime,
 * emplName, departName and serialNum. Nothing is computed or checked, and any field that was never
 * assigned reads back as null.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 辞退申请单
 */
public class WF_Form_KissOFF implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    /**
     * This department field is spelled departName, unlike deptName in the other form classes here.
     * Any code that reads these properties by name must use departName for this class.
     */
    private String departName;
    private String serialNum;
    private String picturePath;
    private String reason;
    private String kissOffEmplID;
    private String kissOffEmplName;
    private String compensatePrice;
    /**
     * The matching getter is getAamountOfCapital, spelled exactly like this field, and no setter
     * is declared for it.
     */
    private String aamountOfCapital;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getReason() {
        return reason;
    }

    public String getKissOffEmplID() {
        return kissOffEmplID;
    }

    public String getKissOffEmplName() {
        return kissOffEmplName;
    }

    public String getCompensatePrice() {
        return compensatePrice;
    }

    public String getAamountOfCapital() {
        return aamountOfCapital;
    }
}
