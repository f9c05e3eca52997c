/*
 * Offers TrainFile rows under two fields, data and list, plus an int total. The getters do no
 * defaulting, so either list may be null.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.io.Serializable;
import java.util.List;

public class TrainFileBean implements Serializable {
    private List<TrainFile> data;
    private List<TrainFile> list;
    private int total;

    public List<TrainFile> getData() {
        return data;
    }

    public List<TrainFile> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
