/*
 * Holds one page of results: a page number, an overall count and a list of rows, each row a flat
 * set of String values. Every setter stores its argument as given and every getter hands it back,
 * with no checks. Whoever fills the object must keep curPage, totalNum and the list size
 * consistent.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class ExecuteConditionListBean {
    /**
     * curPage and totalNum are primitive ints, so an instance whose setters were never called
     * reports 0 for both, and a reader cannot tell an unset value from a real zero.
     */
    private int curPage;
    private int totalNum;
    /**
     * Stays null until setList is called, so readers must handle null as well as an empty list.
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

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * show through getList, and the reverse.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every row field is a String that starts as null, including the ID, time and state values;
     * nothing here parses them or checks their format.
     */
    public static class ListBean {
        private String chargeEmplName;
        private String finishTime;
        private String id;
        private String receiveDocID;
        private String sendDocDate;
        private String dealWithContent;
        private String dealWithDepartID;
        /**
         * ID and name pairs such as chargeEmplID with chargeEmplName, and dealWithDepartID with
         * dealWithDepartName, are set independently, so nothing keeps a name matched to its ID.
         */
        private String chargeEmplID;
        private String dealWithDepartName;
        private String dealWithState;
        private String dealWithStateText;
        private String sendDocTitle;

        public String getChargeEmplName() {
            return chargeEmplName;
        }

        public void setChargeEmplName(String chargeEmplName) {
            this.chargeEmplName = chargeEmplName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getReceiveDocID() {
            return receiveDocID;
        }

        public void setReceiveDocID(String receiveDocID) {
            this.receiveDocID = receiveDocID;
        }

        public String getSendDocDate() {
            return sendDocDate;
        }

        public void setSendDocDate(String sendDocDate) {
            this.sendDocDate = sendDocDate;
        }

        public String getDealWithContent() {
            return dealWithContent;
        }

        public void setDealWithContent(String dealWithContent) {
            this.dealWithContent = dealWithContent;
        }

        public String getDealWithState() {
            return dealWithState;
        }

        public void setDealWithState(String dealWithState) {
            this.dealWithState = dealWithState;
        }

        public String getDealWithStateText() {
            return dealWithStateText;
        }

        public void setDealWithStateText(String dealWithStateText) {
            this.dealWithStateText = dealWithStateText;
        }

        public String getChargeEmplID() {
            return chargeEmplID;
        }

        public void setChargeEmplID(String chargeEmplID) {
            this.chargeEmplID = chargeEmplID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDealWithDepartName() {
            return dealWithDepartName;
        }

        public void setDealWithDepartName(String dealWithDepartName) {
            this.dealWithDepartName = dealWithDepartName;
        }

        public String getDealWithDepartID() {
            return dealWithDepartID;
        }

        public void setDealWithDepartID(String dealWithDepartID) {
            this.dealWithDepartID = dealWithDepartID;
        }

        public String getSendDocTitle() {
            return sendDocTitle;
        }

        public void setSendDocTitle(String sendDocTitle) {
            this.sendDocTitle = sendDocTitle;
        }
    }
}
