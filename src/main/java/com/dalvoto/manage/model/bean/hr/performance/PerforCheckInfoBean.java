/*
 * Holds a list of check-info entries with an int total, which reads 0 when unfilled; the list may
 * be null.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;
import java.util.List;

public class PerforCheckInfoBean implements Serializable {
    private List<PerforCheckInfo> list;
    private int total;

    public List<PerforCheckInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
