/*
 * Holds a list of value/text entries. getData returns the list as stored, possibly null, while
 * each entry's getters turn null into "".
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean;

import java.io.Serializable;
import java.util.List;

public class PoliticalTypeBean implements Serializable {
    private List<ListData> data;

    public List<ListData> getData() {
        return data;
    }

    public static class ListData implements Serializable {
        private String value;
        private String text;

        /**
         * An entry with no value reads as "", so callers can compare or display it without a null
         * check.
         */
        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
