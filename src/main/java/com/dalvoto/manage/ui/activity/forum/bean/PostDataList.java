/*
 * Maps the user's own post list in the personal center. Each PostDataListBean carries the post's
 * id, title, section, time, its view, comment and collect counts, and two state strings, all of
 * them read-only strings.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 个人中心我的帖子列表
 */
public class PostDataList {
    /**
     * Has no initializer or setter, so it is null unless the reply fills it.
     */
    private List<PostDataListBean> data;

    public List<PostDataListBean> getData() {
        return data;
    }

    public static class PostDataListBean {
        private String messageId;
        private String title;
        private String sectionName;
        private String createTime;
        private String viewNumber;
        /**
         * These counts are strings; parse them before summing or comparing them as numbers.
         */
        private String commentsCount;
        private String collectCount;
        /**
         * msgState and auditState are separate strings; compare them with equals, never with ==.
         */
        private String msgState;
        private String auditState;

        public String getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public String getMsgState() {
            return msgState;
        }

        public String getAuditState() {
            return auditState;
        }
    }
}
