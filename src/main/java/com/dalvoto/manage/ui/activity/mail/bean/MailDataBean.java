/*
 * Holds one mail record as plain fields with getters and setters, and implements Serializable so a
 * whole record can be written to a Bundle or Intent extra. Nearly every value is a String,
 * including flags and counts, and nothing here parses or checks them. The three recipient lists
 * have getters that never return null. Accessor names do not always follow the field names, so
 * JSON or reflection that works on fields sees different names from code that calls the methods.
 */
package com.dalvoto.manage.ui.activity.mail.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MailDataBean implements Serializable{
    /**
     * Separate from id below: getID/setID reach this field and getId/setId reach the lower-case
     * one, so the two can hold different values.
     */
    private  String ID;
    /**
     * The only primitive field, default false; its accessors are isSelect and setSelect.
     */
    private boolean isSelect;
    private String picturePath;
    private String id;
    private String subject;
    /**
     * isDelete, isRead, isStar and urgentState are kept as Strings, not booleans; callers must
     * compare the text themselves.
     */
    private String isDelete;
    private String sendEmplID;
    private String isRead;
    private String remark;
    private String sendTime;
    private String receiveTime;
    private String urgentState;
    /**
     * s_To, s_CC and s_BCC are single strings kept alongside the typed recipient lists toEmplArr,
     * ccEmplArr and bccEmplArr; nothing here keeps the two forms in step.
     */
    private String s_To;
    private String attachId;
    private String senderName;
    private String receiveEmplID;
    private String companyID;
    private String isStar;
    private String emailType;
    private String sender;
    private String createTime;
    private String s_BCC;
    /**
     * Reached through getBotyText and setBotyText under the same spelling.
     */
    private String botyText;
    private String createID;
    private String s_CC;
    /**
     * The attachment count is a String, so numeric use needs parsing by the caller.
     */
    private String attachCount;
    private String sendEmplName;
    /**
     * May be null until set; the getters below turn null into an empty list.
     */
    private List<UserMailInfoBean> bccEmplArr;
    private List<UserMailInfoBean> ccEmplArr;
    private List<UserMailInfoBean> toEmplArr;

    /**
     * When unset this returns a new empty list that is not stored, so adding to it leaves the bean
     * unchanged; once a list is set, the same list object is returned.
     */
    public List<UserMailInfoBean> getBccEmplArr() {
        if(bccEmplArr == null)
            return new ArrayList<>();
        return bccEmplArr;
    }

    public void setBccEmplArr(List<UserMailInfoBean> bccEmplArr) {
        this.bccEmplArr = bccEmplArr;
    }

    /**
     * Null handling matches getBccEmplArr: a new, unstored empty list when unset.
     */
    public List<UserMailInfoBean> getCcEmplArr() {
        if(ccEmplArr == null)
            return new ArrayList<>();
        return ccEmplArr;
    }

    public void setCcEmplArr(List<UserMailInfoBean> ccEmplArr) {
        this.ccEmplArr = ccEmplArr;
    }

    /**
     * Null handling matches getBccEmplArr: a new, unstored empty list when unset.
     */
    public List<UserMailInfoBean> getToEmplArr() {
        if(toEmplArr == null)
            return new ArrayList<>();
        return toEmplArr;
    }

    public void setToEmplArr(List<UserMailInfoBean> toEmplArr) {
        this.toEmplArr = toEmplArr;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAttachCount() {
        return attachCount;
    }

    public void setAttachCount(String attachCount) {
        this.attachCount = attachCount;
    }

    public String getSendEmplName() {
        return sendEmplName;
    }

    public void setSendEmplName(String sendEmplName) {
        this.sendEmplName = sendEmplName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getSendEmplID() {
        return sendEmplID;
    }

    public void setSendEmplID(String sendEmplID) {
        this.sendEmplID = sendEmplID;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getUrgentState() {
        return urgentState;
    }

    public void setUrgentState(String urgentState) {
        this.urgentState = urgentState;
    }

    public String getS_To() {
        return s_To;
    }

    public void setS_To(String s_To) {
        this.s_To = s_To;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getS_BCC() {
        return s_BCC;
    }

    public void setS_BCC(String s_BCC) {
        this.s_BCC = s_BCC;
    }

    public String getBotyText() {
        return botyText;
    }

    public void setBotyText(String botyText) {
        this.botyText = botyText;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getS_CC() {
        return s_CC;
    }

    public void setS_CC(String s_CC) {
        this.s_CC = s_CC;
    }

    public String getReceiveEmplID() {
        return receiveEmplID;
    }

    public void setReceiveEmplID(String receiveEmplID) {
        this.receiveEmplID = receiveEmplID;
    }

    /**
     * The accessor is spelled attachID while the field is attachId, so field-based and
     * method-based names differ.
     */
    public String getAttachID() {
        return attachId;
    }

    public void setAttachID(String attachID) {
        this.attachId = attachID;
    }
}
