/*
 * Carries one payment-approval record: several payable, receivable, advance and liability amounts,
 * the paying company, a checker name and the usual applicant fields. All values are strings and
 * are read-only through this class, which declares no setters. Fields start null and each getter
 * substitutes an empty string. A caller formatting amounts therefore sees "" rather than null for
 * any figure the source omitted.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class PaymentApproveDetailBean implements Serializable {
    /**
     * The amount fields below hold text; converting the "" returned for a null field with new
     * BigDecimal or Double.parseDouble throws NumberFormatException, so convert only after an
     * isEmpty check.
     */
    private String accountsPayablePrice;
    private String accountsReceivablePrice;
    private String advancePaymentPrice;
    private String amountOfCapital;
    private String amountPaymentPrice;
    private String attachId;
    private String checkEmployeeName;
    private String contractualLiabilitiesPrice;
    private String createTime;
    private String departName;
    private String emplName;
    private String id;
    private String otherPayablePrice;
    private String otherReceivablesPrice;
    private String paymentCompanyName;
    private String picturePath;
    private String remark;
    private String serialNum;

    public String getAccountsPayablePrice() {
        return accountsPayablePrice == null ? "" : accountsPayablePrice;
    }

    public String getAccountsReceivablePrice() {
        return accountsReceivablePrice == null ? "" : accountsReceivablePrice;
    }

    public String getAdvancePaymentPrice() {
        return advancePaymentPrice == null ? "" : advancePaymentPrice;
    }

    /**
     * amountOfCapital is stored apart from amountPaymentPrice with no derivation between them; the
     * class does not compare or total any of the amounts.
     */
    public String getAmountOfCapital() {
        return amountOfCapital == null ? "" : amountOfCapital;
    }

    public String getAmountPaymentPrice() {
        return amountPaymentPrice == null ? "" : amountPaymentPrice;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    /**
     * Returns "" both when no checker name was sent and when it was sent empty; the two cases
     * cannot be told apart here.
     */
    public String getCheckEmployeeName() {
        return checkEmployeeName == null ? "" : checkEmployeeName;
    }

    public String getContractualLiabilitiesPrice() {
        return contractualLiabilitiesPrice == null ? "" : contractualLiabilitiesPrice;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOtherPayablePrice() {
        return otherPayablePrice == null ? "" : otherPayablePrice;
    }

    public String getOtherReceivablesPrice() {
        return otherReceivablesPrice == null ? "" : otherReceivablesPrice;
    }

    public String getPaymentCompanyName() {
        return paymentCompanyName == null ? "" : paymentCompanyName;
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
}
