/*
 * Pairs a list of TaskFeedBack items with an int total; when unset, the total reads 0 and the list
 * null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of task feedbacks.
 */
public class TaskFeedBackBean implements Serializable {
    private List<TaskFeedBack> list;
    private int total;

    public List<TaskFeedBack> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
