/*
 * Carries three text fields of one review. Each getter turns a null field into "", so a missing
 * createTime reads as an empty string and never as null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class EmployeeReivew implements Serializable {
    private String createTime;
    private String emplName;
    private String reviewContent;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getReviewContent() {
        return reviewContent == null ? "" : reviewContent;
    }
}
