/*
 * Read-only page of meeting rows plus a totalNum. With no setters, fields stay at their defaults
 * unless set reflectively, and each row getter swaps null for an empty string, so any field absent
 * from a row reads back as "".
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.util.List;

/**
 * 会议列表: 管理、查询、统计、我的会议
 */
public class MeetingManagementListBean {

    private List<ListBean> list;
    /**
     * A primitive int, so it reads 0 both when the total is zero and when it was never set. It is
     * separate from list.size(), which counts only the rows held.
     */
    private int totalNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public static class ListBean {

        /**
         * alreadyPunchedTimes, dueTimesCount and notclockInTimes are three independent count
         * strings, and nothing checks that they add up. To compute a rate, parse each one and
         * guard against "" and a zero dueTimesCount; for example, "3" of "4" gives 0.75.
         */
        private String alreadyPunchedTimes;
        private String approvalState;
        private String dueTimesCount;
        private String endTime;
        private String ID;
        private String meetingRoomName;
        private String meetingState;
        /**
         * meetingState and meetingStateText are stored side by side; the text is not computed from
         * the state.
         */
        private String meetingStateText;
        private String meetingTypeName;
        private String notclockInTimes;
        private String recordEmplName;
        private String sponsorEmplName;
        private String startTime;
        private String summaryReceiversCount;
        private String title;

        public String getAlreadyPunchedTimes() {
            return null == alreadyPunchedTimes ? "" : alreadyPunchedTimes;
        }

        public String getApprovalState() {
            return null == approvalState ? "" : approvalState;
        }

        public String getDueTimesCount() {
            return null == dueTimesCount ? "" : dueTimesCount;
        }

        public String getEndTime() {
            return null == endTime ? "" : endTime;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getMeetingRoomName() {
            return null == meetingRoomName ? "" : meetingRoomName;
        }

        public String getMeetingState() {
            return null == meetingState ? "" : meetingState;
        }

        public String getMeetingStateText() {
            return null == meetingStateText ? "" : meetingStateText;
        }

        public String getMeetingTypeName() {
            return null == meetingTypeName ? "" : meetingTypeName;
        }

        public String getNotclockInTimes() {
            return null == notclockInTimes ? "" : notclockInTimes;
        }

        public String getRecordEmplName() {
            return null == recordEmplName ? "" : recordEmplName;
        }

        public String getSponsorEmplName() {
            return null == sponsorEmplName ? "" : sponsorEmplName;
        }

        public String getStartTime() {
            return null == startTime ? "" : startTime;
        }

        public String getSummaryReceiversCount() {
            return null == summaryReceiversCount ? "" : summaryReceiversCount;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }
    }
}
