package com.dalvoto.manage.ui.activity.exam.bean;

import java.util.List;

/**
 * A page of exams or exam scores.
 */
public class ExaminationListBean {
    private List<ExaminationBean> data;

    public List<ExaminationBean> getData() {
        return data;
    }
}
