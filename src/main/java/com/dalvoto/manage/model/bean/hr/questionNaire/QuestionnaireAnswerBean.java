/*
 * Carries the written answers to one question as a list of rows, each holding the answer text, who
 * gave it and when. No getter here replaces null, so the list and every row field may be null.
 */
package com.dalvoto.manage.model.bean.hr.questionNaire;

import java.util.List;

/**
 * The written answers given to one question.
 */
public class QuestionnaireAnswerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String answer;
        private String employeeName;
        private String feedbackTime;

        public String getAnswer() {
            return answer;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getFeedbackTime() {
            return feedbackTime;
        }
    }
}
