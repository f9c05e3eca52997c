/*
 * Maps a comment list of the personal center. Each ReviewDataBean holds the comment's ids, type
 * fields, text, time, and the anonymous name and picture of the other party, all as strings read
 * through getters.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 个人中心评论列表（收到的评论 / 我发的评论）
 */
public class ReviewData {
    /**
     * Has no initializer or setter, so it is null unless the reply fills it.
     */
    private List<ReviewDataBean> data;

    public List<ReviewDataBean> getData() {
        return data;
    }

    public static class ReviewDataBean {
        private String id;
        private String type;
        /**
         * comId is kept apart from id; the two ids must not be swapped when opening a comment.
         */
        private String comId;
        private String commentInfo;
        private String commentTime;
        private String commentsType;
        private String anonymousName;
        private String picturePath;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getComId() {
            return comId;
        }

        public String getCommentInfo() {
            return commentInfo;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentsType() {
            return commentsType;
        }

        public String getAnonymousName() {
            return anonymousName;
        }

        public String getPicturePath() {
            return picturePath;
        }
    }
}
