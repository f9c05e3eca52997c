/*
 * Holds one StatisticalDataBeanInfo object alongside curPage and totalNum strings; the nested
 * type's five String fields carry mymedalCount, commentsCount, messageCount, cillectCount and
 * getCompliments. Since data is a single object that starts null, a caller must check getData()
 * before reading any count.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

/**
 * 统计数据的bean
 */

public class StatisticalDataBean {

    private String curPage;
    private StatisticalDataBeanInfo data;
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

    public StatisticalDataBeanInfo getData() {
        return data;
    }

    public void setData(StatisticalDataBeanInfo data) {
        this.data = data;
    }

    public static class StatisticalDataBeanInfo {

        private String mymedalCount;
        private String commentsCount;
        private String messageCount;
        /**
         * Numbers here are text, so summing messageCount and commentsCount with + yields "52" for
         * "5" and "2"; parse each first, and treat null as unset.
         */
        private String cillectCount;

        /**
         * With a field name that starts with get, its accessors become getGetCompliments and
         * setGetCompliments.
         */
        private String getCompliments;

        public String getGetCompliments() {
            return getCompliments;
        }

        public void setGetCompliments(String getCompliments) {
            this.getCompliments = getCompliments;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public String getMymedalCount() {
            return mymedalCount;
        }

        public void setMymedalCount(String mymedalCount) {
            this.mymedalCount = mymedalCount;
        }

        public String getCillectCount() {
            return cillectCount;
        }

        public void setCillectCount(String cillectCount) {
            this.cillectCount = cillectCount;
        }
    }
}
