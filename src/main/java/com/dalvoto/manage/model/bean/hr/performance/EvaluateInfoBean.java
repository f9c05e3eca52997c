/*
 * Holds an evaluation list and an int total; the list may be null, and the total defaults to 0.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;
import java.util.List;

/**
 * A page of evaluations.
 */
public class EvaluateInfoBean implements Serializable {
    private List<EvaluateInfo> list;
    private int total;

    public List<EvaluateInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
