/*
 * Pairs a list of RequireApply entries with an integer total. Both have setters, the list may be
 * null, and total is 0 until set.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

/** 招聘需求列表 */
public class RequireApplyBean implements Serializable {
    private List<RequireApply> list;
    private int total;

    public List<RequireApply> getList() {
        return list;
    }

    public void setList(List<RequireApply> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
