/*
 * Holds a result set of incoming document rows: two integer counters named as a current page and a
 * total, plus a list of ListBean rows, each row a flat set of text properties with a getter and
 * setter. The outer bean only stores and returns what it is given and does no paging itself. Every
 * row field is a String, so dates, flags and ids are kept as text exactly as set. Only getRangeID
 * adds logic, swapping a missing value for an empty string so callers can read it without a null
 * check. The rows implement Serializable, but the wrapper does not.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.io.Serializable;
import java.util.List;

public class ReceiveOfficeDetailBean {

    /**
     * Both counters are primitive ints, so they read 0 until set, and an unset value cannot be
     * told apart from a real zero.
     */
    private int curPage;
    private int totalNum;
    /**
     * Stays null until setList is called, so callers that loop over getList() need to check for
     * null first.
     */
    private List<ListBean> list;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through it
     * changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so a row can be created without an instance of the outer bean. It
     * implements Serializable, so a single row can go through Java object serialization on its
     * own, while the outer wrapper cannot.
     */
    public static class ListBean implements Serializable{

        /**
         * Every row field is a String and starts as null, and no setter checks its input, so any
         * text, an empty string or null is stored as given.
         */
        private String attachId;
        private String receiveEmplName;
        private String serialNum;
        private String sendDocDate;
        /**
         * This and the other is-prefixed fields are Strings, not booleans, so callers must compare
         * them as text and also handle null when the value was never set.
         */
        private String isDelete;
        private String applyState;
        private String sendDocDepart;
        private String receiveDate;
        private String sendTime;
        private String sendDocWordNum;
        private String sendDocID;
        private String receiveDocDealWithRange;
        private String createTime;
        private String receiveDocCCRange;
        private String isSend;
        private String receiveEmplID;
        private String receiveDepartID;
        private String receiveDocType;
        private String isDealWith;
        private String picturePath;
        private String receiveDocID;
        private String id;
        private String sendDocTitle;
        private String wordNumberName;
        private String receiveDepartName;
        private String createID;
        /**
         * The only row field whose getter guards against null; every other getter here can return
         * null.
         */
        private String rangeID;
        private String companyID;
        private String isPlaceFile;
        private String secretLevelName;
        private String secretLevelID;
        private String drafterEmployeeName;
        private String title;
        private String remark;
        private String sendEmplID;
        private String sendEmplName;
        private String isSupervise;

        public String getIsSupervise() {
            return isSupervise;
        }

        public void setIsSupervise(String isSupervise) {
            this.isSupervise = isSupervise;
        }

        public String getSendEmplID() {
            return sendEmplID;
        }

        public void setSendEmplID(String sendEmplID) {
            this.sendEmplID = sendEmplID;
        }

        public String getSendEmplName() {
            return sendEmplName;
        }

        public void setSendEmplName(String sendEmplName) {
            this.sendEmplName = sendEmplName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDrafterEmployeeName() {
            return drafterEmployeeName;
        }

        public void setDrafterEmployeeName(String drafterEmployeeName) {
            this.drafterEmployeeName = drafterEmployeeName;
        }

        public String getSecretLevelID() {
            return secretLevelID;
        }

        public void setSecretLevelID(String secretLevelID) {
            this.secretLevelID = secretLevelID;
        }

        public String getSecretLevelName() {
            return secretLevelName;
        }

        public void setSecretLevelName(String secretLevelName) {
            this.secretLevelName = secretLevelName;
        }

        public String getIsPlaceFile() {
            return isPlaceFile;
        }

        public void setIsPlaceFile(String isPlaceFile) {
            this.isPlaceFile = isPlaceFile;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        /**
         * Turns a missing value into an empty string, so callers can call equals or concatenate
         * without a null check. For example, a row with rangeID never set returns "", and one set
         * to "12" returns "12". An empty string and an unset value therefore look the same to the
         * caller.
         */
        public String getRangeID() {
            if (rangeID==null)
                return "";
            else
                return rangeID;
        }

        /**
         * Stores null unchanged; the null-to-empty swap happens only when getRangeID reads the
         * field.
         */
        public void setRangeID(String rangeID) {
            this.rangeID = rangeID;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        /**
         * Typed String in this row, whereas the list beans in this package hold wordNumberName as
         * Object, so code that copies values between them must convert the type.
         */
        public String getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(String wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        public String getReceiveDepartName() {
            return receiveDepartName;
        }

        public void setReceiveDepartName(String receiveDepartName) {
            this.receiveDepartName = receiveDepartName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public String getSendDocTitle() {
            return sendDocTitle;
        }

        public void setSendDocTitle(String sendDocTitle) {
            this.sendDocTitle = sendDocTitle;
        }

        public String getReceiveEmplName() {
            return receiveEmplName;
        }

        public void setReceiveEmplName(String receiveEmplName) {
            this.receiveEmplName = receiveEmplName;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getSendDocDate() {
            return sendDocDate;
        }

        public void setSendDocDate(String sendDocDate) {
            this.sendDocDate = sendDocDate;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getSendDocDepart() {
            return sendDocDepart;
        }

        public void setSendDocDepart(String sendDocDepart) {
            this.sendDocDepart = sendDocDepart;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSendDocWordNum() {
            return sendDocWordNum;
        }

        public void setSendDocWordNum(String sendDocWordNum) {
            this.sendDocWordNum = sendDocWordNum;
        }

        public String getSendDocID() {
            return sendDocID;
        }

        public void setSendDocID(String sendDocID) {
            this.sendDocID = sendDocID;
        }

        public String getReceiveDocDealWithRange() {
            return receiveDocDealWithRange;
        }

        public void setReceiveDocDealWithRange(String receiveDocDealWithRange) {
            this.receiveDocDealWithRange = receiveDocDealWithRange;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReceiveDocCCRange() {
            return receiveDocCCRange;
        }

        public void setReceiveDocCCRange(String receiveDocCCRange) {
            this.receiveDocCCRange = receiveDocCCRange;
        }

        public String getIsSend() {
            return isSend;
        }

        public void setIsSend(String isSend) {
            this.isSend = isSend;
        }

        public String getReceiveEmplID() {
            return receiveEmplID;
        }

        public void setReceiveEmplID(String receiveEmplID) {
            this.receiveEmplID = receiveEmplID;
        }

        public String getReceiveDepartID() {
            return receiveDepartID;
        }

        public void setReceiveDepartID(String receiveDepartID) {
            this.receiveDepartID = receiveDepartID;
        }

        public String getReceiveDocType() {
            return receiveDocType;
        }

        public void setReceiveDocType(String receiveDocType) {
            this.receiveDocType = receiveDocType;
        }

        public String getIsDealWith() {
            return isDealWith;
        }

        public void setIsDealWith(String isDealWith) {
            this.isDealWith = isDealWith;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getReceiveDocID() {
            return receiveDocID;
        }

        public void setReceiveDocID(String receiveDocID) {
            this.receiveDocID = receiveDocID;
        }
    }
}
