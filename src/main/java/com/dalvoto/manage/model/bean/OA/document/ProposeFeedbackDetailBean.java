/*
 * Wraps a list of entries, each with an employee name, a feedback time and the handling content.
 * All are strings with plain getters and setters that pass null through.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

/**
 * 拟办反馈详情: one feedback on an incoming document's proposal.
 */
public class ProposeFeedbackDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String employeeName;
        /**
         * A time kept as a string and never parsed here. Ordering entries by it needs parsing, or
         * a string comparison that works only if every value has the same fixed-width format.
         */
        private String feedBackTime;
        private String dealWithContent;

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getFeedBackTime() {
            return feedBackTime;
        }

        public void setFeedBackTime(String feedBackTime) {
            this.feedBackTime = feedBackTime;
        }

        public String getDealWithContent() {
            return dealWithContent;
        }

        public void setDealWithContent(String dealWithContent) {
            this.dealWithContent = dealWithContent;
        }
    }
}
