/*
 * Carries one page of check notices; getData returns the list field, null until something fills
 * it.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of check notices.
 */
public class ExamineNoteListBean implements Serializable {
    private List<ExamineNoteBean> data;

    public List<ExamineNoteBean> getData() {
        return data;
    }
}
