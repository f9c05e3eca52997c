/*
 * Pairs the grade-row list with an int total; an unfilled list stays null, and an unfilled total
 * reads 0.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.io.Serializable;
import java.util.List;

/**
 * A page of 360 grade rows.
 */
public class Performance360GradeScoreBean implements Serializable {
    private List<Performance360GradeScore> list;
    private int total;

    public List<Performance360GradeScore> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
