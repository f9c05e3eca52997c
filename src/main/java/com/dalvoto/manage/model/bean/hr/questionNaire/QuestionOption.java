/*
 * Holds one option of a question and the respondent's choice on it. The two setters let a caller
 * record a choice or a written text. The matching getters turn null into "", so reading them never
 * yields null.
 */
package com.dalvoto.manage.model.bean.hr.questionNaire;

/**
 * An option of a question: isSelected "1" when chosen; feedBackContent the text of a written answer.
 */
public class QuestionOption {
    private String optionID;
    private String optionContent;
    private String isSelected;
    private String feedBackContent;

    public String getOptionID() {
        return optionID;
    }

    public String getOptionContent() {
        return optionContent;
    }

    /**
     * An option never chosen reads as "", not "1", so a check against "1" is false for it.
     */
    public String getIsSelected() {
        return isSelected == null ? "" : isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getFeedBackContent() {
        return feedBackContent == null ? "" : feedBackContent;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }
}
