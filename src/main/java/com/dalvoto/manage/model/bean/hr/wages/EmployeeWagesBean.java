/*
 * Wraps a list of EmployeeWages; the getter passes the list through unchanged, so it may be null.
 */
package com.dalvoto.manage.model.bean.hr.wages;

import java.io.Serializable;
import java.util.List;

public class EmployeeWagesBean implements Serializable {
    private List<EmployeeWages> list;

    public List<EmployeeWages> getList() {
        return list;
    }
}
