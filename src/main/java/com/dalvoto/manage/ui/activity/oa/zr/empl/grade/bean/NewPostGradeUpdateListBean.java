/*
 * Serializable holder for the list of NewPostGradeUpdateBean rows, exposed only by a getter, null
 * while unset.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean;

import java.io.Serializable;
import java.util.List;

public class NewPostGradeUpdateListBean implements Serializable {
    private List<NewPostGradeUpdateBean> list;

    public List<NewPostGradeUpdateBean> getList() {
        return list;
    }
}
