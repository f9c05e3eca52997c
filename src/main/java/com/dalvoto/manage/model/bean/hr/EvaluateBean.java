package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

/**
 * The evaluations of a work item.
 */
public class EvaluateBean implements Serializable {
    private List<Evaluate> welist;

    public List<Evaluate> getWelist() {
        return welist;
    }
}
