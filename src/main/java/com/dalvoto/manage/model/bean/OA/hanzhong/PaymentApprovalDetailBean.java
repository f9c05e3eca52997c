/*
 * Holds one payment-approval form: the payee unit and bank account, the payment amount in two
 * forms, the payment style, the bill count and remarks. No member writes the fields, so they start
 * null and are set from outside. Each getter hands back "" for null and the stored text otherwise.
 */
package com.dalvoto.manage.model.bean.OA.hanzhong;

import java.io.Serializable;

public class PaymentApprovalDetailBean implements Serializable {
    private String abstract_QF;
    private String account;
    private String attachId;
    /**
     * billCount is text; a value like "4" must be parsed by the caller, and an unset count gives
     * "", which Integer.parseInt rejects.
     */
    private String billCount;
    private String createTime;
    private String depositBank;
    private String deptName;
    /**
     * Kept as its own field next to paymentPrice; nothing here converts between the two or checks
     * that they agree.
     */
    private String dx_PaymentPrice;
    private String emplName;
    private String id;
    private String paymentPrice;
    private String paymentStyle;
    private String picturePath;
    private String remark;
    private String serialNum;
    /**
     * unit and unitName are separate strings with no lookup between them, so either can be ""
     * while the other is filled.
     */
    private String unit;
    private String unitName;

    public String getAbstract_QF() {
        return abstract_QF == null ? "" : abstract_QF;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getBillCount() {
        return billCount == null ? "" : billCount;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepositBank() {
        return depositBank == null ? "" : depositBank;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getDx_PaymentPrice() {
        return dx_PaymentPrice == null ? "" : dx_PaymentPrice;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPaymentPrice() {
        return paymentPrice == null ? "" : paymentPrice;
    }

    public String getPaymentStyle() {
        return paymentStyle == null ? "" : paymentStyle;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }
}
