/*
 * Pairs a list of TaskChild items with an int total; when unset, the total reads 0 and the list
 * null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of child tasks.
 */
public class TaskChildBean implements Serializable {
    private List<TaskChild> list;
    private int total;

    public List<TaskChild> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
