/*
 * Carries one page of check scores; getData returns the list field, null until something fills it.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of check scores.
 */
public class ZHScoreListBean implements Serializable {
    private List<ExamineScoreBean> data;

    public List<ExamineScoreBean> getData() {
        return data;
    }
}
