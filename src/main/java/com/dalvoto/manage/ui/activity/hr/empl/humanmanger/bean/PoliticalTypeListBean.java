/*
 * Holds two separate lists of the same entry type, data and list. Each is returned as stored and
 * may be null, while entry getters replace null strings with "".
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean;

import java.io.Serializable;
import java.util.List;

public class PoliticalTypeListBean implements Serializable {
    private List<ListData> data;
    /**
     * Filled independently of data; the two getters never fall back on each other.
     */
    private List<ListData> list;

    public List<ListData> getData() {
        return data;
    }

    public List<ListData> getList() {
        return list;
    }

    public static class ListData implements Serializable {
        /**
         * A primitive boolean, false unless set. It is the only entry field with a setter, so it
         * can be toggled on an entry after parsing.
         */
        private boolean select;
        private String factorValue;
        private String remark;
        private String sortNo;
        private String text;
        private String value;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getFactorValue() {
            return factorValue == null ? "" : factorValue;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getSortNo() {
            return sortNo == null ? "" : sortNo;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getValue() {
            return value == null ? "" : value;
        }
    }
}
