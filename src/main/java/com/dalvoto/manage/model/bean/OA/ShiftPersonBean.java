/*
 * Wraps a list of text/value string pairs with plain getters and setters. No getter replaces null,
 * so the list and each string can be null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * 员工当日班次（list 为班次名称 text 与上班时间 value）
 */
public class ShiftPersonBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable so that serializing the outer bean with a non-empty list does not throw.
     */
    public static class ListBean implements Serializable {
        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
