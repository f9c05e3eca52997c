/*
 * Wraps summary records in a list. getList can return null, so check it and its size before
 * indexing. Each ListBean getter returns "" in place of null, and since there are no setters,
 * fields change only by reflective assignment.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.util.List;

/**
 * 会议纪要详情
 */
public class MeetingSummaryDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String attachId;
        private String content;
        private String createName;
        private String createTime;
        /**
         * Only the text form is held here; unlike MeetingDetailBean.ListBean, there is no
         * isSendMsg code field beside it.
         */
        private String isSendMsgText;
        private String shareNames;
        private String title;

        public String getAttachId() {
            return null == attachId ? "" : attachId;
        }

        public String getContent() {
            return null == content ? "" : content;
        }

        public String getCreateName() {
            return null == createName ? "" : createName;
        }

        public String getCreateTime() {
            return null == createTime ? "" : createTime;
        }

        public String getIsSendMsgText() {
            return null == isSendMsgText ? "" : isSendMsgText;
        }

        public String getShareNames() {
            return null == shareNames ? "" : shareNames;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }
    }
}
