/*
 * Holds a list of registration rows: two integer counters named as a current page and a total,
 * plus a list of ListBean rows with a getter and setter per field. The accessors only store and
 * return values, and nothing checks their range or format. Its fields mirror those of
 * ShouWenPigeonholeSearchListBean, including wordNumberName held as Object. The one difference is
 * that getReceiveDocType returns an empty string when the field is unset, while every other getter
 * can return null.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class ShouWenRegistrationListBean {

    /**
     * Primitive ints, so they read 0 until set, and an unset count looks the same as a real zero.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called; the getter and setter pass the same reference in and out
     * without copying.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so instances can be created without an outer bean. It does not
     * implement Serializable.
     */
    public static class ListBean {

        private String receiveEmplName;
        private String serialNum;
        private String sendDocDate;
        private String isDelete;
        private String applyState;
        private String sendDocDepart;
        private String receiveDate;
        private String sendTime;
        private String sendDocWordNum;
        private String sendDocID;
        private String createTime;
        private String isSend;
        private String receiveEmplID;
        private String receiveDepartID;
        private String receiveDocType;
        private String isDealWith;
        private String id;
        private String drafterEmployeeName;
        /**
         * Held as Object rather than String, so the stored value keeps whatever runtime type it
         * was given; readers must check that type before using it as text.
         */
        private Object wordNumberName;
        private String isSupervise;

        public String getIsSupervise() {
            return isSupervise;
        }

        public void setIsSupervise(String isSupervise) {
            this.isSupervise = isSupervise;
        }

        /**
         * These getters read fields declared further down; Java allows this, and moving the
         * declarations would change nothing.
         */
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

        /**
         * Like the other row fields, these start as null, and their setters store input unchecked.
         */
        private String sendEmplID;
        private String sendEmplName;
        private String createID;
        private String rangeID;
        private String companyID;
        private String isPlaceFile;
        private String secretLevelName;
        private String secretLevelID;
        private String remark;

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
         * Returns the raw value, so an unset rangeID comes back as null, unlike
         * ReceiveOfficeDetailBean, which returns "" for the same field.
         */
        public String getRangeID() {
            return rangeID;
        }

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
         * Returns Object; callers need a cast or toString and a null check, since no default is
         * set.
         */
        public Object getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(Object wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        private String receiveDepartName;

        public String getReceiveDepartName() {
            return receiveDepartName;
        }

        public void setReceiveDepartName(String receiveDepartName) {
            this.receiveDepartName = receiveDepartName;
        }

        private String sendDocTitle;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        /**
         * Turns null into an empty string so callers can call equals on the result without a null
         * check. For example, a row whose receiveDocType was never set returns "", and one set to
         * "2" returns "2". As a result, "unset" and "set to an empty string" cannot be told apart
         * through this getter.
         */
        public String getReceiveDocType() {
            if (receiveDocType==null)
                return "";
            else
                return receiveDocType;
        }

        /**
         * Stores null unchanged; the empty-string swap happens only when getReceiveDocType reads
         * the field.
         */
        public void setReceiveDocType(String receiveDocType) {
            this.receiveDocType = receiveDocType;
        }

        public String getIsDealWith() {
            return isDealWith;
        }

        public void setIsDealWith(String isDealWith) {
            this.isDealWith = isDealWith;
        }

        /**
         * Returns null if the id was never set; nothing here checks that ids are unique or
         * non-empty.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
