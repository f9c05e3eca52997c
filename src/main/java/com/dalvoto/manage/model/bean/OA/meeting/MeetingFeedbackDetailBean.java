/*
 * Read-only holder for feedback entries with no setters. Each getter replaces null with an empty
 * string, so values can go straight to text display without null checks.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.util.List;

/**
 * 会议反馈详情
 */
public class MeetingFeedbackDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String attachId;
        private String content;
        private String meetingTitle;
        private String title;

        public String getAttachId() {
            return null == attachId ? "" : attachId;
        }

        public String getContent() {
            return null == content ? "" : content;
        }

        public String getMeetingTitle() {
            return null == meetingTitle ? "" : meetingTitle;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }
    }
}
