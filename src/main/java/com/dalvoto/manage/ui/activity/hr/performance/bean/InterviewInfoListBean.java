/*
 * Carries one page of interviews; getData returns the list field, null until something fills it.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of interviews.
 */
public class InterviewInfoListBean implements Serializable {
    private List<InterviewInfo> data;

    public List<InterviewInfo> getData() {
        return data;
    }
}
