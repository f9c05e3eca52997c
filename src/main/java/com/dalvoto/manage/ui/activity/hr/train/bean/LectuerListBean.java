/*
 * Wraps a list of LecturerBean under data, with a getter and no setter.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.util.List;

public class LectuerListBean {
    private List<LecturerBean> data;

    public List<LecturerBean> getData() {
        return data;
    }
}
