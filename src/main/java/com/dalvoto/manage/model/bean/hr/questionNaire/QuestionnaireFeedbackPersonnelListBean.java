/*
 * Lists who answered a questionnaire. title is the questionnaire's, and list holds one row per
 * respondent with ids, name and answer date. name carries those who have not answered yet. Getters
 * return fields unchanged, so any of them may be null.
 */
package com.dalvoto.manage.model.bean.hr.questionNaire;

import java.util.List;

/**
 * Who answered a questionnaire (list) and who has not yet (name).
 */
public class QuestionnaireFeedbackPersonnelListBean {
    private String title;
    /**
     * Those not yet answered are kept as one string rather than a list, so any splitting is up to
     * the reader.
     */
    private String name;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String emplID;
        private String questionnaireID;
        private String employeeName;
        private String feedDate;

        public String getEmplID() {
            return emplID;
        }

        public String getQuestionnaireID() {
            return questionnaireID;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getFeedDate() {
            return feedDate;
        }
    }
}
