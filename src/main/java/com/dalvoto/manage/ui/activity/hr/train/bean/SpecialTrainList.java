/*
 * Wraps a list of SpecialTrainListBean under data, with a getter only.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.util.List;

public class SpecialTrainList {
    private List<SpecialTrainListBean> data;

    public List<SpecialTrainListBean> getData() {
        return data;
    }
}
