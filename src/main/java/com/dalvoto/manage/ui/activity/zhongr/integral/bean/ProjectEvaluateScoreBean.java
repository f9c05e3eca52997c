/*
 * Wraps a PointsEvaluateInfo list as data, read through its getter only.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.util.List;

/**
 * 项目计划评分详情（各考评项）
 */
public class ProjectEvaluateScoreBean {
    private List<PointsEvaluateInfo> data;

    public List<PointsEvaluateInfo> getData() {
        return data;
    }
}
