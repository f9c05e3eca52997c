/*
 * Offers TrainActivity rows under two fields, data and list, plus an int total. Either list may be
 * null, so check the one in use before reading it.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.io.Serializable;
import java.util.List;

public class TrainActivityBean implements Serializable {
    private List<TrainActivity> data;
    private List<TrainActivity> list;
    private int total;

    public List<TrainActivity> getData() {
        return data;
    }

    public List<TrainActivity> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
