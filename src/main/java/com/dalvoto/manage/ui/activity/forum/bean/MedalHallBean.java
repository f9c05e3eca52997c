/*
 * Holds one page of medal-hall entries: curPage, totalNum and a list of MedalHallBeanInfo, each
 * carrying only medalName, picturePath and id, a smaller set than MedalDataBeanInfo in MedalData.
 * All values are Strings stored and returned unchanged.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 勋章大厅bean
 */

public class MedalHallBean {

    private String curPage;
    private String totalNum;
    /**
     * The list passed to setData is kept by reference and returned by getData without copying; it
     * is null until set.
     */
    private List<MedalHallBeanInfo> data;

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

    public List<MedalHallBeanInfo> getData() {
        return data;
    }

    public void setData(List<MedalHallBeanInfo> data) {
        this.data = data;
    }

    public static class MedalHallBeanInfo {

        private String medalName;
        private String picturePath;
        private String id;

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
