/*
 * Holds the detail of one work-order application as twenty string fields, flat with no nested
 * types. The class has getters only and no method assigns a field, so values come from outside the
 * shown methods. Every getter returns an empty string in place of null, which lets callers put any
 * field straight into text without a null check.
 */
package com.dalvoto.manage.model.bean.OA.sendorder;

import java.io.Serializable;

public class SendOrderApplyDetailBean implements Serializable {
    private String attachId;
    private String createTime;
    private String departName;
    private String emplName;
    private String endTime;
    private String feedbackState;
    private String fewTimesSalary;
    private String id;
    /**
     * isUsuallyWage and isUsuallyWageText are two strings, not a boolean, and nothing here derives
     * one from the other.
     */
    private String isUsuallyWage;
    private String isUsuallyWageText;
    private String picturePath;
    private String reason;
    private String remark;
    private String sendOrderEmplID;
    private String sendOrderEmplName;
    /**
     * sendOrderFeedbackID and feedbackState are independent strings. An empty ID from the getter
     * may mean the field was null or held "".
     */
    private String sendOrderFeedbackID;
    private String sendOrderTitle;
    private String serialNum;
    private String startTime;
    /**
     * totalHours and fewTimesSalary are kept as text. An unset value reads as "", which fails
     * numeric parsing, so check for empty before converting.
     */
    private String totalHours;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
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

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getFeedbackState() {
        return feedbackState == null ? "" : feedbackState;
    }

    public String getFewTimesSalary() {
        return fewTimesSalary == null ? "" : fewTimesSalary;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsUsuallyWage() {
        return isUsuallyWage == null ? "" : isUsuallyWage;
    }

    public String getIsUsuallyWageText() {
        return isUsuallyWageText == null ? "" : isUsuallyWageText;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSendOrderEmplID() {
        return sendOrderEmplID == null ? "" : sendOrderEmplID;
    }

    public String getSendOrderEmplName() {
        return sendOrderEmplName == null ? "" : sendOrderEmplName;
    }

    public String getSendOrderFeedbackID() {
        return sendOrderFeedbackID == null ? "" : sendOrderFeedbackID;
    }

    public String getSendOrderTitle() {
        return sendOrderTitle == null ? "" : sendOrderTitle;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getTotalHours() {
        return totalHours == null ? "" : totalHours;
    }
}
