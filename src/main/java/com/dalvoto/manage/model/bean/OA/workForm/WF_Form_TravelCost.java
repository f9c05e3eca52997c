/*
 * Holds one form's values as Strings, together with a list of WF_Form_TravelCostDetail rows. The
 * class computes nothing: totalPrice, deductPrice and payBackPrice are stored independently of
 * each other and of the rows. Setters exist only for id, createTime, emplName, deptName,
 * serialNum, remark, totalPrice, amountOfCapital and payBackPrice. The row list is reachable
 * through a getter alone.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;
import java.util.List;

/**
 * 差旅费用报销单
 */
public class WF_Form_TravelCost implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String pictruePath;
    private String reason;
    private String remark;
    private String expenseAccount;
    /**
     * This total is never summed from tripChildList, so after the rows change it keeps its old
     * value until a caller sets it again.
     */
    private String totalPrice;
    private String amountOfCapital;
    /**
     * This flag is text, not a boolean, so callers compare its string value. deductPrice has no
     * setter, while payBackPrice does.
     */
    private String isDeduct;
    private String deductPrice;
    private String payBackPrice;
    private String borrowApplyID;
    private String borrowSerialNum;
    private List<WF_Form_TravelCostDetail> tripChildList;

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

    public String getExpenseAccount() {
        return expenseAccount;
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

    public String getIsDeduct() {
        return isDeduct;
    }

    public String getDeductPrice() {
        return deductPrice;
    }

    public String getPayBackPrice() {
        return payBackPrice;
    }

    public void setPayBackPrice(String payBackPrice) {
        this.payBackPrice = payBackPrice;
    }

    public String getBorrowApplyID() {
        return borrowApplyID;
    }

    public String getBorrowSerialNum() {
        return borrowSerialNum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it alter this object's
     * rows. It returns null if the list was never assigned.
     */
    public List<WF_Form_TravelCostDetail> getTripChildList() {
        return tripChildList;
    }
}
