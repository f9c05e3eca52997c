/*
 * Carries one page of MyPropose rows: a page number, an overall count and a list of rows. Each row
 * holds 38 String fields and one Object field, each with a getter and setter that only assign and
 * return. Nothing is computed, validated or cross-checked. Agreement between totalNum, curPage and
 * the list, and between paired ID and name fields, depends entirely on the code that fills the
 * object.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class MyProposeListBean {

    /**
     * Primitive ints default to 0, so an unfilled page reports page 0 and count 0 rather than
     * null.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called, and the setter stores the given list reference without copying
     * it.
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
     * Of the 39 fields, every one except wordNumberName is a String, and all start as null.
     */
    public static class ListBean {
        private String finishTime;
        private String dealWithFB;
        private String receiveDate;
        /**
         * isSend, isDelete, isDealWith, isPlaceFile and isSupervise are Strings, not booleans, so
         * tests on them compare text and need a rule for null.
         */
        private String isSend;
        private String receiveDocType;
        private String id;
        private String applyState;
        private String isDelete;
        private String sendTime;
        private String sendDocDate;
        private String isDealWith;
        private String dealWithDepartName;
        private String chargeEmplID;
        /**
         * receiveEmplID with receiveEmplName, sendEmplID with sendEmplName, receiveDepartID with
         * receiveDepartName, and secretLevelID with secretLevelName are separate fields set by
         * separate calls. No setter updates the other half of a pair.
         */
        private String receiveEmplID;
        private String sendDocID;
        private String dealWithContent;
        private String rangeID;
        private String receiveDepartID;
        private String sendDocTitle;
        private String sendDocWordNum;
        private String serialNum;
        private String dealWithState;
        private String companyID;
        private String createID;
        /**
         * Declared as Object, unlike every other row field, so it can hold a value of any type.
         */
        private Object wordNumberName;
        private String remark;
        private String drafterEmployeeName;
        private String sendEmplID;
        private String sendEmplName;
        private String secretLevelID;
        private String secretLevelName;
        private String isPlaceFile;
        private String dealWithEmployeeName;
        private String sendDocDepart;
        private String receiveEmplName;
        private String receiveDepartName;
        private String isSupervise;
        private String createTime;
        private String rDocDealWithID;

        /**
         * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its
         * case, so this getter and setter describe a property named RDocDealWithID while the field
         * is rDocDealWithID. Tools that go by property name and tools that go by field name
         * therefore use different keys.
         */
        public String getRDocDealWithID() {
            return rDocDealWithID;
        }

        public void setRDocDealWithID(String rDocDealWithID) {
            this.rDocDealWithID = rDocDealWithID;
        }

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

        public String getDealWithState() {
            return dealWithState;
        }

        public void setDealWithState(String dealWithState) {
            this.dealWithState = dealWithState;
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
         * Returns Object; casting the result to String throws ClassCastException if it holds
         * another type, so check with instanceof or use String.valueOf.
         */
        public Object getWordNumberName() {
            return wordNumberName;
        }

        /**
         * Accepts any object or null with no type check; what is stored here is exactly what
         * getWordNumberName returns.
         */
        public void setWordNumberName(Object wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        public String getDealWithContent() {
            return dealWithContent;
        }

        public void setDealWithContent(String dealWithContent) {
            this.dealWithContent = dealWithContent;
        }

        /**
         * dealWithFB is stored and returned unchanged, like the other text fields.
         */
        public String getDealWithFB() {
            return dealWithFB;
        }

        public void setDealWithFB(String dealWithFB) {
            this.dealWithFB = dealWithFB;
        }

        public String getChargeEmplID() {
            return chargeEmplID;
        }

        public void setChargeEmplID(String chargeEmplID) {
            this.chargeEmplID = chargeEmplID;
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

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        /**
         * serialNum is text, so ordering by it sorts as strings, not as numbers.
         */
        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getDealWithEmployeeName() {
            return dealWithEmployeeName;
        }

        public void setDealWithEmployeeName(String dealWithEmployeeName) {
            this.dealWithEmployeeName = dealWithEmployeeName;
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

        /**
         * receiveDate, sendTime, sendDocDate, finishTime and createTime are free text; their
         * format depends on whoever fills the row, and nothing here compares or parses them.
         */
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

        public String getDealWithDepartName() {
            return dealWithDepartName;
        }

        public void setDealWithDepartName(String dealWithDepartName) {
            this.dealWithDepartName = dealWithDepartName;
        }

        /**
         * receiveDepartID and dealWithDepartName come from different setters, so a row can hold
         * any combination of department values.
         */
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

        /**
         * Last accessor of the row; it only assigns, like all the others, so a new field needs its
         * own hand-written pair.
         */
        public void setIsDealWith(String isDealWith) {
            this.isDealWith = isDealWith;
        }
    }
}
