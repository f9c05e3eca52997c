/*
 * Holds a page number, a total count and a page of ListBean rows, each with seven String fields
 * behind plain getters and setters. No method validates or derives anything. Every getter returns
 * the last value set, or null for an unset row field and 0 for an unset counter.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class ProposeFeedbackListBean {

    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called; the setter keeps the caller's list reference rather than a
     * copy.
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

    public static class ListBean {

        private String id;
        /**
         * The row carries the document only as title text, alongside its own id; it has no
         * separate field naming the document, so rows cannot be joined to a document by this class
         * alone.
         */
        private String sendDocTitle;
        private String dealWithContent;
        private String departName;
        /**
         * Kept as text exactly as set; nothing here parses it or checks its format.
         */
        private String feedBackTime;
        private String employeeName;
        /**
         * Only this text label is stored; the row holds no separate state code beside it, so any
         * logic keyed on state must work from the text.
         */
        private String dealWithStateText;

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getDealWithContent() {
            return dealWithContent;
        }

        public void setDealWithContent(String dealWithContent) {
            this.dealWithContent = dealWithContent;
        }

        public String getDealWithStateText() {
            return dealWithStateText;
        }

        public void setDealWithStateText(String dealWithStateText) {
            this.dealWithStateText = dealWithStateText;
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

        public String getFeedBackTime() {
            return feedBackTime;
        }

        public void setFeedBackTime(String feedBackTime) {
            this.feedBackTime = feedBackTime;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
