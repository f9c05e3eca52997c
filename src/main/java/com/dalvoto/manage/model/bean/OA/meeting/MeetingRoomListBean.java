/*
 * Serializable list of selectable entries, each with text, value, count and a select flag, plus a
 * totalNum. Text, value and select can be changed after reading; count is read-only and, like the
 * other strings, reads as "" when unset.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.io.Serializable;
import java.util.List;

public class MeetingRoomListBean implements Serializable {
    private List<ListBean> list;
    /**
     * Reads 0 when never set and is not kept in step with list.size().
     */
    private int totalNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public static class ListBean implements Serializable {
        private boolean select;
        private String text;
        private String value;
        private String count;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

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
    }
}
