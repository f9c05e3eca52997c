/*
 * Holds a list of text/value pairs, each with a select flag. Getters return fields as they are, so
 * text and value may be null, while select starts false.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * 其他申请的流程类型列表（data 为列表）
 */
public class SelectApproveFormOtherBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so the outer bean, list included, can pass through Java serialization without a
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String text;
        private String value;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
