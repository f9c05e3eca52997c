/*
 * Holds one page of search-history records: curPage and totalNum as strings plus a list of
 * HistoricalRecordBean entries, each with an id, a queryUserId and a likeContent text. Every value
 * is a String and no accessor checks or converts anything, so a caller wanting numbers must parse
 * curPage or totalNum and cope with null.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 个人历史搜索记录bean
 */

public class HistoricalRecord {

    private String curPage;
    private String totalNum;
    /**
     * setData stores the caller's list reference itself and getData returns that same list, so
     * changes made through either are seen by both; it is null until set.
     */
    private List<HistoricalRecordBean> data;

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

    public List<HistoricalRecordBean> getData() {
        return data;
    }

    public void setData(List<HistoricalRecordBean> data) {
        this.data = data;
    }

    public static class HistoricalRecordBean {

        private String id;
        private String queryUserId;
        private String likeContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQueryUserId() {
            return queryUserId;
        }

        public void setQueryUserId(String queryUserId) {
            this.queryUserId = queryUserId;
        }

        public String getLikeContent() {
            return likeContent;
        }

        public void setLikeContent(String likeContent) {
            this.likeContent = likeContent;
        }
    }
}
