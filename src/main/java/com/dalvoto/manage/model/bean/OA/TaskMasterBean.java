/*
 * Pairs a list of TaskMaster items with an int total; when unset, the total reads 0 and the list
 * null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of tasks.
 */
public class TaskMasterBean implements Serializable {
    private List<TaskMaster> list;
    private int total;

    public List<TaskMaster> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
