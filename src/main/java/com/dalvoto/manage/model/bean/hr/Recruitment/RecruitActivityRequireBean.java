/*
 * Pairs a list of RecruitActivityRequire entries with an integer total. Both can be set, the list
 * may be null, and total reads 0 until set.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

/** 招聘活动所含招聘需求列表 */
public class RecruitActivityRequireBean implements Serializable {
    private List<RecruitActivityRequire> list;
    private int total;

    public List<RecruitActivityRequire> getList() {
        return list;
    }

    public void setList(List<RecruitActivityRequire> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
