package com.dalvoto.manage.ui.activity.hr.performance.interview.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of check results to pick for an interview.
 */
public class ExamlListBean implements Serializable {
    private List<ExaminInfo> data;

    public List<ExaminInfo> getData() {
        return data;
    }
}
