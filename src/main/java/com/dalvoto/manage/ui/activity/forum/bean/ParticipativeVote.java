/*
 * Holds a page of vote entries: curPage, totalNum and a list of ParticipativeVoteBean items. Each
 * item carries voteId, title and sectionName, voteStartTime and voteEndTime, counters for
 * comments, collects, views and options, plus auditState, result and msgState, all as Strings. Its
 * shape follows ParticipativeEventsBean field for field, with vote in place of the activity and
 * entry names, but the types share no code, so each must be changed on its own.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 我参与的投票
 */

public class ParticipativeVote {

    private String curPage;
    private String totalNum;
    /**
     * The list given to setData is stored by reference and returned unchanged by getData; before
     * any set it is null.
     */
    private List<ParticipativeVoteBean> data;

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

    public List<ParticipativeVoteBean> getData() {
        return data;
    }

    public void setData(List<ParticipativeVoteBean> data) {
        this.data = data;
    }

    public static class ParticipativeVoteBean {

        private String collectCount;
        /**
         * voteStartTime and voteEndTime are text with no ordering or format check, so nothing
         * guarantees the start precedes the end; a caller comparing them should parse both first.
         */
        private String voteStartTime;
        private String createTime;
        private String commentsCount;
        /**
         * emplVoteOptionCount and voteOptionCount are independent Strings that nothing keeps
         * consistent; turning them into a ratio needs both parsed and a zero voteOptionCount
         * guarded against, since integer division by zero throws ArithmeticException.
         */
        private String emplVoteOptionCount;
        private String title;
        private String voteId;
        private String viewNumber;
        private String auditState;
        private String voteEndTime;
        private String voteOptionCount;
        private String sectionName;
        /**
         * result, auditState and msgState hold whatever string was set; no accessor limits them to
         * known values.
         */
        private String result;
        private String msgState;

        public String getMsgState() {
            return msgState;
        }

        public void setMsgState(String msgState) {
            this.msgState = msgState;
        }

        public String getVoteStartTime() {
            return voteStartTime;
        }

        public void setVoteStartTime(String voteStartTime) {
            this.voteStartTime = voteStartTime;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getEmplVoteOptionCount() {
            return emplVoteOptionCount;
        }

        public void setEmplVoteOptionCount(String emplVoteOptionCount) {
            this.emplVoteOptionCount = emplVoteOptionCount;
        }

        public String getVoteId() {
            return voteId;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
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

        public String getVoteOptionCount() {
            return voteOptionCount;
        }

        public void setVoteOptionCount(String voteOptionCount) {
            this.voteOptionCount = voteOptionCount;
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

        public String getVoteEndTime() {
            return voteEndTime;
        }

        public void setVoteEndTime(String voteEndTime) {
            this.voteEndTime = voteEndTime;
        }
    }
}
