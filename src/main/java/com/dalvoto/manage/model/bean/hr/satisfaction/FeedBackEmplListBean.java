/*
 * Lists respondents to a satisfaction survey. data holds one row per employee with id, name,
 * survey id, feedback state, the isCryptonym value and the feedback time. message carries those
 * not yet answered as one string. No getter replaces null, so the list, the message and every row
 * field may be null.
 */
package com.dalvoto.manage.model.bean.hr.satisfaction;

import java.util.List;

/**
 * Who answered a satisfaction survey (data) and who has not yet (message).
 */
public class FeedBackEmplListBean {
    private List<DataBean> data;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String emplID;
        private String emplName;
        private String questionnaireID;
        private String feedBackState;
        private String isCryptonym;
        private String feedDateTime;

        public String getEmplID() {
            return emplID;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getQuestionnaireID() {
            return questionnaireID;
        }

        public String getFeedBackState() {
            return feedBackState;
        }

        public String getIsCryptonym() {
            return isCryptonym;
        }

        public String getFeedDateTime() {
            return feedDateTime;
        }
    }
}
