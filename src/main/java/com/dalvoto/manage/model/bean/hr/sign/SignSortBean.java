package com.dalvoto.manage.model.bean.hr.sign;

import java.util.List;

/**
 * The rows of a clock-in statistic.
 */
public class SignSortBean {
    private List<SignSort> list;

    public List<SignSort> getList() {
        return list;
    }
}
