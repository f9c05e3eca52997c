package com.dalvoto.manage.ui.activity.exam.bean;

import java.util.List;

/**
 * A page of exam scores or ranks.
 */
public class ExamEndListBean {
    private List<ExamEndBean> data;

    public List<ExamEndBean> getData() {
        return data;
    }
}
