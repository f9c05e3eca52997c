/*
 * Pairs a list of TargetCheck rows with an int total; the list may be null, and total reads 0 when
 * unset.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.io.Serializable;
import java.util.List;

public class TargetCheckBean implements Serializable {
    private List<TargetCheck> list;
    private int total;

    public List<TargetCheck> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
