/*
 * Carries one page of work orders as a list of DataBean rows, each with a getter and setter for
 * each of ten string fields. Unlike the null-to-empty getters in other beans of this module, every
 * getter here returns its field as stored, so any of them can yield null. setData stores the
 * reference it is given rather than a copy, so later changes to the passed list show through
 * getData.
 */
package com.dalvoto.manage.model.bean.OA.sendorder;

import java.util.List;

/**
 * 派工单: one page of work orders.
 */
public class GetSendOrderListBean {
    /**
     * Stays null until setData runs or the field is filled some other way.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Mutable row: each setter overwrites one field with no validation, so null or empty values
     * pass through unchanged.
     */
    public static class DataBean {
        private String id;
        private String sendOrderTitle;
        private String emplName;
        private String startTime;
        private String endTime;
        private String createTime;
        /**
         * applyState, feedbackState and feedbackStateText are plain strings. feedbackStateText
         * sits beside feedbackState, but nothing here keeps the two in step, so setting one leaves
         * the other unchanged.
         */
        private String applyState;
        private String insWorkFlowID;
        private String feedbackState;
        private String feedbackStateText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendOrderTitle() {
            return sendOrderTitle;
        }

        public void setSendOrderTitle(String sendOrderTitle) {
            this.sendOrderTitle = sendOrderTitle;
        }

        public String getEmplName() {
            return emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getInsWorkFlowID() {
            return insWorkFlowID;
        }

        public void setInsWorkFlowID(String insWorkFlowID) {
            this.insWorkFlowID = insWorkFlowID;
        }

        public String getFeedbackState() {
            return feedbackState;
        }

        public void setFeedbackState(String feedbackState) {
            this.feedbackState = feedbackState;
        }

        public String getFeedbackStateText() {
            return feedbackStateText;
        }

        public void setFeedbackStateText(String feedbackStateText) {
            this.feedbackStateText = feedbackStateText;
        }
    }
}
