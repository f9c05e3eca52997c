/*
 * Holds one record of string fields as a plain Serializable bean. Each private field is read and
 * written only through its own getter and setter pair, with no checks or conversions, so every
 * value starts as null until set. No serialVersionUID is declared, so the JVM computes one from
 * the class shape. Adding, removing or retyping a field therefore changes that identity, and
 * instances serialized before such a change won't read back.
 */
package com.dalvoto.manage.ui.activity.oa.zr.frontline.bean;

import java.io.Serializable;

public class PostRecommendItem implements Serializable {

    /**
     * appointDate, birthday and entryDate are kept as raw strings. Nothing here parses or checks
     * their format, so callers get exactly what was set or received.
     */
    private String appointDate;
    private String birthday;
    private String emplID;
    private String emplName;
    private String employeeNO;
    private String entryDate;
    /**
     * id is a separate field from emplID, employeeNO and onLinePosRecommendID, and no method links
     * them or checks them against each other.
     */
    private String id;
    private String idCard;
    private String newDepartID;
    private String newDepartName;
    private String newPositionID;
    private String newPositionName;
    /**
     * The old* fields mirror the new* fields one for one: department and position, each as an ID
     * and a name. The setters are independent, so keeping an ID and its name in step is up to the
     * caller.
     */
    private String oldDepartID;
    private String oldDepartName;
    private String oldPositionID;
    private String oldPositionName;
    private String onLinePosRecommendID;
    private String serialNum;

    /**
     * Every getter returns the stored reference unchanged, which is null until the matching setter
     * runs.
     */
    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNewDepartID() {
        return newDepartID;
    }

    public void setNewDepartID(String newDepartID) {
        this.newDepartID = newDepartID;
    }

    public String getNewDepartName() {
        return newDepartName;
    }

    public void setNewDepartName(String newDepartName) {
        this.newDepartName = newDepartName;
    }

    public String getNewPositionID() {
        return newPositionID;
    }

    public void setNewPositionID(String newPositionID) {
        this.newPositionID = newPositionID;
    }

    public String getNewPositionName() {
        return newPositionName;
    }

    public void setNewPositionName(String newPositionName) {
        this.newPositionName = newPositionName;
    }

    public String getOldDepartID() {
        return oldDepartID;
    }

    public void setOldDepartID(String oldDepartID) {
        this.oldDepartID = oldDepartID;
    }

    public String getOldDepartName() {
        return oldDepartName;
    }

    public void setOldDepartName(String oldDepartName) {
        this.oldDepartName = oldDepartName;
    }

    public String getOldPositionID() {
        return oldPositionID;
    }

    public void setOldPositionID(String oldPositionID) {
        this.oldPositionID = oldPositionID;
    }

    public String getOldPositionName() {
        return oldPositionName;
    }

    public void setOldPositionName(String oldPositionName) {
        this.oldPositionName = oldPositionName;
    }

    public String getOnLinePosRecommendID() {
        return onLinePosRecommendID;
    }

    public void setOnLinePosRecommendID(String onLinePosRecommendID) {
        this.onLinePosRecommendID = onLinePosRecommendID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
