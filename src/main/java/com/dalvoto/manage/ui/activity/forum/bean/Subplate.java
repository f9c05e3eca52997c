/*
 * Holds one page of section records as plain strings, with a getter and a setter for each field so
 * a JSON mapper or caller can fill and read it. The outer object carries a page marker, a total
 * count and the list of entries, and each entry is a SubplateBean. No value is parsed, checked or
 * defaulted here. Every field starts null and keeps whatever string was last set, so any numeric
 * or flag meaning is left to the code that reads it.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

public class Subplate {

    /**
     * Current page as text. Nothing here checks that it is numeric, so readers must parse it and
     * handle null.
     */
    private String curPage;
    /**
     * Total count as text, independent of the size of data. The two can differ: for example, a
     * page of 10 entries can carry a total of 37.
     */
    private String totalNum;
    /**
     * Entries for this page. The list stays null until set, so callers should check it before
     * iterating. The setter stores the given list by reference.
     */
    private List<SubplateBean> data;

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<SubplateBean> getData() {
        return data;
    }

    public void setData(List<SubplateBean> data) {
        this.data = data;
    }

    /**
     * One section entry, made static so it can be created without an outer Subplate. Its thirteen
     * fields are all strings, including ids, times and flags, and none are parsed here.
     */
    public static class SubplateBean {

        private String isDelete;
        private String lastUpdateUserID;
        private String sectionComment;
        private String updateTime;
        /**
         * Parent id as text. Nothing here links it to another entry's id.
         */
        private String parentID;
        private String sectionName;
        private String sectionState;
        /**
         * Sort position as text. Sorting on it directly compares strings, so "10" orders before
         * "9" unless the value is parsed first.
         */
        private String sortNo;
        private String createTime;
        private String id;
        private String isBuildIn;
        private String sectionType;
        private String talkIsAudit;

        public String getTalkIsAudit() {
            return talkIsAudit;
        }

        public void setTalkIsAudit(String talkIsAudit) {
            this.talkIsAudit = talkIsAudit;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getLastUpdateUserID() {
            return lastUpdateUserID;
        }

        public void setLastUpdateUserID(String lastUpdateUserID) {
            this.lastUpdateUserID = lastUpdateUserID;
        }

        public String getSectionComment() {
            return sectionComment;
        }

        public void setSectionComment(String sectionComment) {
            this.sectionComment = sectionComment;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getParentID() {
            return parentID;
        }

        public void setParentID(String parentID) {
            this.parentID = parentID;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionState() {
            return sectionState;
        }

        public void setSectionState(String sectionState) {
            this.sectionState = sectionState;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsBuildIn() {
            return isBuildIn;
        }

        public void setIsBuildIn(String isBuildIn) {
            this.isBuildIn = isBuildIn;
        }

        public String getSectionType() {
            return sectionType;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }
    }
}
