/*
 * Holds a page number, a total count and a page of ListBean rows, each carrying a full set of text
 * fields for one record. ListBean implements Serializable, so rows can be written with Java object
 * serialization. The outer page class does not, so only individual rows, not a whole page object,
 * can go through that mechanism. All members are plain fields whose getters and setters store and
 * return values unchanged, and nothing keeps curPage, totalNum and the list size in step.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.io.Serializable;
import java.util.List;

public class OfficialDocumentsDetailBean {

    /**
     * Starts at 0 and is never validated against totalNum.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called; the setter stores the caller's reference without copying it.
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
     * Declares no serialVersionUID, so the JVM computes one from the class's shape. Adding,
     * removing or retyping a field changes it, and rows serialized before such a change then fail
     * to deserialize with InvalidClassException.
     */
    public static class ListBean implements Serializable{

        /**
         * Every field except signEmplName is a String, and Strings are Serializable, so those
         * fields never block writing a row.
         */
        private String sendDocCC;
        private String rangeID;
        /**
         * Typed Object, unlike the String fields around it. Writing a row with Java serialization
         * requires that whatever is stored here is itself Serializable, or writeObject throws
         * NotSerializableException; null and Strings pass.
         */
        private Object signEmplName;
        private String subjectWordsName;
        /**
         * sendDocRange, rangeID, sendDocCC and sendDocDepartID are independent Strings; none is
         * computed from another, so keeping them consistent is up to whoever fills the row.
         */
        private String sendDocRange;
        private String urgentID;
        private String applyState;
        private String isDelete;
        private String sendNumText;
        private String remark;
        private String typeName;
        private String secretLevelName;
        /**
         * The row's identifier is exposed only as ID through getID and setID; this row has no
         * lowercase id property, so readers looking for getId will not find one.
         */
        private String ID;
        private String sendDocDepartID;
        private String departName;
        private String draftEmplID;
        /**
         * Date and time values such as draftDate, sendDocDate, signTime and createTime are kept as
         * text exactly as set, with no parsing or format check.
         */
        private String draftDate;
        private String companyName;
        private String serialNum;
        private String signTime;
        private String isPlaceFile;
        private String title;
        private String employeeName;
        /**
         * Kept as a String; a caller needing a number must parse it, and Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String secretYears;
        private String signState;
        /**
         * Spelled with a lowercase "d", unlike the ...ID fields; its accessors follow that
         * spelling, so the JavaBeans property is attachId.
         */
        private String attachId;
        private String wordNumberName;
        private String sendDocDate;
        private String docTypeID;
        private String createID;
        /**
         * picturePath and mainBodyPath are stored as given; nothing here checks that they are
         * non-empty or point at anything.
         */
        private String picturePath;
        private String createTime;
        private String saveState;
        private String sendDocMD;
        private String subjectWordID;
        /**
         * A String like the rest; a value such as "2" needs parsing before arithmetic, and nothing
         * here rejects non-numeric text.
         */
        private String numCopies;
        private String signEmplID;
        private String secretLevelID;
        private String mainBodyPath;
        private String companyID;
        private String draftDepartID;
        private String urgentName;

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

        /**
         * Returns Object, so a caller must check the runtime type before casting. A cast to String
         * throws ClassCastException if some other type was set.
         */
        public Object getSignEmplName() {
            return signEmplName;
        }

        public void setSignEmplName(Object signEmplName) {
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

        public String getSendDocRange() {
            return sendDocRange;
        }

        public void setSendDocRange(String sendDocRange) {
            this.sendDocRange = sendDocRange;
        }

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public String getSendDocDepartID() {
            return sendDocDepartID;
        }

        public void setSendDocDepartID(String sendDocDepartID) {
            this.sendDocDepartID = sendDocDepartID;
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

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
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

        public String getSendDocCC() {
            return sendDocCC;
        }

        public void setSendDocCC(String sendDocCC) {
            this.sendDocCC = sendDocCC;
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

        public String getSendDocMD() {
            return sendDocMD;
        }

        public void setSendDocMD(String sendDocMD) {
            this.sendDocMD = sendDocMD;
        }
    }
}
