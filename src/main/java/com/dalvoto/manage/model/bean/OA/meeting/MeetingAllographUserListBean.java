/*
 * Serializable, read-only list of text/value pairs whose string getters never return null. Each
 * entry has a mutable select flag, and the list comes with a totalNum count.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.io.Serializable;
import java.util.List;

public class MeetingAllographUserListBean implements Serializable {
    /**
     * A separate int that reads 0 when never set and is not derived from list.size().
     */
    private int totalNum;
    private List<ListBean> list;

    public int getTotalNum() {
        return totalNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private boolean select;
        private String text;
        private String value;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getValue() {
            return value == null ? "" : value;
        }
    }
}
