/*
 * Maps the search page's "大家都在搜" reply: one title per suggested search, under data.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 搜索页“大家都在搜”的标题列表
 */
public class WantToSearch {
    private List<WantToSearchBean> data;

    public List<WantToSearchBean> getData() {
        return data;
    }

    public static class WantToSearchBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
