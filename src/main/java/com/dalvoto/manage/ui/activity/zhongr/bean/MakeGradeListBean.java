/*
 * Wraps a list of MakeGradeBean items in one response object.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 评分列表
 */
public class MakeGradeListBean {
    private List<MakeGradeBean> list;

    public List<MakeGradeBean> getList() {
        return list;
    }
}
