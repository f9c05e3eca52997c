/*
 * Holds one page of RequireApplyDetial rows together with a total count; both values are
 * read-only, and the list stays null until it is filled.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

public class RequireApplyDetialBean implements Serializable {
    private List<RequireApplyDetial> list;
    private int total;

    public List<RequireApplyDetial> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
