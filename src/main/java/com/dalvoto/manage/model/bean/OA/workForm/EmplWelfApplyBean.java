/*
 * Holds the details of one application record as String properties with plain getters and setters.
 * No method checks, converts or derives anything, so every value stays text, including the money
 * amounts and the creation time. A property that was never set reads back as null. Implementing
 * Serializable lets the whole record be written and read back with standard Java serialization.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 员工福利申请单详情
 */
public class EmplWelfApplyBean implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String pictruePath;
    private String remark;
    /**
     * The amount is held as text rather than as a number, so callers must parse it before any
     * arithmetic. Only a getter is declared for it.
     */
    private String amountMoney;
    private String amountOfCapital;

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPictruePath() {
        return pictruePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }
}
