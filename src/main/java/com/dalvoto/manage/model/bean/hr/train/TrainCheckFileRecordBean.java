/*
 * Pairs a page of TrainCheckFileRecord rows with an int total; the list may be null.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.util.List;

public class TrainCheckFileRecordBean {
    private List<TrainCheckFileRecord> list;
    private int total;

    public List<TrainCheckFileRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
