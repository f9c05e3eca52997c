/*
 * Holds two InterView lists, list and data, plus a total that stays 0 if never set. Both lists can
 * be null.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

public class InterViewBaen implements Serializable {
    private List<InterView> list;
    private int total;
    private List<InterView> data;

    public List<InterView> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public List<InterView> getData() {
        return data;
    }
}
