/*
 * Pairs a page of TrainCourse rows with an int total; the list may be null.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.util.List;

public class TrainCourseBean {
    private List<TrainCourse> list;
    private int total;

    public List<TrainCourse> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
