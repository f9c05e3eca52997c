/*
 * Holds one question's answer for saving: string ids, type, scores and flags, plus four
 * questionOption lists, all as public fields with no methods.
 */
package com.dalvoto.manage.ui.activity.exam.bean;

import java.io.Serializable;
import java.util.List;

public class SaveQuestionInfo implements Serializable {
    public String examQuestionID;
    public String questionType;
    public String score;
    public String scoreSet;
    public String isAnswer;
    public String finalScore;
    public String isAnswerCorrect;
    public List<questionOption> answers;
    public List<questionOption> questionAnswer;
    public List<questionOption> options;
    public List<questionOption> optionsScores;

    /**
     * This class is not static, so each instance is tied to an enclosing SaveQuestionInfo and is
     * built with outer.new questionOption().
     */
    public class questionOption implements Serializable {
        public String optionName;
        public String optionScore;
        public String optionText;
    }
}
