/*
 * Holds a paged reply whose result is a set of mailbox counters, not a list of mails, together
 * with curPage, totalNum and an untyped detail. getData/setData read and write the result field,
 * so the property name differs from the field name. DataBean keeps six folder counters as Strings.
 */
package com.dalvoto.manage.ui.activity.mail.bean;

public class MailListPageBean {
    private int curPage;
    /**
     * Declared as Object, so it holds whatever value the parser produced; no accessor here
     * interprets it.
     */
    private Object detail;
    private DataBean result;
    private int totalNum;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * The accessor name is data but the backing field is result, so JSON mapped by field uses the
     * key "result".
     */
    public DataBean getData() {
        return result;
    }

    public void setData(DataBean data) {
        this.result = data;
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
     * Every counter is a String and nothing here parses it; callers that need numbers must convert
     * them and handle null or non-numeric text.
     */
    public static class DataBean {
        private String deleteUnRead;
        private String draftUnRead;
        private String inBoxCount;
        private String inBoxUnRead;
        private String outBoxUnRead;
        private String starUnRead;

        public String getDeleteUnRead() {
            return deleteUnRead;
        }

        public void setDeleteUnRead(String deleteUnRead) {
            this.deleteUnRead = deleteUnRead;
        }

        public String getDraftUnRead() {
            return draftUnRead;
        }

        public void setDraftUnRead(String draftUnRead) {
            this.draftUnRead = draftUnRead;
        }

        public String getInBoxCount() {
            return inBoxCount;
        }

        public void setInBoxCount(String inBoxCount) {
            this.inBoxCount = inBoxCount;
        }

        public String getInBoxUnRead() {
            return inBoxUnRead;
        }

        public void setInBoxUnRead(String inBoxUnRead) {
            this.inBoxUnRead = inBoxUnRead;
        }

        public String getOutBoxUnRead() {
            return outBoxUnRead;
        }

        public void setOutBoxUnRead(String outBoxUnRead) {
            this.outBoxUnRead = outBoxUnRead;
        }

        public String getStarUnRead() {
            return starUnRead;
        }

        public void setStarUnRead(String starUnRead) {
            this.starUnRead = starUnRead;
        }
    }
}
