/*
 * Describes one questionnaire as listed for an employee. It holds who created it and when, its
 * start and end dates, its state and whether it has ended, and the employee's feedback state and
 * date. Every getter returns "" in place of null, so callers can compare or show any value without
 * a null check. Being Serializable, an instance can be passed whole wherever Java serialization is
 * used.
 */
package com.dalvoto.manage.model.bean.hr.questionNaire;

import java.io.Serializable;

public class QuestionnaireFeedBack implements Serializable {
    private String creatName;
    private String emplID;
    private String endDate;
    private String feedBackState;
    private String feedDate;
    private String isEnd;
    private String questionNaireCreatTime;
    private String questionnaireID;
    private String startDate;
    private String state;
    private String title;

    public String getCreatName() {
        return creatName == null ? "" : creatName;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getFeedBackState() {
        return feedBackState == null ? "" : feedBackState;
    }

    public String getFeedDate() {
        return feedDate == null ? "" : feedDate;
    }

    /**
     * isEnd and state are kept as text; a missing value reads as "" rather than as any flag value.
     */
    public String getIsEnd() {
        return isEnd == null ? "" : isEnd;
    }

    public String getQuestionNaireCreatTime() {
        return questionNaireCreatTime == null ? "" : questionNaireCreatTime;
    }

    public String getQuestionnaireID() {
        return questionnaireID == null ? "" : questionnaireID;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
