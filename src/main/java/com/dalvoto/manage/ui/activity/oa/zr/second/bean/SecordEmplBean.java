/*
 * A serializable holder for one employee row linked to the record named by emplBorrowTransferlID,
 * with every value kept as a string. The fields are public and also have plain getters and
 * setters. Direct field access and the accessors therefore read and write the same storage, and
 * neither path checks or converts anything.
 */
package com.dalvoto.manage.ui.activity.oa.zr.second.bean;

import java.io.Serializable;

public class SecordEmplBean implements Serializable {
    public String btEmplID;
    public String btEmplName;
    public String emplBorrowTransferlID;
    public String employeeNO;
    public String id;
    public String idCard;
    public String positionName;
    /**
     * The sort key is kept as text, so a string comparison puts "10" before "9". Numeric order
     * needs a parse first.
     */
    public String sortNo;

    public String getBtEmplID() {
        return btEmplID;
    }

    public void setBtEmplID(String btEmplID) {
        this.btEmplID = btEmplID;
    }

    public String getBtEmplName() {
        return btEmplName;
    }

    public void setBtEmplName(String btEmplName) {
        this.btEmplName = btEmplName;
    }

    public String getEmplBorrowTransferlID() {
        return emplBorrowTransferlID;
    }

    public void setEmplBorrowTransferlID(String emplBorrowTransferlID) {
        this.emplBorrowTransferlID = emplBorrowTransferlID;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
