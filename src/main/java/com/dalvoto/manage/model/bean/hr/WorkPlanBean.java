/*
 * Pairs a total with a read-only worklist of WorkPlan entries; the list is null when unset.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

public class WorkPlanBean implements Serializable {
    private int total;
    private List<WorkPlan> worklist;

    public int getTotal() {
        return total;
    }

    public List<WorkPlan> getWorklist() {
        return worklist;
    }
}
