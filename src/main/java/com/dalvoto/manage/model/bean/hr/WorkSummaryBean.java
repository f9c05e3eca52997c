/*
 * Pairs a total with a read-only sumlist of WorkSummary entries; the list is null when unset.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

/**
 * A page of work summaries.
 */
public class WorkSummaryBean implements Serializable {
    private List<WorkSummary> sumlist;
    private int total;

    public List<WorkSummary> getSumlist() {
        return sumlist;
    }

    public int getTotal() {
        return total;
    }
}
