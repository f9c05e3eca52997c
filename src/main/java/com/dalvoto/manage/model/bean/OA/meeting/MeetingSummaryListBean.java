/*
 * Read-only page of summary notices plus a totalNum that reads 0 when unset. Each row getter
 * returns "" in place of null.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.util.List;

/**
 * 我的会议纪要通知列表
 */
public class MeetingSummaryListBean {

    private List<ListBean> list;
    private int totalNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public static class ListBean {

        /**
         * meetingID and summaryID are independent, and either can read as "" while the other is
         * set, so check each one before using it.
         */
        private String meetingID;
        private String receiveTime;
        private String summaryID;
        /**
         * summaryTitle and title are kept separately, and neither is derived from the other.
         */
        private String summaryTitle;
        private String title;

        public String getMeetingID() {
            return null == meetingID ? "" : meetingID;
        }

        public String getReceiveTime() {
            return null == receiveTime ? "" : receiveTime;
        }

        public String getSummaryID() {
            return null == summaryID ? "" : summaryID;
        }

        public String getSummaryTitle() {
            return null == summaryTitle ? "" : summaryTitle;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }
    }
}
