/*
 * Holds one page of search results as plain data: the outer object carries a page number, a total
 * count and a list of `ListBean` rows, and each row carries one record's fields as text. Neither
 * class computes or checks anything. Every getter returns the field exactly as last set, and every
 * setter stores its argument without copying or validating it. Callers fill an instance through
 * the setters and read it back through the getters in any order, and nothing here ties `curPage`,
 * `totalNum` and the size of `list` to one another.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class StatisticsSearchFaWenListBean {

    /**
     * Defaults to 0 until set. Nothing checks it against `totalNum`, and nothing here fixes
     * whether pages count from 0 or from 1.
     */
    private int curPage;
    /**
     * Kept apart from `list`, so it can differ from `list.size()`. For example, a value of 45
     * alongside a list of 10 rows is stored as given.
     */
    private int totalNum;
    /**
     * Stays null until `setList` is called, so readers must handle a null list as well as an empty
     * one.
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
     * Returns the stored reference itself, not a copy. Changes a caller makes to the returned list
     * show up in this bean, and the result is null if no list was ever set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object rather than copying it, so later edits to that list through
     * the caller's reference change this bean's contents too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One result row; being a static nested class, it can be created without an outer instance.
     * Every field is a `String`, including dates, counts, ids and flags, so each holds whatever
     * text its setter received and nothing here parses or normalises it.
     */
    public static class ListBean {

        private String ID;
        private String companyID;
        private String signEmplID;
        private String createID;
        private String applyState;
        private String departName;
        private String docTypeID;
        /**
         * Dates and times in this row are plain text. Comparing two of them compares characters,
         * not moments, unless the stored format happens to sort the same way.
         */
        private String draftDate;
        private String draftDepartID;
        private String draftEmplID;
        private String employeeName;
        /**
         * A flag kept as text, not as a boolean. Callers must compare string values, and this
         * class does not define which values mean what.
         */
        private String isDelete;
        private String sendNumID;
        private String sendNumText;
        private String signEmplName;
        private String signState;
        private String signTime;
        private String subjectWordID;
        private String subjectWordsName;
        private String urgentID;
        private String urgentName;
        private String wordNumberName;
        private String serialNum;
        private String title;
        private String remark;
        private String typeName;
        private String secretLevelName;
        private String isPlaceFile;
        /**
         * A count kept as text. It must be parsed before any arithmetic, and it may be null or
         * non-numeric since the setter accepts any string.
         */
        private String numCopies;
        private String mainBodyPath;
        private String saveState;
        private String sendDocDate;
        private String secretLevelID;
        private String createTime;

        /**
         * This getter and its setter appear before the `secretYears` field they use. Java resolves
         * instance fields regardless of declaration order, so this compiles and behaves like the
         * other accessor pairs.
         */
        public String getSecretYears() {
            return secretYears;
        }

        public void setSecretYears(String secretYears) {
            this.secretYears = secretYears;
        }

        /**
         * Like every other field, it starts as null and changes only through `setSecretYears`.
         */
        private String secretYears;


        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSecretLevelID() {
            return secretLevelID;
        }

        public void setSecretLevelID(String secretLevelID) {
            this.secretLevelID = secretLevelID;
        }

        public String getSendDocDate() {
            return sendDocDate;
        }

        public void setSendDocDate(String sendDocDate) {
            this.sendDocDate = sendDocDate;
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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        /**
         * The accessors are named `getID`/`setID` to match the upper-case field name `ID`. Any
         * code that maps properties by accessor name sees the property through these two methods.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDocTypeID() {
            return docTypeID;
        }

        public void setDocTypeID(String docTypeID) {
            this.docTypeID = docTypeID;
        }

        public String getDraftDate() {
            return draftDate;
        }

        public void setDraftDate(String draftDate) {
            this.draftDate = draftDate;
        }

        public String getDraftDepartID() {
            return draftDepartID;
        }

        public void setDraftDepartID(String draftDepartID) {
            this.draftDepartID = draftDepartID;
        }

        public String getDraftEmplID() {
            return draftEmplID;
        }

        public void setDraftEmplID(String draftEmplID) {
            this.draftEmplID = draftEmplID;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getSendNumID() {
            return sendNumID;
        }

        public void setSendNumID(String sendNumID) {
            this.sendNumID = sendNumID;
        }

        public String getSendNumText() {
            return sendNumText;
        }

        public void setSendNumText(String sendNumText) {
            this.sendNumText = sendNumText;
        }

        public String getSignEmplName() {
            return signEmplName;
        }

        public void setSignEmplName(String signEmplName) {
            this.signEmplName = signEmplName;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getSubjectWordID() {
            return subjectWordID;
        }

        public void setSubjectWordID(String subjectWordID) {
            this.subjectWordID = subjectWordID;
        }

        public String getUrgentID() {
            return urgentID;
        }

        public void setUrgentID(String urgentID) {
            this.urgentID = urgentID;
        }

        public String getUrgentName() {
            return urgentName;
        }

        public void setUrgentName(String urgentName) {
            this.urgentName = urgentName;
        }

        public String getWordNumberName() {
            return wordNumberName;
        }

        public void setWordNumberName(String wordNumberName) {
            this.wordNumberName = wordNumberName;
        }


        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        /**
         * Stores the path as given. Nothing here checks that it is well formed or that anything
         * exists at that location.
         */
        public String getMainBodyPath() {
            return mainBodyPath;
        }

        public void setMainBodyPath(String mainBodyPath) {
            this.mainBodyPath = mainBodyPath;
        }
    }
}
