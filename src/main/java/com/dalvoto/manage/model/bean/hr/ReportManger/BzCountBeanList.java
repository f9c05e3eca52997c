/*
 * Pairs a total with a list of BzCoubt entries; both are read-only, and the list is null until
 * filled.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

import java.io.Serializable;
import java.util.List;

public class BzCountBeanList implements Serializable {
    private int total;
    private List<BzCoubt> list;

    public int getTotal() {
        return total;
    }

    public List<BzCoubt> getList() {
        return list;
    }
}
