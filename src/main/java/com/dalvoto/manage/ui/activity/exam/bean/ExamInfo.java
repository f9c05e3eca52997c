package com.dalvoto.manage.ui.activity.exam.bean;

/**
 * An exam as its detail and the examinee login answer it: the exam's fields, and whether the
 * logged-in employee may take it (isCanExam "0": may not).
 */
public class ExamInfo extends ExaminationBean {
    private String isCanExam;

    public String getIsCanExam() {
        return isCanExam;
    }
}
