/*
 * Holds the detail view of one medal. The outer object wraps page values and a
 * DetailsOfTheMedalBean, which pairs a single medalDetail describing the medal with a
 * receiveMedalDetail list of the records of it being received. Both are reached through getData(),
 * and either may be null. All members are plain accessors over String and list fields, with no
 * checks and no copies.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 我的勋章详情
 */
public class DetailsOfTheMedal {
    private String curPage;
    private String totalNum;
    /**
     * data is a single object, not a list, and the repeated records live inside it in
     * receiveMedalDetail.
     */
    private DetailsOfTheMedalBean data;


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

    public DetailsOfTheMedalBean getData() {
        return data;
    }

    public void setData(DetailsOfTheMedalBean data) {
        this.data = data;
    }

    public static class DetailsOfTheMedalBean {

        private DetailsOfTheMedalBeanInfo medalDetail;//单个勋章信息
        private List<DetailsOfTheMedalBeanList> receiveMedalDetail;//获得勋章信息列表

        public DetailsOfTheMedalBeanInfo getMedalDetail() {
            return medalDetail;
        }

        public void setMedalDetail(DetailsOfTheMedalBeanInfo medalDetail) {
            this.medalDetail = medalDetail;
        }

        public List<DetailsOfTheMedalBeanList> getReceiveMedalDetail() {
            return receiveMedalDetail;
        }

        public void setReceiveMedalDetail(List<DetailsOfTheMedalBeanList> receiveMedalDetail) {
            this.receiveMedalDetail = receiveMedalDetail;
        }

        /**
         * Describes the medal itself. medalCount is text, so showing or comparing it as a number
         * needs parsing, for example Integer.parseInt("12") giving 12, after handling null or
         * non-numeric values.
         */
        public static class DetailsOfTheMedalBeanInfo {

            private String picturePath;
            private String medalName;
            private String medalDesc;
            private String medalCount;//获得该勋章人数
            /**
             * This termOfValidity belongs to the medal record and is stored separately from the
             * termOfValidity on each received entry, and nothing keeps the two in step.
             */
            private String termOfValidity;//勋章有效期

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

            public String getMedalDesc() {
                return medalDesc;
            }

            public void setMedalDesc(String medalDesc) {
                this.medalDesc = medalDesc;
            }

            public String getTermOfValidity() {
                return termOfValidity;
            }

            public void setTermOfValidity(String termOfValidity) {
                this.termOfValidity = termOfValidity;
            }

            public String getMedalCount() {
                return medalCount;
            }

            public void setMedalCount(String medalCount) {
                this.medalCount = medalCount;
            }
        }

        /**
         * One record of the medal being received. Each element of receiveMedalDetail is one such
         * record with its own avatar path, reason, time and validity, all as unparsed text.
         */
        public static class DetailsOfTheMedalBeanList {
            private String anonymousName;//获得该勋章人匿名名称
            private String sendReason;//奖励理由
            /**
             * sendTime is a string in whatever format it arrived. Sorting entries by time needs it
             * parsed, since text order matches time order only when every value uses the same
             * fixed-width format.
             */
            private String sendTime;//赠送时间
            private String picturePath;//头像
            private String termOfValidity;//勋章有效期

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getSendReason() {
                return sendReason;
            }

            public void setSendReason(String sendReason) {
                this.sendReason = sendReason;
            }

            public String getAnonymousName() {
                return anonymousName;
            }

            public void setAnonymousName(String anonymousName) {
                this.anonymousName = anonymousName;
            }

            public String getTermOfValidity() {
                return termOfValidity;
            }

            public void setTermOfValidity(String termOfValidity) {
                this.termOfValidity = termOfValidity;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }
        }
    }
}
