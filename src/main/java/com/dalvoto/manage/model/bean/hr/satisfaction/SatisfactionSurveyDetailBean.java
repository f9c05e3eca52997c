/*
 * Describes a satisfaction survey for display. data holds its questions, and message holds its
 * instruction and the respondent's name and time. Each DataBean reports its itemType through
 * MultiItemEntity, which that library's multi-type adapters use to pick a row layout. A question
 * carries the answer given (questionScore or feedBackContent) or totals across respondents
 * (peopleNum, totalScore, averageScore), all as text.
 */
package com.dalvoto.manage.model.bean.hr.satisfaction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A satisfaction survey: its questions (itemType 0 scored, 1 written answer) with the answers
 * given or their totals, and its header message.
 */
public class SatisfactionSurveyDetailBean {
    private List<DataBean> data;
    private MessageBean message;

    public List<DataBean> getData() {
        return data;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class DataBean implements MultiItemEntity {
        private String id;
        private String questionNumber;
        private String questionContent;
        private String questionScore;
        private String feedBackContent;
        private String peopleNum;
        private String totalScore;
        private String averageScore;
        /**
         * A plain int, so a question whose itemType is never set reads 0, the scored kind.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public String getQuestionNumber() {
            return questionNumber;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionScore() {
            return questionScore;
        }

        public String getFeedBackContent() {
            return feedBackContent == null ? "" : feedBackContent;
        }

        /**
         * Lets the text of a written answer be stored on the question. Read back through
         * getFeedBackContent, a value never set reads as "".
         */
        public void setFeedBackContent(String feedBackContent) {
            this.feedBackContent = feedBackContent;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getAverageScore() {
            return averageScore;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public static class MessageBean {
        private String instruction;
        private String feedBackUserName;
        private String feedBackTime;

        public String getInstruction() {
            return instruction;
        }

        public String getFeedBackUserName() {
            return feedBackUserName;
        }

        public String getFeedBackTime() {
            return feedBackTime;
        }
    }
}
