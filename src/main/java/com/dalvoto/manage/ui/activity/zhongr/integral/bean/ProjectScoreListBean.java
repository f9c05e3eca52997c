/*
 * Wraps a ProjectScoreBean list as data, read through its getter only.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.util.List;

/**
 * 项目得分查询列表
 */
public class ProjectScoreListBean {
    private List<ProjectScoreBean> data;

    public List<ProjectScoreBean> getData() {
        return data;
    }
}
