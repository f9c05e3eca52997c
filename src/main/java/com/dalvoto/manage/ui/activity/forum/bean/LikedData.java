/*
 * Maps a like list of the personal center. Each LikedDataBean is one liked item with its id, type
 * fields, title, like time, anonymous name and picture path, all strings read through getters.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 个人中心点赞列表（我赞过的 / 收到的赞）
 */
public class LikedData {
    /**
     * Has no initializer or setter, so it is null unless the reply fills it.
     */
    private List<LikedDataBean> data;

    public List<LikedDataBean> getData() {
        return data;
    }

    public static class LikedDataBean {
        private String id;
        private String type;
        /**
         * type and likeType are separate strings; compare each with equals, not ==.
         */
        private String likeType;
        private String title;
        private String likeTime;
        private String anonymousName;
        private String picturePath;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLikeType() {
            return likeType;
        }

        public String getTitle() {
            return title;
        }

        public String getLikeTime() {
            return likeTime;
        }

        public String getAnonymousName() {
            return anonymousName;
        }

        public String getPicturePath() {
            return picturePath;
        }
    }
}
