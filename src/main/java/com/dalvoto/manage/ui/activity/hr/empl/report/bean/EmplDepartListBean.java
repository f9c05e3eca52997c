/*
 * Wraps a deserialized list of EmplDepartInfo under data; getData may return null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;
import java.util.List;

public class EmplDepartListBean implements Serializable {
    private List<EmplDepartInfo> data;

    public List<EmplDepartInfo> getData() {
        return data;
    }
}
