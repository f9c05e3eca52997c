/*
 * Wraps a page number, a total count and one page of ListBean rows, all as plain fields behind
 * getters and setters with no checks or derived values. Most row values are Strings.
 * superviseExplain, superviseEmplID and superviseEmplName are typed Object, so each returns
 * whatever was set, unchanged, and a reader must test its runtime type before treating it as text.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class OfficeDocSuperviseListBean {

    /**
     * Starts at 0 and is never compared with totalNum or with the number of rows held in list.
     */
    private int curPage;
    private int totalNum;
    /**
     * Null until setList is called; the setter stores the given reference as is, so the caller and
     * this object share one list.
     */
    private List<ListBean> list;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String companyName;
        private String receiveDepartID;
        /**
         * signState and signStateText are independent fields; setting one never updates the other,
         * so they agree only if both were set together.
         */
        private String signState;
        private String signStateText;
        /**
         * Typed Object, so it holds any value that was set. Calling toString on it while it is
         * null throws NullPointerException, so use String.valueOf or check for null first.
         */
        private Object superviseExplain;
        private String id;
        private Object superviseEmplID;
        private String departName;
        /**
         * Separate from id; the row stores both, and nothing here ties one value to the other.
         */
        private String sendDocID;
        private Object superviseEmplName;
        private String signEmplID;
        private String signTime;
        private String signEmplName;
        private String isSupervise;
        private String title;
        private String text;

        public Object getSuperviseEmplName() {
            return superviseEmplName;
        }

        public void setSuperviseEmplName(Object superviseEmplName) {
            this.superviseEmplName = superviseEmplName;
        }

        /**
         * Returns the field as is, including null, so callers need their own null check before
         * comparing the value.
         */
        public String getIsSupervise() {
            return isSupervise;
        }

        public void setIsSupervise(String isSupervise) {
            this.isSupervise = isSupervise;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public Object getSuperviseExplain() {
            return superviseExplain;
        }

        public void setSuperviseExplain(Object superviseExplain) {
            this.superviseExplain = superviseExplain;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSignStateText() {
            return signStateText;
        }

        public void setSignStateText(String signStateText) {
            this.signStateText = signStateText;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }

        public String getSignEmplName() {
            return signEmplName;
        }

        public void setSignEmplName(String signEmplName) {
            this.signEmplName = signEmplName;
        }

        public String getSendDocID() {
            return sendDocID;
        }

        public void setSendDocID(String sendDocID) {
            this.sendDocID = sendDocID;
        }

        public String getSignEmplID() {
            return signEmplID;
        }

        public void setSignEmplID(String signEmplID) {
            this.signEmplID = signEmplID;
        }

        public Object getSuperviseEmplID() {
            return superviseEmplID;
        }

        public void setSuperviseEmplID(Object superviseEmplID) {
            this.superviseEmplID = superviseEmplID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getReceiveDepartID() {
            return receiveDepartID;
        }

        public void setReceiveDepartID(String receiveDepartID) {
            this.receiveDepartID = receiveDepartID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
