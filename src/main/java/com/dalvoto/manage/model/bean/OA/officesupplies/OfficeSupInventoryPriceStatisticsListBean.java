/*
 * Holds price statistics: paging ints plus two lists, message with per-month rows and data with
 * per-item rows. Both nested row classes return "" instead of null from every getter. Their sums
 * are stored as Strings and need parsing before any arithmetic. Neither the outer class nor the
 * rows implement Serializable.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 耗材盘点 -- 价格统计
 */
public class OfficeSupInventoryPriceStatisticsListBean {

    private int curPage;
    private int totalNum;
    /**
     * A list here, whereas OfficeSupBorrowDetailBean.message is a single object, so code shared
     * between the two beans cannot treat message the same way.
     */
    private List<MessageBean> message;
    /**
     * Stored by reference; getData returns null until setData is called.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * Totals for one month: a month label with a summed quantity and a summed price, each "" when
     * absent.
     */
    public static class MessageBean {

        /**
         * A String, so adding two months' values means parsing first; "" + "" would concatenate to
         * "" rather than sum.
         */
        private String sumNumber;
        private String month;
        private String sumTotalPrice;

        public String getMonth() {
            return null == month ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSumNumber() {
            return null == sumNumber ? "" : sumNumber;
        }

        public void setSumNumber(String sumNumber) {
            this.sumNumber = sumNumber;
        }

        public String getSumTotalPrice() {
            return null == sumTotalPrice ? "" : sumTotalPrice;
        }

        public void setSumTotalPrice(String sumTotalPrice) {
            this.sumTotalPrice = sumTotalPrice;
        }
    }

    /**
     * Totals for one item, identified by ID and name, with putInCount alongside its summed
     * quantity and price.
     */
    public static class DataBean {

        private String sumNumber;
        private String name;
        private String ID;
        private String putInCount;
        private String sumTotalPrice;

        public String getName() {
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSumNumber() {
            return null == sumNumber ? "" : sumNumber;
        }

        public void setSumNumber(String sumNumber) {
            this.sumNumber = sumNumber;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPutInCount() {
            return null == putInCount ? "" : putInCount;
        }

        public void setPutInCount(String putInCount) {
            this.putInCount = putInCount;
        }

        public String getSumTotalPrice() {
            // Same null-to-empty rule: an unset sumTotalPrice reads as "", which new
            // java.math.BigDecimal rejects with NumberFormatException.
            return null == sumTotalPrice ? "" : sumTotalPrice;
        }

        public void setSumTotalPrice(String sumTotalPrice) {
            this.sumTotalPrice = sumTotalPrice;
        }
    }
}
