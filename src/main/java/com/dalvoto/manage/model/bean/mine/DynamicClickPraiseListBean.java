/*
 * Models one page of the people who liked a post. curPage and totalNum describe the paging, data
 * holds one DataBean per person, and detail is kept as an untyped Object. Only the nested getters
 * replace null with empty text; the top-level data list and detail come back as stored.
 */
package com.dalvoto.manage.model.bean.mine;

import java.util.List;

/**
 * 动态:点赞+评论人数
 */

public class DynamicClickPraiseListBean {
    private int curPage;

    private Object detail;

    /**
     * An int, so an absent count reads as 0, the same as an empty result.
     */
    private int totalNum;

    /**
     * Null when the response omits it; check before iterating.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * One liker's row. Every getter returns an empty string for a null field, so callers can
     * display or compare without null checks, but an empty value cannot be told apart from a
     * missing one.
     */
    public static class DataBean {
        /**
         * picturePath :
         * emplID :
         * employeeName :
         * companyID :
         * companyName :
         * departID :
         * likeTime : 2017-09-20 13:42:37
         */

        private String picturePath;

        private String emplID;

        private String employeeName;

        private String companyID;

        private String companyName;

        private String departID;

        /**
         * The like time stays as text in the sample's year-month-day hour:minute:second layout and
         * is never parsed here.
         */
        private String likeTime;

        /**
         * Not listed in the sample above, yet filled and read the same way as the other strings.
         */
        private String departName;

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getEmplID() {
            return emplID == null ? "" : emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getCompanyID() {
            return companyID == null ? "" : companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDepartID() {
            return departID == null ? "" : departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getLikeTime() {
            return likeTime == null ? "" : likeTime;
        }

        public void setLikeTime(String likeTime) {
            this.likeTime = likeTime;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
