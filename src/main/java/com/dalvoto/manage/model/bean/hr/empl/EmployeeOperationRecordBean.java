/*
 * Holds a count and a list of EmployeeOperationRecord items. getList may return null, and getTotal
 * is 0 when unset.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class EmployeeOperationRecordBean implements Serializable {
    private int total;
    private List<EmployeeOperationRecord> list;

    public int getTotal() {
        return total;
    }

    public List<EmployeeOperationRecord> getList() {
        return list;
    }
}
