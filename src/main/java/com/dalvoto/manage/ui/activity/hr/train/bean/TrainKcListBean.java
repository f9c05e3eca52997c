/*
 * Wraps a list of TrainKcBean under data, with a getter and no setter.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.util.List;

public class TrainKcListBean {
    private List<TrainKcBean> data;

    public List<TrainKcBean> getData() {
        return data;
    }
}
