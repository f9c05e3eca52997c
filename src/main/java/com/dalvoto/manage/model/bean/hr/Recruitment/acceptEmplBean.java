/*
 * Wraps a list of acceptEmpl candidates with a total count; unlike the read-only pages, both
 * values can be set, and the list stays null until then.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

/** 应聘者（收件箱、简历筛选）列表 */
public class acceptEmplBean implements Serializable {
    private List<acceptEmpl> list;
    private int total;

    public List<acceptEmpl> getList() {
        return list;
    }

    public void setList(List<acceptEmpl> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
