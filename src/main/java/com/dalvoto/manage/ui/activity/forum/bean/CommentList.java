/*
 * Models one page of comments on a forum article as a three-level tree. The outer object holds the
 * page values and a list of CommentListBean comments, and each comment holds its own list of
 * CommentListBeanInfo replies. The only link between the levels is the nested lists, and the
 * reply's commentID field is plain text that is never checked against its comment. All members are
 * plain accessors with no validation, so absent values read as null and lists are shared by
 * reference. Flags and counts arrive as strings that callers must interpret.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * APP论坛文章评论列表实体bean
 */
public class CommentList {
    /**
     * Page values are text, so converting them to numbers, and coping with null or non-numeric
     * input, is left to whoever reads them.
     */
    private String curPage;
    private String totalNum;
    /**
     * The top-level comments for the page. This is null if never set, and it is returned as the
     * same list instance rather than a copy.
     */
    private List<CommentListBean> data;

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<CommentListBean> getData() {
        return data;
    }

    public void setData(List<CommentListBean> data) {
        this.data = data;
    }

    /**
     * A single top-level comment, carrying the commenter's display data, its content fields and
     * the replies attached beneath it.
     */
    public static class CommentListBean {

        private String picturePath;//头像
        /**
         * Each entry is a medal image path as a string. The list may be null or empty, and it
         * keeps the order it was given in because it is stored as passed.
         */
        private List<String> medalPathUrlList;//勋章

        public List<String> getMedalPathUrlList() {
            return medalPathUrlList;
        }

        public void setMedalPathUrlList(List<String> medalPathUrlList) {
            this.medalPathUrlList = medalPathUrlList;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
        private String commentEmplID;//评论者工号
        private String isLike;//当前登录人是否点赞

        public String getCommentEmplID() {
            return commentEmplID;
        }

        public void setCommentEmplID(String commentEmplID) {
            this.commentEmplID = commentEmplID;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        private String anonymousName;
        /**
         * Flags such as isLoginUser, isBuildingOwner and isLike are strings, not booleans, so a
         * comparison must use the exact text the producer sends and must treat null as a separate
         * case.
         */
        private String isLoginUser;
        /**
         * Counts are kept as text, so any arithmetic on likeCount needs parsing first, and a null
         * or empty value makes Integer.parseInt throw NumberFormatException.
         */
        private String likeCount;
        private String isBuildingOwner;
        private String commentTime;
        private String commentInfo;
        /**
         * A comment can carry text in commentInfo, a video in videoPath and a picture in
         * commentPicturePath, and nothing here requires any of them to be present.
         */
        private String videoPath;
        private String commentPicturePath;
        private String id;
        /**
         * The replies nested under this comment. Each element is a CommentListBeanInfo, and the
         * list is stored and returned by reference.
         */
        private List<CommentListBeanInfo> commentReplyList;

        public String getAnonymousName() {
            return anonymousName;
        }

        public void setAnonymousName(String anonymousName) {
            this.anonymousName = anonymousName;
        }

        public String getIsLoginUser() {
            return isLoginUser;
        }

        public void setIsLoginUser(String isLoginUser) {
            this.isLoginUser = isLoginUser;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getIsBuildingOwner() {
            return isBuildingOwner;
        }

        public void setIsBuildingOwner(String isBuildingOwner) {
            this.isBuildingOwner = isBuildingOwner;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(String commentInfo) {
            this.commentInfo = commentInfo;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getCommentPicturePath() {
            return commentPicturePath;
        }

        public void setCommentPicturePath(String commentPicturePath) {
            this.commentPicturePath = commentPicturePath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<CommentListBeanInfo> getCommentReplyList() {
            return commentReplyList;
        }

        public void setCommentReplyList(List<CommentListBeanInfo> commentReplyList) {
            this.commentReplyList = commentReplyList;
        }

        /**
         * A reply to a comment. It is a static nested class, so an instance can be created without
         * an enclosing CommentListBean. It repeats the comment's display and flag fields and adds
         * its own identifier fields.
         */
        public static class CommentListBeanInfo {
            private String picturePath;//头像
            private List<String> medalPathUrlList;//勋章

            public List<String> getMedalPathUrlList() {
                return medalPathUrlList;
            }

            public void setMedalPathUrlList(List<String> medalPathUrlList) {
                this.medalPathUrlList = medalPathUrlList;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }
            private String breplyEmplID;//被回复者工号
            private String isLike;//当前登录人是否点赞

            public String getBreplyEmplID() {
                return breplyEmplID;
            }

            public void setBreplyEmplID(String breplyEmplID) {
                this.breplyEmplID = breplyEmplID;
            }

            public String getIsLike() {
                return isLike;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            private String anonymousName;
            private String commentReplyPicturePath;
            private String isLoginUser;
            private String likeCount;
            private String isBuildingOwner;
            /**
             * replyEmplID and breplyEmplID are separate fields, so one reply records two different
             * people. Keep them distinct when filling a reply, because swapping them swaps the two
             * people.
             */
            private String replyEmplID;
            private String replyTime;
            private String videoPath;
            private String replyInfo;
            /**
             * commentID and id are separate text fields. Nothing here checks that commentID
             * matches the id of the comment whose reply list holds this object.
             */
            private String commentID;
            private String id;

            public String getAnonymousName() {
                return anonymousName;
            }

            public void setAnonymousName(String anonymousName) {
                this.anonymousName = anonymousName;
            }

            public String getCommentReplyPicturePath() {
                return commentReplyPicturePath;
            }

            public void setCommentReplyPicturePath(String commentReplyPicturePath) {
                this.commentReplyPicturePath = commentReplyPicturePath;
            }

            public String getIsLoginUser() {
                return isLoginUser;
            }

            public void setIsLoginUser(String isLoginUser) {
                this.isLoginUser = isLoginUser;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public String getIsBuildingOwner() {
                return isBuildingOwner;
            }

            public void setIsBuildingOwner(String isBuildingOwner) {
                this.isBuildingOwner = isBuildingOwner;
            }

            public String getReplyEmplID() {
                return replyEmplID;
            }

            public void setReplyEmplID(String replyEmplID) {
                this.replyEmplID = replyEmplID;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getReplyInfo() {
                return replyInfo;
            }

            public void setReplyInfo(String replyInfo) {
                this.replyInfo = replyInfo;
            }

            public String getCommentID() {
                return commentID;
            }

            public void setCommentID(String commentID) {
                this.commentID = commentID;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
