/*
 * Carries the chosen lecturer's ID and name as a mutable pair; unlike most beans here, its getters
 * return null rather than "" when a value is unset.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

/**
 * 选中的讲师（EventBus 事件）
 */
public class ShareLectureEvb implements Serializable {
    private String lectureID;
    private String lectureName;

    public String getLectureID() {
        return lectureID;
    }

    public void setLectureID(String lectureID) {
        this.lectureID = lectureID;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }
}
