/*
 * Holds a list of text/value/count/num entries. Each ListBean has a setter for every field and
 * getters that return an empty string for null. The outer list has a getter only.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * Task counts per state.
 */
public class TaskStatisticalBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String text;
        private String value;
        /**
         * count and num are strings, so a caller summing or charting them must parse each one. An
         * unset value reads "", and Integer.parseInt("") throws NumberFormatException.
         */
        private String count;
        private String num;

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCount() {
            return count == null ? "" : count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getNum() {
            return num == null ? "" : num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
