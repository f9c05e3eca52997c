/*
 * Holds a list of report rows, each pairing a value and its text with a count and a total money
 * amount, all Strings that default to empty; the list itself may be null.
 */
package com.dalvoto.manage.model.bean.hr.empl.welfare;

import java.io.Serializable;
import java.util.List;

public class WelfareReportBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String value;
        private String count;
        private String totalMoney;
        private String text;

        public String getValue() {
            return value == null ? "" : value;
        }

        public String getCount() {
            return count == null ? "" : count;
        }

        public String getTotalMoney() {
            return totalMoney == null ? "" : totalMoney;
        }

        public String getText() {
            return text == null ? "" : text;
        }
    }
}
