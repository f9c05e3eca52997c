/*
 * Pairs a page of TrainHuman rows with an int total; the list may be null.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.util.List;

public class TrainHumanBean {
    private List<TrainHuman> list;
    private int total;

    public List<TrainHuman> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
