package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of performance checks to score.
 */
public class PerforScoreListBean implements Serializable {
    private List<PerforScoreFinishBean> data;

    public List<PerforScoreFinishBean> getData() {
        return data;
    }
}
