/*
 * Pairs a list of WorkPlan entries with an integer total that is 0 until set. The list is read
 * through getlist, with a lower-case l, not getList.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

import com.dalvoto.manage.model.bean.hr.WorkPlan;
import java.io.Serializable;
import java.util.List;

public class WorkPlanBeanList implements Serializable {
    private int total;
    private List<WorkPlan> list;

    public int getTotal() {
        return total;
    }

    public List<WorkPlan> getlist() {
        return list;
    }
}
