/*
 * Pairs a page of TargetCheckResultScore rows with an int total; the list may be null, and total
 * reads 0 when unset.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.io.Serializable;
import java.util.List;

/**
 * A page of target-check result scores.
 */
public class TargetCheckResultScoreBean implements Serializable {
    private List<TargetCheckResultScore> list;
    private int total;

    public List<TargetCheckResultScore> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
