package com.dalvoto.manage.model.bean.hr.sign;

import java.util.List;

/**
 * The shifts to pick from: text is the name shown, value the shift's id.
 */
public class ShiftBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
