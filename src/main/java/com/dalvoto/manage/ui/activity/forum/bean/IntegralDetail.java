/*
 * Holds a page of integral-detail rows: curPage and totalNum as strings and a list of
 * IntegralDetailBean items, each with descriptionTypeText, getIntegralTime and descriptionValue.
 * The classes only store and return these values; no accessor validates or converts anything.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 积分明细bean
 */

public class IntegralDetail {

    private String curPage;
    private String totalNum;
    private List<IntegralDetailBean> data;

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

    public List<IntegralDetailBean> getData() {
        return data;
    }

    public void setData(List<IntegralDetailBean> data) {
        this.data = data;
    }

    public static class IntegralDetailBean {

        private String descriptionTypeText;
        /**
         * Because this field name itself begins with get, its bean-style accessors come out as
         * getGetIntegralTime and setGetIntegralTime; renaming the field means renaming that pair
         * too so they stay matched.
         */
        private String getIntegralTime;
        private String descriptionValue;

        public String getGetIntegralTime() {
            return getIntegralTime;
        }

        public void setGetIntegralTime(String getIntegralTime) {
            this.getIntegralTime = getIntegralTime;
        }

        public String getDescriptionValue() {
            return descriptionValue;
        }

        public void setDescriptionValue(String descriptionValue) {
            this.descriptionValue = descriptionValue;
        }

        public String getDescriptionTypeText() {
            return descriptionTypeText;
        }

        public void setDescriptionTypeText(String descriptionTypeText) {
            this.descriptionTypeText = descriptionTypeText;
        }
    }
}
