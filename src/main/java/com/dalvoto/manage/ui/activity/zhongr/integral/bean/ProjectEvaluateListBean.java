/*
 * Wraps a ProjectEvaluateInfoBean list as data, read through its getter only.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.util.List;

/**
 * 项目计划考评列表
 */
public class ProjectEvaluateListBean {
    private List<ProjectEvaluateInfoBean> data;

    public List<ProjectEvaluateInfoBean> getData() {
        return data;
    }
}
