/*
 * Maps the post list of a forum home page or search reply. Each HomePageListBean in data is one
 * post, with its id, type, title, author names, pictures, counts and creation time. Fields are
 * read through getters only, and every value is a string, the counts included.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 论坛首页/搜索结果的帖子列表（data 下的行）
 */
public class HomePageList {
    /**
     * Has no initializer or setter, so it stays null unless the reply fills it; check it before
     * iterating.
     */
    private List<HomePageListBean> data;

    public List<HomePageListBean> getData() {
        return data;
    }

    public static class HomePageListBean {
        private String dataId;
        private String type;
        private String title;
        private String publishSet;
        private String anonymousName;
        private String nickName;
        private String personalPath;
        private String picturePath;
        /**
         * The view and comment counts arrive as strings; parse them before doing any arithmetic.
         */
        private String viewNumber;
        private String commentsNumber;
        /**
         * The creation time is the raw server string; the forum lists can pass it to
         * TimeCalculator.friendly_time for display.
         */
        private String createTime;

        public String getDataId() {
            return dataId;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishSet() {
            return publishSet;
        }

        public String getAnonymousName() {
            return anonymousName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPersonalPath() {
            return personalPath;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public String getCommentsNumber() {
            return commentsNumber;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
