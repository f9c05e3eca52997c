/*
 * Holds a per-employee total table: data has one DataBean row with userID, names and totalPrice,
 * and message has one overall sumTotalPrice. Both parts are set separately through setters, and
 * nothing here checks that sumTotalPrice matches the rows' totals. All fields are nullable
 * Strings.
 */
package com.dalvoto.manage.model.bean.OA.loan;

import java.util.List;

/**
 * 差旅已付统计: paid travel claims summed per employee, and the sum of all (message).
 */
public class TripPaidStatisticsListBean {
    private List<DataBean> data;
    private MessageBean message;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Has userID where the detail DataBean has ID, serialNum and applyTime, so code going from
     * this row to the detail has only userID and the names to pass on.
     */
    public static class DataBean {
        private String userID;
        private String departName;
        private String employeeName;
        private String totalPrice;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    public static class MessageBean {
        private String sumTotalPrice;

        public String getSumTotalPrice() {
            return sumTotalPrice;
        }

        public void setSumTotalPrice(String sumTotalPrice) {
            this.sumTotalPrice = sumTotalPrice;
        }
    }
}
