/*
 * Stores one form's values as Strings behind getters. Setters cover id, createTime, emplName,
 * deptName, serialNum, remark, name, unitPrice, totalPrice and amountOfCapital. No arithmetic
 * happens here, so totalPrice is never derived from amount and unitPrice.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 外出（采购）申请单
 */
public class WF_Form_Purchase implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String pictruePath;
    private String reason;
    private String remark;
    private String name;
    /**
     * amount has no setter, while unitPrice and totalPrice do, so ordinary method calls can read
     * this value but cannot replace it.
     */
    private String amount;
    private String unitPrice;
    /**
     * This value is set directly and never computed, so after changing unitPrice a caller must
     * work out the total and set it again. For example, amount "3" and unitPrice "2.5" imply
     * "7.5", but only if the caller stores it.
     */
    private String totalPrice;
    private String amountOfCapital;
    private String purpose;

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

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getPurpose() {
        return purpose;
    }
}
