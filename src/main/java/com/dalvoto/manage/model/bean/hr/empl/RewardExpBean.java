/*
 * Pairs a total with a list of RewardExp records; total is 0 and the list is null when unset.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class RewardExpBean implements Serializable {
    private int total;
    private List<RewardExp> list;

    public int getTotal() {
        return total;
    }

    public List<RewardExp> getList() {
        return list;
    }
}
