/*
 * Wraps a list of workfolwID entries; getList returns it as stored, so it can be null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

public class workfolw implements Serializable {
    private List<workfolwID> list;

    public List<workfolwID> getList() {
        return list;
    }
}
