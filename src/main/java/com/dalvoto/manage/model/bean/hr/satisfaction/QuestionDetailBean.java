/*
 * Holds the written answers to one satisfaction-survey question, one DataBean per answer with its
 * text, the isCryptonym value, the employee name and the time. Getters pass fields through
 * unchanged, so the list and any field may be null.
 */
package com.dalvoto.manage.model.bean.hr.satisfaction;

import java.util.List;

/**
 * The written answers given to one question of a satisfaction survey.
 */
public class QuestionDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String feedBackContent;
        private String isCryptonym;
        private String emplName;
        private String feedBackTime;

        public String getFeedBackContent() {
            return feedBackContent;
        }

        public String getIsCryptonym() {
            return isCryptonym;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getFeedBackTime() {
            return feedBackTime;
        }
    }
}
