package com.dalvoto.manage.model.bean.hr.questionNaire;

import java.util.List;

/**
 * A questionnaire with its questions; for an answered one also who answered and when.
 */
public class Questionnaire {
    private String questionnaireID;
    private String feedBackUserName;
    private String feedBackTime;
    private List<Question> questionList;

    public String getQuestionnaireID() {
        return questionnaireID;
    }

    public String getFeedBackUserName() {
        return feedBackUserName;
    }

    public String getFeedBackTime() {
        return feedBackTime;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }
}
