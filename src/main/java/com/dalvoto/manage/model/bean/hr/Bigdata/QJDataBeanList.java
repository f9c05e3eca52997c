/*
 * Pairs a list of QJData entries with an integer total that stays 0 if never set; the list can be
 * null.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

import java.io.Serializable;
import java.util.List;

public class QJDataBeanList implements Serializable {
    private int total;
    private List<QJData> list;

    public int getTotal() {
        return total;
    }

    public List<QJData> getList() {
        return list;
    }
}
