/*
 * Holds one form's values as Strings, each reached through a getter. Setters exist only for id,
 * createTime, emplName, deptName, serialNum and amountOfCapital. The other fields have no setter,
 * so ordinary method calls cannot assign them and they stay null unless filled by reflection or
 * deserialization. No method validates, converts or derives any value, so the prices and tax
 * details come back exactly as stored.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 开票申请单
 */
public class WF_Form_Invoice implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String deptName;
    private String serialNum;
    private String pictruePath;
    private String reason;
    private String invoiceName;
    /**
     * Nothing in this class keeps invoiceType and invoiceTypeName consistent with each other, so
     * whoever fills the object must set both.
     */
    private String invoiceType;
    private String invoiceTypeName;
    private String invoiceText;
    /**
     * Both prices are text, so they must be parsed before they are compared or added. Compared as
     * strings, "100.50" sorts before "99" because '1' is less than '9'.
     */
    private String invoicePrice;
    private String paymentPrice;
    private String amountOfCapital;
    private String taxNum;
    private String addr;
    private String tel;
    private String bank;
    private String accountNum;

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

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public String getInvoiceText() {
        return invoiceText;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public String getAddr() {
        return addr;
    }

    public String getTel() {
        return tel;
    }

    public String getBank() {
        return bank;
    }

    public String getAccountNum() {
        return accountNum;
    }
}
