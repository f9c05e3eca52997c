/*
 * Holds a page number, a total count and a page of ListBean rows, each with fifteen String fields
 * behind plain getters and setters. No method computes or validates anything. Each getter returns
 * exactly the last value set, or null for an unset row field and 0 for an unset counter.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class OfficeTransferListBean {

    /**
     * Starts at 0; the class never checks it against totalNum or the size of list.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called; the setter keeps the caller's reference instead of copying it,
     * so later changes to that list are visible here.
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
     * Static, so rows can be built without an outer page instance; each row is filled field by
     * field through its setters.
     */
    public static class ListBean {

        private String sendDocDate;
        /**
         * sendDocID, docID and id are three independent Strings; no code here links or derives one
         * from another.
         */
        private String sendDocID;
        /**
         * sendDocType and typeName are set separately; nothing here makes the name follow the type
         * value.
         */
        private String sendDocType;
        private String typeName;
        private String mDEmplID;
        private String title;
        private String employeeName;
        private String sendNumText;
        private String subjectWordsName;
        private String secretLevelName;
        private String docID;
        private String id;
        private String wordNumberName;
        private String urgentName;
        private String departName;

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSubjectWordsName() {
            return subjectWordsName;
        }

        public void setSubjectWordsName(String subjectWordsName) {
            this.subjectWordsName = subjectWordsName;
        }

        public String getDocID() {
            return docID;
        }

        public void setDocID(String docID) {
            this.docID = docID;
        }

        public String getSendDocDate() {
            return sendDocDate;
        }

        public void setSendDocDate(String sendDocDate) {
            this.sendDocDate = sendDocDate;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * The field is spelled mDEmplID, but its accessors are getMDEmplID and setMDEmplID. Under
         * JavaBeans naming, the property taken from these methods is "MDEmplID", so tools that
         * match by accessor and tools that match by field name see different keys.
         */
        public String getMDEmplID() {
            return mDEmplID;
        }

        public void setMDEmplID(String mDEmplID) {
            this.mDEmplID = mDEmplID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendNumText() {
            return sendNumText;
        }

        public void setSendNumText(String sendNumText) {
            this.sendNumText = sendNumText;
        }

        public String getSecretLevelName() {
            return secretLevelName;
        }

        public void setSecretLevelName(String secretLevelName) {
            this.secretLevelName = secretLevelName;
        }

        public String getSendDocID() {
            return sendDocID;
        }

        public void setSendDocID(String sendDocID) {
            this.sendDocID = sendDocID;
        }

        public String getSendDocType() {
            return sendDocType;
        }

        public void setSendDocType(String sendDocType) {
            this.sendDocType = sendDocType;
        }

        public String getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(String wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        public String getUrgentName() {
            return urgentName;
        }

        public void setUrgentName(String urgentName) {
            this.urgentName = urgentName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
