/*
 * Carries one page of score records; getData returns the list field, null until something fills
 * it.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of score records.
 */
public class PerforScoreRecordListBean implements Serializable {
    private List<PerforScoreRecordBase> data;

    public List<PerforScoreRecordBase> getData() {
        return data;
    }
}
