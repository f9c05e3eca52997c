/*
 * Wraps two lists of count entries, data and list, and an integer total that is 0 until set.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;
import java.util.List;

public class CountBeanList implements Serializable {
    private List<DataBean> data;
    private List<CountBean> list;
    private int total;

    public List getData() {
        return data;
    }

    public List<CountBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Adds nothing to CountBean, so each data entry has the same fields and null handling.
     */
    public static class DataBean extends CountBean {
    }
}
