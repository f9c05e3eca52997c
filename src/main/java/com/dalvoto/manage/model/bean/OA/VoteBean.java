/*
 * Pairs a vote list with an int total; when unset, the total reads 0 and the list null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

public class VoteBean implements Serializable {
    private List<vote> list;
    private int total;

    public List<vote> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
