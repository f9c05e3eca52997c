/*
 * A serializable list of entries, each with a sort number, text and value, whose getters return an
 * empty string in place of null.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;
import java.util.List;

public class ZhongrXListBean implements Serializable {
    private List<ListData> list;

    /**
     * Returns null when the list is absent; only the entry getters replace null.
     */
    public List<ListData> getList() {
        return list;
    }

    public static class ListData implements Serializable {
        private String sortNo;
        private String text;
        private String value;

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
