/*
 * Holds a page of activity entries: curPage, totalNum and a list of ParticipativeEventsBean items.
 * Each item gathers an activityId, title and sectionName, the entry start and end times, counters
 * for comments, collects, views and options, plus auditState, result and msgState. Every value is
 * a String, so counts and times reach callers as text and any comparison or arithmetic needs
 * parsing first; the accessors only store and return.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 我参与的活动bean
 */

public class ParticipativeEvents {

    private String curPage;
    private String totalNum;
    /**
     * setData keeps the given list reference and getData returns that same list; it is null until
     * set.
     */
    private List<ParticipativeEventsBean> data;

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

    public List<ParticipativeEventsBean> getData() {
        return data;
    }

    public void setData(List<ParticipativeEventsBean> data) {
        this.data = data;
    }

    public static class ParticipativeEventsBean {

        private String activityId;
        private String createTime;
        /**
         * All counters here are Strings; adding two of them with + concatenates, so "3" + "4"
         * gives "34", not 7, unless they are parsed to numbers first.
         */
        private String commentsCount;
        /**
         * emplActivityOptionCount and activityOptionCount are separate fields, and no code here
         * relates one to the other.
         */
        private String emplActivityOptionCount;
        /**
         * entryStartTime and entryEndTime are plain text; nothing checks that the start comes
         * before the end or that either is a valid time, so a caller comparing them must parse
         * both.
         */
        private String entryEndTime;
        private String activityOptionCount;
        private String entryStartTime;
        private String result;
        private String title;
        private String auditState;
        private String sectionName;
        private String collectCount;
        private String viewNumber;
        /**
         * msgState, result and auditState hold whatever string was set; no accessor maps them to
         * fixed values.
         */
        private String msgState;

        public String getEntryEndTime() {
            return entryEndTime;
        }

        public void setEntryEndTime(String entryEndTime) {
            this.entryEndTime = entryEndTime;
        }

        public String getMsgState() {
            return msgState;
        }

        public void setMsgState(String msgState) {
            this.msgState = msgState;
        }


        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(String viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public String getEmplActivityOptionCount() {
            return emplActivityOptionCount;
        }

        public void setEmplActivityOptionCount(String emplActivityOptionCount) {
            this.emplActivityOptionCount = emplActivityOptionCount;
        }

        public String getActivityOptionCount() {
            return activityOptionCount;
        }

        public void setActivityOptionCount(String activityOptionCount) {
            this.activityOptionCount = activityOptionCount;
        }

        public String getEntryStartTime() {
            return entryStartTime;
        }

        public void setEntryStartTime(String entryStartTime) {
            this.entryStartTime = entryStartTime;
        }
    }
}
