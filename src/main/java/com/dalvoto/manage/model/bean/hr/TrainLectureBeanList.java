/*
 * Holds a page of TrainLectureBean entries and its total count; both fields are settable, with the
 * list starting null and the total starting at 0.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

/**
 * 培训讲师列表
 */
public class TrainLectureBeanList implements Serializable {
    private List<TrainLectureBean> list;
    private int total;

    public List<TrainLectureBean> getList() {
        return list;
    }

    public void setList(List<TrainLectureBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
