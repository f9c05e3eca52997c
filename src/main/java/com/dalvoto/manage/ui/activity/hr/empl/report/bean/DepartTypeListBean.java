/*
 * Wraps a deserialized list of DepartTypeBean under data; getData may return null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report.bean;

import java.io.Serializable;
import java.util.List;

public class DepartTypeListBean implements Serializable {
    private List<DepartTypeBean> data;

    public List<DepartTypeBean> getData() {
        return data;
    }
}
