/*
 * Holds a page of navigation-bar section records: curPage, totalNum and a list of
 * NavigationBarBean entries. Each entry has thirteen String fields: id, parentID, sectionName,
 * sectionComment, sortNo, sectionState, sectionType, isBuildIn, isDelete, talkIsAudit, createTime,
 * updateTime and lastUpdateUserID. This field set matches PrincipalPlateBean in PrincipalPlate one
 * for one, yet the two are separate types, so a change to one is not carried into the other.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 导航栏
 */

public class NavigationBar {

    private String curPage;
    private String totalNum;
    /**
     * getData returns the stored list itself, not a copy, and it is null until setData runs, so a
     * caller iterating it must check for null first.
     */
    private List<NavigationBarBean> data;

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

    public List<NavigationBarBean> getData() {
        return data;
    }

    public void setData(List<NavigationBarBean> data) {
        this.data = data;
    }

    public static class NavigationBarBean {

        private String talkIsAudit;
        private String isDelete;
        private String lastUpdateUserID;
        /**
         * parentID is only a String; nothing here links an entry to another NavigationBarBean, so
         * building any tree from it falls to the caller.
         */
        private String parentID;
        private String sectionComment;
        private String createTime;
        private String updateTime;
        private String sectionName;
        private String sectionState;
        /**
         * sortNo is text, so sorting entries by it compares characters, not numbers: "10" sorts
         * before "9" unless the caller parses it first.
         */
        private String sortNo;
        private String id;
        private String isBuildIn;
        private String sectionType;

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
