/*
 * Pairs a list of ParticipantActivity entries with an integer total. Both have setters, the list
 * may be null, and total is 0 until set.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

/** 我参与的招聘活动列表 */
public class ParticipantActivityBean implements Serializable {
    private List<ParticipantActivity> list;
    private int total;

    public List<ParticipantActivity> getList() {
        return list;
    }

    public void setList(List<ParticipantActivity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
