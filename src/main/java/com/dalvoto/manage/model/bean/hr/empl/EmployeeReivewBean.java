/*
 * Pairs a list of EmployeeReivew items with a total. The list getter passes null through, unlike
 * the item getters, which return "".
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class EmployeeReivewBean implements Serializable {
    private List<EmployeeReivew> list;
    private int total;

    public List<EmployeeReivew> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
