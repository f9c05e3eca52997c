/*
 * Pairs a page of GroupInfo rows with an int total; the list may be null, while total reads 0 when
 * never set.
 */
package com.dalvoto.manage.model.bean.hr.sign;

import java.util.List;

/**
 * A page of attendance groups.
 */
public class GroupInfoBean {
    private List<GroupInfo> list;
    private int total;

    public List<GroupInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
