package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.util.List;

/**
 * The trainees of a training not yet signed in: each row's text is the name shown, value the id
 * sent when signing them in; isSelect marks the rows picked on the screen.
 */
public class SginBUserListBean {
    private List<ListBean> list;
    private int totalNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public static class ListBean {
        private String text;
        private String value;
        private boolean isSelect;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
