/*
 * Holds a list of notices, each with an ID, title, audit flag and its display text, news and
 * notice state texts, author name and creation time. Every DataBean getter maps a null field to an
 * empty string, but the outer list getter does not. No setters exist, so values arrive only from
 * outside these methods.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of notices waiting for audit.
 */
public class NoticeAuditListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String noticeID;
        private String noticeTitle;
        /**
         * isAudit and isAuditText are separate strings, and nothing here derives one from the
         * other.
         */
        private String isAudit;
        private String isAuditText;
        private String newsStateText;
        private String noticeStateText;
        private String employeeName;
        private String createTime;

        public String getNoticeID() {
            return noticeID == null ? "" : noticeID;
        }

        public String getNoticeTitle() {
            return noticeTitle == null ? "" : noticeTitle;
        }

        public String getIsAudit() {
            return isAudit == null ? "" : isAudit;
        }

        public String getIsAuditText() {
            return isAuditText == null ? "" : isAuditText;
        }

        public String getNewsStateText() {
            return newsStateText == null ? "" : newsStateText;
        }

        public String getNoticeStateText() {
            return noticeStateText == null ? "" : noticeStateText;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
