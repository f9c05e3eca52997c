/*
 * Carries one page of score appeals; getData returns the list field, null until something fills
 * it.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of score appeals.
 */
public class ScoreAppealListBean implements Serializable {
    private List<ScoreAppealBean> data;

    public List<ScoreAppealBean> getData() {
        return data;
    }
}
