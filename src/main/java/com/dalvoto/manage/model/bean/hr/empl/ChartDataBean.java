/*
 * Holds a single list of ChartData items; getList returns the stored reference as is, so it may be
 * null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class ChartDataBean implements Serializable {
    private List<ChartData> list;

    public List<ChartData> getList() {
        return list;
    }
}
