/*
 * Holds a list of JobTitleExp records; getList returns the field as is, possibly null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class JobTitleExpBean implements Serializable {
    private List<JobTitleExp> list;

    public List<JobTitleExp> getList() {
        return list;
    }
}
