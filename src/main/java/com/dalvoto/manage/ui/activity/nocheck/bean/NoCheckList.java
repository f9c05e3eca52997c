package com.dalvoto.manage.ui.activity.nocheck.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of employees not clocked in.
 */
public class NoCheckList implements Serializable {
    private List<NoCheckInfo> list;

    public List<NoCheckInfo> getList() {
        return list;
    }
}
