/*
 * Wraps a list of TrainSchemeBean under data, with a getter and no setter.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.util.List;

public class TrainSchemeList {
    private List<TrainSchemeBean> data;

    public List<TrainSchemeBean> getData() {
        return data;
    }
}
