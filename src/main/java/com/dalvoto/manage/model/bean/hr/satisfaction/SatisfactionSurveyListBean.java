/*
 * Holds a list of satisfaction surveys as seen by one employee. Each DataBean gives the survey's
 * ids, title, start and end dates, creator and creation time. It also gives the employee's
 * feedback state, overtime state, isCryptonym value, feedback time and a ready-made stateText. All
 * values are text, and every getter returns its field unchanged, so any of them may be null, the
 * list included.
 */
package com.dalvoto.manage.model.bean.hr.satisfaction;

import java.util.List;

/**
 * A page of satisfaction surveys, each with the logged-in employee's feedback state.
 */
public class SatisfactionSurveyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id and questionnaireID are separate fields; nothing here derives one from the other.
         */
        private String id;
        private String questionnaireID;
        private String emplID;
        private String title;
        private String startDate;
        private String endDate;
        private String feedBackState;
        private String overTimeState;
        private String isCryptonym;
        private String feedDateTime;
        /**
         * stateText is stored apart from feedBackState and overTimeState; no code here computes it
         * from them.
         */
        private String stateText;
        private String createName;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getQuestionnaireID() {
            return questionnaireID;
        }

        public String getEmplID() {
            return emplID;
        }

        public String getTitle() {
            return title;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFeedBackState() {
            return feedBackState;
        }

        public String getOverTimeState() {
            return overTimeState;
        }

        public String getIsCryptonym() {
            return isCryptonym;
        }

        public String getFeedDateTime() {
            return feedDateTime;
        }

        public String getStateText() {
            return stateText;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
