/*
 * Holds one page of a user's collected items: curPage and totalNum are page values kept as text,
 * and data holds the rows, each one a CollectDataBean. Every member is a plain getter or setter
 * with no checks, so a field that was never set reads as null. Any numeric value, such as a page
 * number or a count, must be parsed by the caller, who also has to handle text that is not a
 * number. The data list is stored and returned by reference, so a caller that changes the returned
 * list changes the list this object holds.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 我的收藏列表页实体bean
 */
public class CollectData {
    /**
     * Page number and total are kept as text, and nothing here ties totalNum to the size of data.
     */
    private String curPage;
    private String totalNum;
    private List<CollectDataBean> data;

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

    public List<CollectDataBean> getData() {
        return data;
    }

    public void setData(List<CollectDataBean> data) {
        this.data = data;
    }

    /**
     * One collected row. Its fields are declared between their accessors, and that declaration
     * order has no effect on behaviour.
     */
    public static class CollectDataBean {
        private String picturePath;//头像

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
        private String publishEmplID;//发表者工号

        public String getPublishEmplID() {
            return publishEmplID;
        }

        public void setPublishEmplID(String publishEmplID) {
            this.publishEmplID = publishEmplID;
        }
        private String collectTime;//收藏时间

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }
        private String commentsCount;//评论数

        public String getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }
        /**
         * These seven fields have no notes of their own. Their values, including counts such as
         * viewNumber and collectCount, are stored exactly as given.
         */
        private String anonymousName;
        private String collectCount;
        private String id;
        private String viewNumber;
        private String title;
        private String type;
        private String publishSet;

        public String getAnonymousName() {
            return anonymousName;
        }

        public void setAnonymousName(String anonymousName) {
            this.anonymousName = anonymousName;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(String viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPublishSet() {
            return publishSet;
        }

        public void setPublishSet(String publishSet) {
            this.publishSet = publishSet;
        }
    }
}
