/*
 * Wraps a deserialized list of DeptDepartRateInfo under data; getData may return null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;
import java.util.List;

public class DeptDepartRateListBean implements Serializable {
    private List<DeptDepartRateInfo> data;

    public List<DeptDepartRateInfo> getData() {
        return data;
    }
}
