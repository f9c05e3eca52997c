package com.dalvoto.manage.model.bean.hr.questionNaire;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A question of a questionnaire: itemType 0 single choice, 1 multiple choice, 2 written answer
 * (its one option holds the text written); peopleNum: how many answered it (statistics).
 */
public class Question implements MultiItemEntity {
    private String questionID;
    private String questionNumber;
    private String questionContent;
    private int itemType;
    private List<QuestionOption> optionList;
    private String peopleNum;

    public String getQuestionID() {
        return questionID;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<QuestionOption> getOptionList() {
        return optionList;
    }

    public String getPeopleNum() {
        return peopleNum;
    }
}
