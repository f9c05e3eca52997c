/*
 * Serializable, read-only view of meeting records wrapped in a list. There are no setters, so
 * fields stay null unless set reflectively or by deserialization, and every ListBean getter turns
 * null into an empty string. Many fields come in pairs of an ID or code and its display text. Both
 * halves are stored as set, so they can disagree.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.io.Serializable;
import java.util.List;

public class MeetingDetailBean implements Serializable {
    /**
     * getList returns the raw field, which is null when nothing was set. Code that reads the first
     * record must check for null and for an empty list before calling get(0).
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Every field is a String, numbers and times included. The getters give "" for a missing
         * value, so "" must be handled before any parse, since Integer.parseInt("") throws
         * NumberFormatException.
         */
        private String adNoticeTimeLen;
        /**
         * addrType and addrTypeText are stored independently; the text is not derived from the
         * code.
         */
        private String addrType;
        private String addrTypeText;
        private String attachId;
        private String companyID;
        private String createTime;
        private String departName;
        private String employeeName;
        private String endTime;
        private String feedbackCount;
        /**
         * ID and summaryID are separate fields; summaryID reads as "" when no value was set.
         */
        private String ID;
        /**
         * Same split as addrType: isSendMsg and isSendMsgText sit side by side, and neither is
         * computed from the other.
         */
        private String isSendMsg;
        private String isSendMsgText;
        private String isSignIn;
        private String meetingContent;
        private String meetingPrice;
        /**
         * Each ID field has a name field beside it (room, type, recorder, sponsor). Neither half
         * is derived from the other, so a mismatch between them is kept as is.
         */
        private String meetingRoomID;
        private String meetingRoomName;
        private String meetingState;
        private String meetingTypeID;
        private String meetingTypeName;
        private String picturePath;
        private String recordEmplID;
        private String recordEmplName;
        /**
         * shareNames and shareString are two separate strings, and this class does not split or
         * join either one.
         */
        private String shareNames;
        private String shareString;
        private String sponsorEmplID;
        private String sponsorEmplName;
        private String startTime;
        /**
         * feedbackCount, summaryCount and summaryReceiversCount are counts held as text, so "0"
         * and "" differ: "" means the field was never set.
         */
        private String summaryCount;
        private String summaryID;
        private String summaryReceiversCount;
        private String title;
        private String userID;

        public String getAdNoticeTimeLen() {
            return adNoticeTimeLen == null ? "" : adNoticeTimeLen;
        }

        public String getAddrType() {
            return addrType == null ? "" : addrType;
        }

        public String getAddrTypeText() {
            return addrTypeText == null ? "" : addrTypeText;
        }

        public String getAttachId() {
            return attachId == null ? "" : attachId;
        }

        public String getCompanyID() {
            return companyID == null ? "" : companyID;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getFeedbackCount() {
            return feedbackCount == null ? "" : feedbackCount;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getIsSendMsg() {
            return isSendMsg == null ? "" : isSendMsg;
        }

        public String getIsSendMsgText() {
            return isSendMsgText == null ? "" : isSendMsgText;
        }

        public String getIsSignIn() {
            return isSignIn == null ? "" : isSignIn;
        }

        public String getMeetingContent() {
            return meetingContent == null ? "" : meetingContent;
        }

        public String getMeetingPrice() {
            return meetingPrice == null ? "" : meetingPrice;
        }

        public String getMeetingRoomID() {
            return meetingRoomID == null ? "" : meetingRoomID;
        }

        public String getMeetingRoomName() {
            return meetingRoomName == null ? "" : meetingRoomName;
        }

        public String getMeetingState() {
            return meetingState == null ? "" : meetingState;
        }

        public String getMeetingTypeID() {
            return meetingTypeID == null ? "" : meetingTypeID;
        }

        public String getMeetingTypeName() {
            return meetingTypeName == null ? "" : meetingTypeName;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getRecordEmplID() {
            return recordEmplID == null ? "" : recordEmplID;
        }

        public String getRecordEmplName() {
            return recordEmplName == null ? "" : recordEmplName;
        }

        public String getShareNames() {
            return shareNames == null ? "" : shareNames;
        }

        public String getShareString() {
            return shareString == null ? "" : shareString;
        }

        public String getSponsorEmplID() {
            return sponsorEmplID == null ? "" : sponsorEmplID;
        }

        public String getSponsorEmplName() {
            return sponsorEmplName == null ? "" : sponsorEmplName;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public String getSummaryCount() {
            return summaryCount == null ? "" : summaryCount;
        }

        public String getSummaryID() {
            return summaryID == null ? "" : summaryID;
        }

        public String getSummaryReceiversCount() {
            return summaryReceiversCount == null ? "" : summaryReceiversCount;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUserID() {
            return userID == null ? "" : userID;
        }
    }
}
