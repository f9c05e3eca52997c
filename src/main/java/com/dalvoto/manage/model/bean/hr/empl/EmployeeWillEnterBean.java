/*
 * Wraps EmployeeWillEnter items in two separate lists, data and list, plus a total. Each getter
 * returns its field unchanged, so either list may be null and total is 0 when unset.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class EmployeeWillEnterBean implements Serializable {
    private List<EmployeeWillEnter> data;
    private List<EmployeeWillEnter> list;
    private int total;

    public List<EmployeeWillEnter> getData() {
        return data;
    }

    public List<EmployeeWillEnter> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
