/*
 * Holds one exam question for display and marking in a multi-type list: question text, type and
 * level codes, scores, several option lists, and the examinee's correctness and score. getItemType
 * parses questionType into an int so the list adapter can pick a layout per question, and the
 * RADIO to QUESTIONS constants name the values 0 to 4. The nested Qptions class holds one option
 * entry, and all five list fields use it. Apart from getItemType and the two null-to-empty getters
 * in Qptions, every accessor only reads or assigns its field.
 */
package com.dalvoto.manage.ui.activity.exam.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing MultiItemEntity lets an adapter from the com.chad.library adapter library ask each
 * item for its view type through getItemType. Implementing Serializable allows the question to go
 * through Java serialization.
 */
public class QuestionInfo implements MultiItemEntity, Serializable {
    /**
     * These constants are the values getItemType returns for the questionType strings "0" to "4".
     * For example, questionType "2" parses to 2, which equals TRUEORFALSE, so the constants must
     * stay in step with the codes stored in questionType.
     */
    public static final int RADIO=0;
    public static final int CHECKBOX=1;
    public static final int TRUEORFALSE =2;
    public static final int BLANKS  =3;
    public static final int QUESTIONS =4;

    public String examID;
    public String examQuestionID;
    public String finalScore;
    public String isAnswerCorrect;
    /**
     * editFinalScore and editAnswerCorrect start as empty strings rather than null and are kept
     * apart from finalScore and isAnswerCorrect. Nothing in this class copies a value between an
     * edit field and its counterpart.
     */
    public String editFinalScore = "";
    public String editAnswerCorrect = "";

    public String getEditAnswerCorrect() {
        return editAnswerCorrect;
    }

    public void setEditAnswerCorrect(String editAnswerCorrect) {
        this.editAnswerCorrect = editAnswerCorrect;
    }

    public String getEditFinalScore() {
        return editFinalScore;
    }

    public void setEditFinalScore(String editFinalScore) {
        this.editFinalScore = editFinalScore;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String questionContent;

    /**
     * The list getters hand back the stored list itself, so changes a caller makes to it are seen
     * by this object. Each list is null until its setter runs.
     */
    public List<Qptions> getAnswers() {
        return answers;
    }

    public List<Qptions> getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(List<Qptions> questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setAnswers(List<Qptions> answers) {
        this.answers = answers;
    }

    public List<Qptions> answers;
    public List<Qptions> questionAnswer;

    public List<Qptions> getRemark() {
        return remark;
    }

    public void setRemark(List<Qptions> remark) {
        this.remark = remark;
    }

    public List<Qptions> remark;
    public String analysis;
    public String content;
    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public String getExamQuestionID() {
        return examQuestionID;
    }

    public void setExamQuestionID(String examQuestionID) {
        this.examQuestionID = examQuestionID;
    }

    public String getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public String getIsAnswerCorrect() {
        return isAnswerCorrect;
    }

    public void setIsAnswerCorrect(String isAnswerCorrect) {
        this.isAnswerCorrect = isAnswerCorrect;
    }

    public String getMarkingMethod() {
        return markingMethod;
    }

    public void setMarkingMethod(String markingMethod) {
        this.markingMethod = markingMethod;
    }

    public String getQuestionLevel() {
        return questionLevel;
    }

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    public String getQuestionLevelText() {
        return questionLevelText;
    }

    public void setQuestionLevelText(String questionLevelText) {
        this.questionLevelText = questionLevelText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeText() {
        return questionTypeText;
    }

    public void setQuestionTypeText(String questionTypeText) {
        this.questionTypeText = questionTypeText;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreSet() {
        return scoreSet;
    }

    public void setScoreSet(String scoreSet) {
        this.scoreSet = scoreSet;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public List<Qptions> getOptions() {
        return options;
    }

    public void setOptions(List<Qptions> options) {
        this.options = options;
    }

    public List<Qptions> getOptionsScores() {
        return optionsScores;
    }

    public void setOptionsScores(List<Qptions> optionsScores) {
        this.optionsScores = optionsScores;
    }

    public String questionLevel;
    public String questionLevelText;
    public String scoreSet;
    public String questionTypeText;
    public String markingMethod;
    public String sortNo;
    public String state;
    public String stateText;
    public String questionType;
    public String score;

    public List<Qptions> options;
    public List<Qptions> optionsScores;

    /**
     * Converts questionType with Integer.parseInt on every call; for example, "1" gives 1, which
     * is CHECKBOX. A null, empty, padded or non-numeric questionType such as " 1" throws
     * NumberFormatException, and numbers outside 0 to 4 are returned unchanged without matching
     * any constant.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(questionType);
    }

    /**
     * One option or answer entry. All five list fields of QuestionInfo share this type, so every
     * entry carries the same fields whether or not a given list uses them.
     */
    public static class Qptions implements Serializable {
        public String getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(String isCorrect) {
            this.isCorrect = isCorrect;
        }

        public String getItemCorrect() {
            return itemCorrect;
        }

        public void setItemCorrect(String itemCorrect) {
            this.itemCorrect = itemCorrect;
        }

        /**
         * Returns an empty string instead of null, so callers can use equals or other string
         * methods on the result without a null check, although the field itself may still hold
         * null.
         */
        public String getOptionData() {
            return optionData == null ? "" : optionData;
        }

        public void setOptionData(String optionData) {
            this.optionData = optionData;
        }

        /**
         * A never-set or null value reads back as an empty string, so a check such as
         * "1".equals(getIsSelected()) is simply false rather than failing.
         */
        public String getIsSelected() {
            return isSelected == null ? "" : isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String optionName;
        public String optionScore;
        public String optionText;
        /**
         * isCorrect and itemCorrect are separate strings with plain getters, so either one can
         * read back as null.
         */
        public String isCorrect;
        public String itemCorrect;
        public String optionData;
        /**
         * Private, unlike the other fields, so outside code can reach it only through
         * getIsSelected and setIsSelected.
         */
        private String isSelected;

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public String getOptionScore() {
            return optionScore;
        }

        public void setOptionScore(String optionScore) {
            this.optionScore = optionScore;
        }

        public String getOptionText() {
            return optionText;
        }

        public void setOptionText(String optionText) {
            this.optionText = optionText;
        }
    }



}
