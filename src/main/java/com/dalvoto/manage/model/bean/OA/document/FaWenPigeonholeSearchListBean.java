/*
 * Carries one page of search results for FaWenPigeonhole rows: a page number, an overall count and
 * a list of rows. Each row holds 36 String values with one getter and one setter per field. Data
 * only passes through: setters assign, getters return, and no method reads any other field. Any
 * agreement between totalNum, curPage and the list, or between an ID and its matching name, comes
 * from the code that fills the object.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class FaWenPigeonholeSearchListBean {

    /**
     * Both are ints, so they read 0 until set; a caller cannot tell a never-set page number or
     * count from a real 0.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called; an empty result and a never-filled result look different only
     * if the filler sets an empty list.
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
     * Keeps the given list reference itself rather than a copy, so changes the caller makes to the
     * list afterwards are visible through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each of the 36 fields is a String that defaults to null, and the setters accept null, so any
     * getter here may return null.
     */
    public static class ListBean {
        private String companyName;
        private String departName;
        private String draftEmplID;
        private String id;
        /**
         * urgentID and urgentName, companyID and companyName, secretLevelID and secretLevelName,
         * and signEmplID and signEmplName are separate fields with separate setters. Updating an
         * ID does not update its name.
         */
        private String urgentID;
        private String companyID;
        private String title;
        private String sendNumText;
        private String remark;
        private String docTypeID;
        private String wordNumberName;
        private String sendNumID;
        private String secretLevelName;
        private String sendDocDate;
        private String draftDate;
        /**
         * numCopies, serialNum and secretYears are kept as text, so any arithmetic or sorting by
         * number needs parsing by the caller, which has to handle null or non-numeric text.
         */
        private String numCopies;
        private String signEmplName;
        private String signEmplID;
        private String createID;
        /**
         * applyState, isDelete, signState, saveState and isPlaceFile are Strings rather than
         * booleans or enums, so code that tests them compares text and must decide how to treat
         * null.
         */
        private String applyState;
        private String isDelete;
        private String signState;
        private String urgentName;
        /**
         * Stored as plain text; nothing checks that it names an existing file or a well-formed
         * path.
         */
        private String mainBodyPath;
        private String saveState;
        private String serialNum;
        private String isPlaceFile;
        private String draftDepartID;
        private String createTime;
        private String subjectWordsName;
        private String secretYears;
        private String typeName;
        private String subjectWordID;
        private String signTime;
        private String employeeName;
        private String secretLevelID;

        /**
         * The accessors appear in a different order from the field declarations; order has no
         * effect, but a new field needs its own getter and setter written by hand.
         */
        public String getDraftDepartID() {
            return draftDepartID;
        }

        public void setDraftDepartID(String draftDepartID) {
            this.draftDepartID = draftDepartID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSubjectWordsName() {
            return subjectWordsName;
        }

        public void setSubjectWordsName(String subjectWordsName) {
            this.subjectWordsName = subjectWordsName;
        }

        public String getSecretYears() {
            return secretYears;
        }

        public void setSecretYears(String secretYears) {
            this.secretYears = secretYears;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSubjectWordID() {
            return subjectWordID;
        }

        public void setSubjectWordID(String subjectWordID) {
            this.subjectWordID = subjectWordID;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSecretLevelID() {
            return secretLevelID;
        }

        public void setSecretLevelID(String secretLevelID) {
            this.secretLevelID = secretLevelID;
        }

        public String getNumCopies() {
            return numCopies;
        }

        public void setNumCopies(String numCopies) {
            this.numCopies = numCopies;
        }

        /**
         * Like the other state fields, this setter takes any String and no transition rules are
         * enforced.
         */
        public String getSaveState() {
            return saveState;
        }

        public void setSaveState(String saveState) {
            this.saveState = saveState;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getIsPlaceFile() {
            return isPlaceFile;
        }

        public void setIsPlaceFile(String isPlaceFile) {
            this.isPlaceFile = isPlaceFile;
        }

        public String getUrgentName() {
            return urgentName;
        }

        public void setUrgentName(String urgentName) {
            this.urgentName = urgentName;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDraftEmplID() {
            return draftEmplID;
        }

        public void setDraftEmplID(String draftEmplID) {
            this.draftEmplID = draftEmplID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrgentID() {
            return urgentID;
        }

        public void setUrgentID(String urgentID) {
            this.urgentID = urgentID;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * sendNumText and sendNumID are set separately, the same as the other ID and text pairs.
         */
        public String getSendNumText() {
            return sendNumText;
        }

        public void setSendNumText(String sendNumText) {
            this.sendNumText = sendNumText;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDocTypeID() {
            return docTypeID;
        }

        public void setDocTypeID(String docTypeID) {
            this.docTypeID = docTypeID;
        }

        public String getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(String wordNumberName) {
            this.wordNumberName = wordNumberName;
        }

        public String getSendNumID() {
            return sendNumID;
        }

        public void setSendNumID(String sendNumID) {
            this.sendNumID = sendNumID;
        }

        public String getSecretLevelName() {
            return secretLevelName;
        }

        public void setSecretLevelName(String secretLevelName) {
            this.secretLevelName = secretLevelName;
        }

        /**
         * sendDocDate, draftDate, signTime and createTime are all free text, so any date
         * comparison depends on the format chosen by whoever fills the row.
         */
        public String getSendDocDate() {
            return sendDocDate;
        }

        public void setSendDocDate(String sendDocDate) {
            this.sendDocDate = sendDocDate;
        }

        public String getDraftDate() {
            return draftDate;
        }

        public void setDraftDate(String draftDate) {
            this.draftDate = draftDate;
        }

        public String getSignEmplName() {
            return signEmplName;
        }

        public void setSignEmplName(String signEmplName) {
            this.signEmplName = signEmplName;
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

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getIsDelete() {
            return isDelete;
        }

        /**
         * Only assigns the value; setting isDelete has no effect on the containing list or on any
         * other field.
         */
        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getMainBodyPath() {
            return mainBodyPath;
        }

        /**
         * Last accessor pair of the row; like every other pair it only assigns and returns the
         * field.
         */
        public void setMainBodyPath(String mainBodyPath) {
            this.mainBodyPath = mainBodyPath;
        }
    }
}
