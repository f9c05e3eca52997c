/*
 * Wraps a list of ListBean rows. getList may return null, while each row getter replaces null with
 * "".
 */
package com.dalvoto.manage.model.bean.hr.empl.coreperson;

import java.io.Serializable;
import java.util.List;

public class BigDataCoreValueDetailBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested row type of seven strings with no setters, so its fields are filled only from
     * outside.
     */
    public static class ListBean implements Serializable {
        private String ID;
        private String employeeName;
        private String departName;
        /**
         * totalCoreValue is a string, not a number, and totalCoreText is stored beside it rather
         * than derived from it, so the two can differ. Sorting rows by getTotalCoreValue compares
         * text, so "9" sorts after "10".
         */
        private String totalCoreValue;
        private String totalCoreText;
        private String mobilePhone;
        private String picturePath;

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getTotalCoreValue() {
            return totalCoreValue == null ? "" : totalCoreValue;
        }

        public String getTotalCoreText() {
            return totalCoreText == null ? "" : totalCoreText;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }
    }
}
