/*
 * A list of ZhiDengExamineBean entries with a total count; no setter exists, so both are read-only
 * here.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 职等晋升考核列表
 */
public class ZhiDengExaminLsit {
    private List<ZhiDengExamineBean> list;
    private int total;

    public List<ZhiDengExamineBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
