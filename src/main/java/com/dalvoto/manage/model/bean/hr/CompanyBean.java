/*
 * Wraps a data list of companies, each with display text, value, count and a selected flag.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

/**
 * The companies found by a search, in the fields the company picker's rows read.
 */
public class CompanyBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Text, value and count read as "" when null. The select flag is a primitive with no setter
     * here, so it keeps whatever was stored, which is false by default.
     */
    public static class DataBean implements Serializable {
        private String text;
        private String value;
        private String count;
        private boolean select;

        public String getText() {
            return text == null ? "" : text;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public String getCount() {
            return count == null ? "" : count;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
