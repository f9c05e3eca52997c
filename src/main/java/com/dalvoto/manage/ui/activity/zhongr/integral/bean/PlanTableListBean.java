/*
 * Wraps a PlanTableBean list as data, read through its getter only.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.util.List;

/**
 * 项目计划表列表
 */
public class PlanTableListBean {
    private List<PlanTableBean> data;

    public List<PlanTableBean> getData() {
        return data;
    }
}
