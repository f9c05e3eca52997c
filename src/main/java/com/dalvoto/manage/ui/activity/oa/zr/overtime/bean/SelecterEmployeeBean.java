/*
 * Wraps a list of Employee records in a single response object.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime.bean;

import com.dalvoto.manage.model.bean.hr.empl.Employee;
import java.io.Serializable;
import java.util.List;

public class SelecterEmployeeBean implements Serializable {
    private List<Employee> list;

    public List<Employee> getList() {
        return list;
    }
}
