/*
 * Holds one sales contract review record as string fields, each with a plain getter and setter.
 * Setters keep their argument as given. Every getter except getDepartName turns an unset or null
 * field into an empty string, while getDepartName returns null when nothing was set. Codes and
 * their display names, such as reviewResult and reviewResultName, are separate fields that nothing
 * here keeps in step. The class implements Serializable and needs no call order, since fields
 * start null and may be set or read at any time.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class SalesContractReviewApplyDetailBean implements Serializable {

    private String picturePath;
    private String explain;
    private String serialNum;
    private String reviewResult;
    private String companyName;
    /**
     * hostEmplID and hostEmplName are separate fields, and setting one never changes the other, so
     * the ID and name can disagree unless callers set both.
     */
    private String hostEmplID;
    private String hostEmplName;
    private String reviewDate;
    private String title;
    private String transactionType;
    private String transactionTypeName;
    private String createTime;
    private String emplID;
    private String companyID;
    /**
     * A single String; this class does not split, count or validate its contents. It is held apart
     * from joinMeetingEmplName.
     */
    private String joinMeetingEmplID;
    private String joinMeetingEmplName;
    private String id;
    private String reviewResultName;
    private String reviewRecord;
    private String emplName;
    private String userID;
    private String customerName;
    private String linkMan;
    private String attachId;
    private String departName;

    /**
     * A path never set, or set to null, reads as ""; an explicitly empty path looks the same to
     * callers.
     */
    public String getPicturePath() {
        if (picturePath == null) {
            return "";
        } else
            return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getReviewRecord() {
        if (reviewRecord == null) {
            return "";
        } else
            return reviewRecord;
    }

    public void setReviewRecord(String reviewRecord) {
        this.reviewRecord = reviewRecord;
    }

    public String getExplain() {
        if (explain == null) {
            return "";
        } else
            return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getSerialNum() {
        if (serialNum == null) {
            return "";
        } else
            return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Returns only the stored code, or ""; reviewResultName is not consulted or derived from it.
     */
    public String getReviewResult() {
        if (reviewResult == null) {
            return "";
        } else
            return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getCompanyName() {
        if (companyName == null) {
            return "";
        } else
            return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHostEmplID() {
        if (hostEmplID == null) {
            return "";
        } else
            return hostEmplID;
    }

    public void setHostEmplID(String hostEmplID) {
        this.hostEmplID = hostEmplID;
    }

    /**
     * Returned as stored, or "" when unset; it is not built from joinMeetingEmplID.
     */
    public String getJoinMeetingEmplName() {
        if (joinMeetingEmplName == null) {
            return "";
        } else
            return joinMeetingEmplName;
    }

    public void setJoinMeetingEmplName(String joinMeetingEmplName) {
        this.joinMeetingEmplName = joinMeetingEmplName;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else
            return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionTypeName() {
        if (transactionTypeName == null) {
            return "";
        } else
            return transactionTypeName;
    }

    public void setTransactionTypeName(String transactionTypeName) {
        this.transactionTypeName = transactionTypeName;
    }

    public String getUserID() {
        if (userID == null) {
            return "";
        } else
            return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLinkMan() {
        if (linkMan == null) {
            return "";
        } else
            return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getCustomerName() {
        if (customerName == null) {
            return "";
        } else
            return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }


    /**
     * transactionType and transactionTypeName are independent, so updating the type leaves the
     * name as it was.
     */
    public String getTransactionType() {
        if (transactionType == null) {
            return "";
        } else
            return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getEmplID() {
        if (emplID == null) {
            return "";
        } else
            return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        if (companyID == null) {
            return "";
        } else
            return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getHostEmplName() {
        if (hostEmplName == null) {
            return "";
        } else
            return hostEmplName;
    }

    public void setHostEmplName(String hostEmplName) {
        this.hostEmplName = hostEmplName;
    }

    /**
     * The review date is opaque text with no format check and no comparison against createTime.
     */
    public String getReviewDate() {
        if (reviewDate == null) {
            return "";
        } else
            return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        } else
            return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getJoinMeetingEmplID() {
        if (joinMeetingEmplID == null) {
            return "";
        } else
            return joinMeetingEmplID;
    }

    public void setJoinMeetingEmplID(String joinMeetingEmplID) {
        this.joinMeetingEmplID = joinMeetingEmplID;
    }

    public String getId() {
        if (id == null) {
            return "";
        } else
            return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReviewResultName() {
        if (reviewResultName == null) {
            return "";
        } else
            return reviewResultName;
    }

    public void setReviewResultName(String reviewResultName) {
        this.reviewResultName = reviewResultName;
    }

    public String getEmplName() {
        if (emplName == null) {
            return "";
        } else
            return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * This getter has no null fallback, so it returns null for an unset departName, and callers
     * must check before using the result.
     */
    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * Returns "" for an unset attachment identifier, which callers cannot tell apart from one
     * explicitly set to "".
     */
    public String getAttachId() {
        if (attachId == null) {
            return "";
        } else
            return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
}
