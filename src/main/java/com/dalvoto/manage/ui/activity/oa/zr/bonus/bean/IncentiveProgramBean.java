/*
 * Keeps one record as sixteen String fields and one boolean, each exposed through a getter and
 * setter pair that stores or returns the value unchanged, with no validation or conversion.
 * Amounts such as totalPrice, totalSendPrice and totalRemainderPrice stay as text, so any
 * arithmetic has to parse them first, and nothing here keeps the totals consistent with each
 * other. The class implements Serializable without declaring serialVersionUID, so the runtime
 * derives one from the class shape and changing the fields changes it.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus.bean;

import java.io.Serializable;

public class IncentiveProgramBean implements Serializable {

    /**
     * The only non-String field, false until setSelect is called; its accessors are named isSelect
     * and setSelect, so JavaBeans-style tools see a property called select rather than isSelect.
     */
    private boolean isSelect;
    private String totalPrice;
    /**
     * Held as text rather than a boolean; no method here interprets its value.
     */
    private String isDelete;
    private String totalRemainderPrice;
    private String remark;
    /**
     * A String, so sorting by it directly compares characters, e.g. "10" sorts before "9"; numeric
     * order needs parsing first.
     */
    private String sortNo;
    private String companyID;
    private String createTime;
    private String programName;
    private String createID;
    private String departID;
    private String totalSendPrice;
    private String text;
    private String id;
    /**
     * text and value are stored independently; no method derives them from programName or id.
     */
    private String value;
    private String departName;
    private String totalAwardPrice;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getTotalRemainderPrice() {
        return totalRemainderPrice;
    }

    public void setTotalRemainderPrice(String totalRemainderPrice) {
        this.totalRemainderPrice = totalRemainderPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getTotalSendPrice() {
        return totalSendPrice;
    }

    public void setTotalSendPrice(String totalSendPrice) {
        this.totalSendPrice = totalSendPrice;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getTotalAwardPrice() {
        return totalAwardPrice;
    }

    public void setTotalAwardPrice(String totalAwardPrice) {
        this.totalAwardPrice = totalAwardPrice;
    }

}
