/*
 * Holds a page of Resum rows with a separate total count; only deserialization can fill either
 * field.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;
import java.util.List;

public class ResumBean implements Serializable {
    private List<Resum> list;
    private int total;

    /**
     * Null until filled, since no setter exists.
     */
    public List<Resum> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
