/*
 * Wraps a single IndividualCenterBearInfo object rather than a list, next to the curPage and
 * totalNum strings; the nested type carries picturePath, anonymousName and integralValue. Every
 * field starts as null and the setters store whatever they are given without checks.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

/**
 * 个人中心 头像的bean
 */

public class IndividualCenterBear {

    private String curPage;
    private IndividualCenterBearInfo data;
    private String totalNum;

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

    public IndividualCenterBearInfo getData() {
        return data;
    }

    public void setData(IndividualCenterBearInfo data) {
        this.data = data;
    }

    public static class IndividualCenterBearInfo {
        private String picturePath;
        private String anonymousName;
        /**
         * Kept as text like the other fields, so any arithmetic on it needs a parse first, and a
         * null or non-numeric string is left for the caller to handle.
         */
        private String integralValue;

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getAnonymousName() {
            return anonymousName;
        }

        public void setAnonymousName(String anonymousName) {
            this.anonymousName = anonymousName;
        }

        public String getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(String integralValue) {
            this.integralValue = integralValue;
        }

    }
}
