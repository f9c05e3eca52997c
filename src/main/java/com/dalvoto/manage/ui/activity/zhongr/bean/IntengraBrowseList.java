/*
 * Wraps a list of IntengraBrowseBean items in one response object.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 积分浏览列表
 */
public class IntengraBrowseList {
    private List<IntengraBrowseBean> list;

    public List<IntengraBrowseBean> getList() {
        return list;
    }
}
