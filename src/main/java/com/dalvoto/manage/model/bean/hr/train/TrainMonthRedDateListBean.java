package com.dalvoto.manage.model.bean.hr.train;

import java.io.Serializable;
import java.util.List;

/**
 * The days of a month that have training, as yyyy-MM-dd texts (the calendar marks them red).
 */
public class TrainMonthRedDateListBean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
