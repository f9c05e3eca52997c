/*
 * Holds a payment-approval application's details: payee and bank data, contract amounts, payment
 * amounts, and coded choices with their display names. Every field is a String, so amounts arrive
 * and leave exactly as text and no arithmetic or formatting happens here. No member assigns the
 * fields, so they stay null until set from outside, and each getter then returns an empty string
 * instead.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class PaymentApprovalApplyDetailBean implements Serializable {
    private String account;
    private String attachId;
    private String contractNum;
    /**
     * contractPaidPrice and contractTotalPrice are independent strings; the class neither checks
     * that paid stays within total nor computes a remainder.
     */
    private String contractPaidPrice;
    private String contractTotalPrice;
    private String createTime;
    private String departName;
    private String depositBank;
    /**
     * Kept alongside paymentPrice as a separate value; nothing here derives one from the other, so
     * the two can disagree if the source sends mismatched values.
     */
    private String dx_PaymentPrice;
    private String emplName;
    private String id;
    private String linkMan;
    private String linkTel;
    /**
     * Code and display-name pairs (payProjectMode/payProjectModeName, settleStyle/settleStyleName)
     * are stored side by side without any lookup, so a code sent without its name yields "" from
     * the name getter.
     */
    private String payProjectMode;
    private String payProjectModeName;
    private String payeeUnit;
    private String paymentPrice;
    private String picturePath;
    /**
     * Held as text, not int: a value such as "3" is returned as "3" and must be parsed by the
     * caller, and Integer.parseInt fails on the "" returned for a null field.
     */
    private String progressPaymentCount;
    private String serialNum;
    private String settleStyle;
    private String settleStyleName;
    private String useFunds;

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getContractNum() {
        return contractNum == null ? "" : contractNum;
    }

    public String getContractPaidPrice() {
        return contractPaidPrice == null ? "" : contractPaidPrice;
    }

    public String getContractTotalPrice() {
        return contractTotalPrice == null ? "" : contractTotalPrice;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getDepositBank() {
        return depositBank == null ? "" : depositBank;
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

    public String getLinkMan() {
        return linkMan == null ? "" : linkMan;
    }

    public String getLinkTel() {
        return linkTel == null ? "" : linkTel;
    }

    public String getPayProjectMode() {
        return payProjectMode == null ? "" : payProjectMode;
    }

    public String getPayProjectModeName() {
        return payProjectModeName == null ? "" : payProjectModeName;
    }

    public String getPayeeUnit() {
        return payeeUnit == null ? "" : payeeUnit;
    }

    public String getPaymentPrice() {
        return paymentPrice == null ? "" : paymentPrice;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getProgressPaymentCount() {
        return progressPaymentCount == null ? "" : progressPaymentCount;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getSettleStyle() {
        return settleStyle == null ? "" : settleStyle;
    }

    public String getSettleStyleName() {
        return settleStyleName == null ? "" : settleStyleName;
    }

    public String getUseFunds() {
        return useFunds == null ? "" : useFunds;
    }
}
