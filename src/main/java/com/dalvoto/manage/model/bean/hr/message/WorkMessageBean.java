/*
 * Wraps the rows in one list, which is returned as stored, so it is null when none was set.
 */
package com.dalvoto.manage.model.bean.hr.message;

import java.io.Serializable;
import java.util.List;

/**
 * The message centre's rows.
 */
public class WorkMessageBean implements Serializable {
    private List<WorkMessage> list;

    public List<WorkMessage> getList() {
        return list;
    }
}
