/*
 * Carries one page of a listing: a page number, a total count and that page's rows as nested
 * ListBean records. Every member is a plain field with a getter and setter. A caller or a mapper
 * fills the object through the setters and reads it back through the getters. No method checks,
 * converts or derives anything, and nothing ties curPage and totalNum to the size of list. Each
 * row keeps every value as a String exactly as it was set, and the isSupervise getter is the only
 * accessor with logic.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class NiWenManagementListBean {

    /**
     * Starts at 0 and holds whatever page number was last set; the class never checks it against
     * totalNum or against the list size.
     */
    private int curPage;
    /**
     * A plain count that starts at 0; nothing here keeps it equal to list.size(), so readers must
     * not assume the two agree.
     */
    private int totalNum;
    /**
     * Stays null until setList is called, so code reading getList must handle null as well as an
     * empty list.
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

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so a row can be created without an instance of the outer page class; each row is a
     * flat record with no links to other rows or to the page that holds it.
     */
    public static class ListBean {

        /**
         * ID and id are two separate fields with separate accessor pairs, and setting one leaves
         * the other untouched. Under JavaBeans naming, getID/setID give a property named "ID"
         * while getId/setId give one named "id".
         */
        private String ID;
        private String id;
        private String subjectWordID;
        private String draftEmplID;
        private String signState;
        private String createID;
        private String sendNumText;
        /**
         * Dates and times in this record, such as sendDocDate, draftDate, createTime and signTime,
         * are kept as text exactly as set; nothing here parses them or checks their format.
         */
        private String sendDocDate;
        private String docTypeID;
        /**
         * ID and name pairs, such as urgentID with urgentName, secretLevelID with secretLevelName
         * and subjectWordID with subjectWordsName, are set independently. This class never looks a
         * name up from its ID, so the two match only if whoever filled the row set both.
         */
        private String urgentID;
        private String draftDate;
        /**
         * State and flag values such as isDelete, saveState, signState, isPlaceFile and applyState
         * are free Strings; this class enforces no set of allowed values and compares none of
         * them.
         */
        private String isDelete;
        private String saveState;
        private String createTime;
        private String title;
        private String secretYears;
        private String remark;
        private String signEmplID;
        private String companyID;
        private String secretLevelID;
        /**
         * Kept as text; any numeric use needs parsing by the caller, and Integer.parseInt throws
         * NumberFormatException on null or non-numeric content.
         */
        private String serialNum;
        private String departName;
        /**
         * Also a String, so a value such as "3" must be parsed before arithmetic, and nothing here
         * rejects text like "" or "abc".
         */
        private String numCopies;
        private String signEmplName;
        private String rangeID;
        private String signTime;
        private String urgentName;
        private String subjectWordsName;
        private String wordNumberName;
        private String secretLevelName;
        private String isPlaceFile;
        private String draftDepartID;
        private String employeeName;
        private String companyName;
        private String typeName;
        /**
         * Set on its own, apart from isPlaceFile; changing isPlaceFile does not update this text,
         * since no code here derives one from the other.
         */
        private String isPlaceFileText;
        private String mainBodyPath;
        private String applyState;
        /**
         * Its getter substitutes a value for null; every other field's getter in this row returns
         * null when unset.
         */
        private String isSupervise;

        /**
         * Returns "" when the field is null, so callers can compare or display the value without a
         * null check. As a result, a stored "" and a value that was never set look the same
         * through this getter.
         */
        public String getIsSupervise() {
            if (isSupervise == null){
                return "";
            }
            return isSupervise;
        }

        public void setIsSupervise(String isSupervise) {
            this.isSupervise = isSupervise;
        }

        public String getNumCopies() {
            return numCopies;
        }

        public void setNumCopies(String numCopies) {
            this.numCopies = numCopies;
        }

        public String getSaveState() {
            return saveState;
        }

        public void setSaveState(String saveState) {
            this.saveState = saveState;
        }

        public String getSubjectWordsName() {
            return subjectWordsName;
        }

        public void setSubjectWordsName(String subjectWordsName) {
            this.subjectWordsName = subjectWordsName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSecretYears() {
            return secretYears;
        }

        public void setSecretYears(String secretYears) {
            this.secretYears = secretYears;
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

        public String getRangeID() {
            return rangeID;
        }

        public void setRangeID(String rangeID) {
            this.rangeID = rangeID;
        }

        public String getIsPlaceFile() {
            return isPlaceFile;
        }

        public void setIsPlaceFile(String isPlaceFile) {
            this.isPlaceFile = isPlaceFile;
        }

        public String getIsPlaceFileText() {
            return isPlaceFileText;
        }

        public void setIsPlaceFileText(String isPlaceFileText) {
            this.isPlaceFileText = isPlaceFileText;
        }

        public String getSignEmplName() {
            return signEmplName;
        }

        public void setSignEmplName(String signEmplName) {
            this.signEmplName = signEmplName;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getSignEmplID() {
            return signEmplID;
        }

        public void setSignEmplID(String signEmplID) {
            this.signEmplID = signEmplID;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(String wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        public String getDraftDepartID() {
            return draftDepartID;
        }

        public void setDraftDepartID(String draftDepartID) {
            this.draftDepartID = draftDepartID;
        }

        public String getUrgentName() {
            return urgentName;
        }

        public void setUrgentName(String urgentName) {
            this.urgentName = urgentName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubjectWordID() {
            return subjectWordID;
        }

        public void setSubjectWordID(String subjectWordID) {
            this.subjectWordID = subjectWordID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDraftDate() {
            return draftDate;
        }

        public void setDraftDate(String draftDate) {
            this.draftDate = draftDate;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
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

        public String getMainBodyPath() {
            return mainBodyPath;
        }

        public void setMainBodyPath(String mainBodyPath) {
            this.mainBodyPath = mainBodyPath;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getUrgentID() {
            return urgentID;
        }

        public void setUrgentID(String urgentID) {
            this.urgentID = urgentID;
        }

        public String getSendNumText() {
            return sendNumText;
        }

        public void setSendNumText(String sendNumText) {
            this.sendNumText = sendNumText;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }

        public String getDraftEmplID() {
            return draftEmplID;
        }

        public void setDraftEmplID(String draftEmplID) {
            this.draftEmplID = draftEmplID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDocTypeID() {
            return docTypeID;
        }

        public void setDocTypeID(String docTypeID) {
            this.docTypeID = docTypeID;
        }
    }
}
