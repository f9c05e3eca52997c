/*
 * Wraps a list of Deptart rows, returned as stored and possibly null.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

public class DeptartBean implements Serializable {
    private List<Deptart> list;

    public List<Deptart> getList() {
        return list;
    }
}
