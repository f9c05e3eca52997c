/*
 * Wraps a read-only list of YearCountBean entries; the getter returns null when no list was set.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

import java.io.Serializable;
import java.util.List;

public class YearCountBeanList implements Serializable {
    private List<YearCountBean> list;

    public List<YearCountBean> getList() {
        return list;
    }
}
