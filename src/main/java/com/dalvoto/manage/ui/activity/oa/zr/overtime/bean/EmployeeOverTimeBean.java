/*
 * Wraps a data list of OverTimeCxDetail rows in a single response object.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeOverTimeBean implements Serializable {
    private List<OverTimeCxDetail> data;

    public List<OverTimeCxDetail> getData() {
        return data;
    }
}
