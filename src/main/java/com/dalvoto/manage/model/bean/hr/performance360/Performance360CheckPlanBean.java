/*
 * Holds a list of 360 check plans and an int total; the list may be null, and the total reads 0
 * when unfilled.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.io.Serializable;
import java.util.List;

public class Performance360CheckPlanBean implements Serializable {
    private List<Performance360CheckPlan> list;
    private int total;

    public List<Performance360CheckPlan> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
