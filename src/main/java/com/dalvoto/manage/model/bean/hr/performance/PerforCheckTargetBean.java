package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;
import java.util.List;

/**
 * The targets of a check template.
 */
public class PerforCheckTargetBean implements Serializable {
    private List<PerforCheckTarget> list;

    public List<PerforCheckTarget> getList() {
        return list;
    }
}
