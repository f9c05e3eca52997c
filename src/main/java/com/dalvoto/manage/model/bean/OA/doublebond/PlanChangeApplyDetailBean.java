/*
 * Holds one plan-change application: who is responsible, which customer and product, the change
 * type with its name, the amount, and the stated reason and impact. The class never writes its own
 * state, so the fields start null and are filled from outside. Every getter maps null to "" so the
 * text can be shown directly.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class PlanChangeApplyDetailBean implements Serializable {
    private String attachId;
    private String businessManEmplID;
    private String businessManEmplName;
    private String changeBusinessAmount;
    private String changeReason;
    private String changeType;
    private String changeTypeName;
    private String createTime;
    private String customerName;
    private String departName;
    private String emplName;
    private String id;
    private String impactEvaluation;
    private String picturePath;
    private String productName;
    private String serialNum;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    /**
     * businessManEmplID and businessManEmplName arrive as a pair; nothing checks that they refer
     * to the same person or that both are present.
     */
    public String getBusinessManEmplID() {
        return businessManEmplID == null ? "" : businessManEmplID;
    }

    public String getBusinessManEmplName() {
        return businessManEmplName == null ? "" : businessManEmplName;
    }

    /**
     * The amount is text: "" comes back both for a missing value and for an empty one, and any
     * sign or number format is whatever the source sent.
     */
    public String getChangeBusinessAmount() {
        return changeBusinessAmount == null ? "" : changeBusinessAmount;
    }

    public String getChangeReason() {
        return changeReason == null ? "" : changeReason;
    }

    public String getChangeType() {
        return changeType == null ? "" : changeType;
    }

    public String getChangeTypeName() {
        return changeTypeName == null ? "" : changeTypeName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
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

    public String getImpactEvaluation() {
        return impactEvaluation == null ? "" : impactEvaluation;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }
}
