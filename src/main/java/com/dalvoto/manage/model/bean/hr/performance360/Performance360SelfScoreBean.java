/*
 * Pairs the self/leader score list with an int total; the list may be null, and a missing total
 * reads as 0.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.io.Serializable;
import java.util.List;

/**
 * A page of 360 self/leader score rows.
 */
public class Performance360SelfScoreBean implements Serializable {
    private List<Performance360SelfScore> list;
    private int total;

    public List<Performance360SelfScore> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
