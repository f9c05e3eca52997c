/*
 * Holds one page of search results: a page number, a total count and a list of `ListBean` rows,
 * each describing one record as mostly text fields. The outer class and the row class only store
 * and return values, with no checks and no copying. Two row fields are typed `Object` rather than
 * `String`, so readers must convert them. `getReceiveDocType` is the one getter that changes what
 * it returns: it replaces null with an empty string.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class StatisticsSearchShouWenListBean {

    /**
     * Defaults to 0, and nothing compares it with `totalNum` or the list length.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until set. The getter hands out this same reference, so edits through either side are
     * shared.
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
     * One result row, creatable on its own because the class is static. Apart from the two
     * `Object` fields, values are strings holding whatever text the setters were given.
     */
    public static class ListBean {

        private String ID;
        private String companyID;
        private String createID;
        private String applyState;
        private String receiveDepartName;
        private String receiveDepartID;
        private String receiveEmplName;
        private String receiveEmplID;
        private String sendDocID;
        private String sendDocTitle;
        private String createTime;
        private String sendDocDepart;
        private String serialNum;
        private String secretLevelName;
        private String secretLevelID;
        private String isPlaceFile;
        private String sendDocDate;
        private String sendDocWordNum;
        /**
         * Both this flag and `isDealWith` are text rather than booleans. Callers compare string
         * values, and this class does not say which values count as true.
         */
        private String isSend;
        private String isDealWith;
        private String sendTime;
        /**
         * Dates and times here are strings, so ordering or range checks on them work on characters
         * unless callers parse them first.
         */
        private String receiveDate;
        /**
         * Typed `Object`, so any value can be stored. Readers must cast it or call `toString` on
         * it, and must allow for null.
         */
        private Object sendEmplName;
        private String sendEmplID;
        private String drafterEmployeeName;
        /**
         * Typed `Object` like `sendEmplName`, with the same need to convert before use and to
         * guard against null.
         */
        private Object wordNumberName;
        private String receiveDocType;
        private String remark;
        private String isDelete;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSendEmplID() {
            return sendEmplID;
        }

        public void setSendEmplID(String sendEmplID) {
            this.sendEmplID = sendEmplID;
        }

        /**
         * Returns the stored object unchanged. For example, `String.valueOf(getSendEmplName())`
         * yields the text "null" when nothing was set, rather than throwing.
         */
        public Object getSendEmplName() {
            return sendEmplName;
        }

        public void setSendEmplName(Object sendEmplName) {
            this.sendEmplName = sendEmplName;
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

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        /**
         * Returns whatever object was stored. Callers expecting text must convert it themselves,
         * because the field accepts any type.
         */
        public Object getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(Object wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        public String getReceiveDepartName() {
            return receiveDepartName;
        }

        public void setReceiveDepartName(String receiveDepartName) {
            this.receiveDepartName = receiveDepartName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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
         * Replaces a null value with "" so callers can use the result without a null check. The
         * underlying field can still be null, which means this getter cannot tell a value that was
         * never set apart from one explicitly set to "".
         */
        public String getReceiveDocType() {
            return receiveDocType == null ?"":receiveDocType;
        }

        /**
         * Stores null as given. Only the getter substitutes the empty string, so the field itself
         * keeps whatever was passed.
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
    }
}
