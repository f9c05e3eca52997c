/*
 * Bundles two separate Employee lists, data and list, with an int total that stays 0 unless set.
 * Both list getters return the stored reference, which may be null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class EmployeeBean implements Serializable {
    private List<Employee> data;
    private List<Employee> list;
    private int total;

    public List<Employee> getData() {
        return data;
    }

    public List<Employee> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
