/*
 * Pairs a page of SelfScore rows with an int total; the list may be null, and total reads 0 when
 * unset.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.io.Serializable;
import java.util.List;

/**
 * A page of target-check self score rows.
 */
public class SelfScoreBean implements Serializable {
    private List<SelfScore> list;
    private int total;

    public List<SelfScore> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
