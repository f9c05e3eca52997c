/*
 * Holds one exam result record as a Serializable set of String fields. Each field can be used
 * directly as a public field or through a same-named getter and setter that only reads or assigns
 * it, so both routes see the same value. No method validates, converts or derives anything:
 * numbers, flags and times stay exactly as the strings that were stored, and a field that was
 * never set stays null. There is no required call order, and no state is shared beyond the
 * instance's own fields.
 */
package com.dalvoto.manage.ui.activity.exam.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to deserialize with InvalidClassException.
 */
public class ExamEndBean implements Serializable {

    /**
     * examScoreID, id and examID are three separate fields. Nothing here ties them together, so
     * setting one leaves the others as they were.
     */
    public String examScoreID;
    /**
     * examState and examStateText are set independently, and changing the code does not refresh
     * its text, so a caller that updates one must update the other to keep them matching. The same
     * holds for isPass/isPassText, examerType/examerTypeText and markingMethod/markingMethodText.
     */
    public String examState;
    public String examStateText;
    public String examName;
    public String totalScore;
    public String isPass;
    public String isPassText;
    public String markingTime;
    public String markingEmplID;
    /**
     * score and totalScore are plain strings with no numeric check. A caller doing arithmetic must
     * parse them itself and handle null or non-numeric values.
     */
    public String score;
    public String scoreSource;

    /**
     * Unlike ExaminationBean, this class has only the text form of the exam score state, with no
     * companion state-code field.
     */
    public String getExamScoreStateText() {
        return examScoreStateText;
    }

    public void setExamScoreStateText(String examScoreStateText) {
        this.examScoreStateText = examScoreStateText;
    }

    public String examScoreStateText;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getRemainTimeLen() {
        return remainTimeLen;
    }

    public void setRemainTimeLen(String remainTimeLen) {
        this.remainTimeLen = remainTimeLen;
    }

    public String getExamerMobile() {
        return examerMobile;
    }

    public void setExamerMobile(String examerMobile) {
        this.examerMobile = examerMobile;
    }

    public String getExamState() {
        return examState;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public String getMarkingTime() {
        return markingTime;
    }

    public void setMarkingTime(String markingTime) {
        this.markingTime = markingTime;
    }

    public String getExamEmplID() {
        return examEmplID;
    }

    public void setExamEmplID(String examEmplID) {
        this.examEmplID = examEmplID;
    }

    public String getExamerType() {
        return examerType;
    }

    public void setExamerType(String examerType) {
        this.examerType = examerType;
    }

    public String getExamerTypeText() {
        return examerTypeText;
    }

    public void setExamerTypeText(String examerTypeText) {
        this.examerTypeText = examerTypeText;
    }

    public String getUsedTimeLen() {
        return usedTimeLen;
    }

    public void setUsedTimeLen(String usedTimeLen) {
        this.usedTimeLen = usedTimeLen;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExamScoreID() {
        return examScoreID;
    }

    public void setExamScoreID(String examScoreID) {
        this.examScoreID = examScoreID;
    }

    public String getMarkingMethodText() {
        return markingMethodText;
    }

    public void setMarkingMethodText(String markingMethodText) {
        this.markingMethodText = markingMethodText;
    }

    public String getScoreSource() {
        return scoreSource;
    }

    public void setScoreSource(String scoreSource) {
        this.scoreSource = scoreSource;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getMarkingMethod() {
        return markingMethod;
    }

    public void setMarkingMethod(String markingMethod) {
        this.markingMethod = markingMethod;
    }

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public String getIsPassText() {
        return isPassText;
    }

    public void setIsPassText(String isPassText) {
        this.isPassText = isPassText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExamerName() {
        return examerName;
    }

    public void setExamerName(String examerName) {
        this.examerName = examerName;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamStateText() {
        return examStateText;
    }

    public void setExamStateText(String examStateText) {
        this.examStateText = examStateText;
    }

    public String getMarkingEmplID() {
        return markingEmplID;
    }

    public void setMarkingEmplID(String markingEmplID) {
        this.markingEmplID = markingEmplID;
    }

    public String getCutScreenNum() {
        return cutScreenNum;
    }

    public void setCutScreenNum(String cutScreenNum) {
        this.cutScreenNum = cutScreenNum;
    }

    /**
     * picturePath and ranking are the only fields here with no same-named field in
     * ExaminationBean; every other field of this class has one there.
     */
    public String picturePath;
    public String ranking;
    public String remainTimeLen;
    public String examerMobile;
    public String id;
    public String examID;
    public String usedTimeLen;
    public String examerName;
    public String examerType;
    public String examerTypeText;
    public String cutScreenNum;
    public String markingMethodText;
    public String submitTime;
    public String markingMethod;

    public String examTime;

    public String examEmplID;

}
