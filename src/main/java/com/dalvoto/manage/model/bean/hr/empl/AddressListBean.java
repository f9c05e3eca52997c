/*
 * Holds one page of the address book as a list of nested DataBean entries with a totalNum count;
 * each entry's getters return "" for null, while the list itself can be null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the company address book.
 */
public class AddressListBean implements Serializable {
    private List<DataBean> data;
    /**
     * The count of all entries, which can exceed the size of the list held on this page; it
     * defaults to 0.
     */
    private int totalNum;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * One contact entry: name, mobile phone, department, position and picture path, all read-only.
     */
    public static class DataBean implements Serializable {
        private String employeeName;
        private String mobilePhone;
        private String departName;
        private String positionName;
        private String picturePath;

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getPositionName() {
            return positionName == null ? "" : positionName;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }
    }
}
