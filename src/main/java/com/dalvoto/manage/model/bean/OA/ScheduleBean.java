/*
 * Pairs a list of Schedule entries with an int total; when unset, the total reads 0 and the list
 * null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of schedules.
 */
public class ScheduleBean implements Serializable {
    private List<Schedule> list;
    private int total;

    public List<Schedule> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
