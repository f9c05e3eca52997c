/*
 * Wraps a list of SingleTrainListBean under data. It is Serializable, so the elements must be
 * Serializable too.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;
import java.util.List;

public class SingleTrainList implements Serializable {
    private List<SingleTrainListBean> data;

    public List<SingleTrainListBean> getData() {
        return data;
    }
}
