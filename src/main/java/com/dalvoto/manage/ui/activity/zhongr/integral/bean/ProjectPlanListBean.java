/*
 * Wraps a PointsManageProjectPlanBean list as data with a total count, both read through getters
 * only.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.util.List;

/**
 * 积分项目计划管理列表
 */
public class ProjectPlanListBean {
    private List<PointsManageProjectPlanBean> data;
    private int total;

    public List<PointsManageProjectPlanBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
