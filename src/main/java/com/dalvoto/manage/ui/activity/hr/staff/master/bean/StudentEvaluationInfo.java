/*
 * Carries one mentor's evaluation of an employee: category scores, a total, free-text comments and
 * the identifying employee, mentor and department data, serializable for passing between
 * components. Every value, the scores included, is a String stored exactly as given, so the class
 * does no arithmetic, range checking or parsing. Each field is public and also has a getter and
 * setter over the same storage, and all fields start as null.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM computes one from this class's fields and non-private
 * methods, so altering either makes copies serialized earlier unreadable.
 */
public class StudentEvaluationInfo implements Serializable{

    /**
     * Scores are text, so adding two of them with + joins the strings: "3" + "4" gives "34".
     * Callers must parse each value, for example with Integer.parseInt or Double.parseDouble
     * depending on the stored format, before doing arithmetic.
     */
    public String planAbilityScore;
    public String professionCompetScore;
    public String evaluateTime;
    public String emplID;
    public String resCapacityScore;
    public String selfDriveScore;
    /**
     * workEffectScore1 and workEffectScore2 are two separate fields with their own accessors, and
     * nothing combines them.
     */
    public String workEffectScore1;
    public String workEffectScore2;
    public String customerPerspecScore;
    /**
     * totalScore is stored, not derived, so setting a category score leaves it unchanged. A caller
     * that edits scores must recompute and set the total itself if the two are to agree.
     */
    public String totalScore;
    public String innovationScore;
    /**
     * The mentor is identified by both evaluateMentorID and evaluateMentorEmplName, held
     * separately, so updating one does not update the other.
     */
    public String evaluateMentorEmplName;
    public String positionID;
    public String workingAttitudeScore;
    public String orgSkillScore;
    /**
     * comment, advantage, inferiority and suggestions are free text with no length limit or
     * default, and each is null until set.
     */
    public String comment;
    public String advantage;
    public String inferiority;
    public String evaluateMentorID;
    /**
     * tlaID is kept as given, and this class does not link it to id or emplID.
     */
    public String tlaID;
    public String departName;
    public String id;
    public String suggestions;
    /**
     * departID and departName, like positionID, are independent strings, so a caller changing the
     * department must set both.
     */
    public String departID;
    /**
     * picturePath is only stored here, and nothing in the class loads or checks the path.
     */
    public String picturePath;
    public String employeeName;

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getInferiority() {
        return inferiority;
    }

    public void setInferiority(String inferiority) {
        this.inferiority = inferiority;
    }

    public String getProfessionCompetScore() {
        return professionCompetScore;
    }

    public void setProfessionCompetScore(String professionCompetScore) {
        this.professionCompetScore = professionCompetScore;
    }

    public String getTlaID() {
        return tlaID;
    }

    public void setTlaID(String tlaID) {
        this.tlaID = tlaID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPlanAbilityScore() {
        return planAbilityScore;
    }

    public void setPlanAbilityScore(String planAbilityScore) {
        this.planAbilityScore = planAbilityScore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSelfDriveScore() {
        return selfDriveScore;
    }

    public void setSelfDriveScore(String selfDriveScore) {
        this.selfDriveScore = selfDriveScore;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getOrgSkillScore() {
        return orgSkillScore;
    }

    public void setOrgSkillScore(String orgSkillScore) {
        this.orgSkillScore = orgSkillScore;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getWorkEffectScore1() {
        return workEffectScore1;
    }

    public void setWorkEffectScore1(String workEffectScore1) {
        this.workEffectScore1 = workEffectScore1;
    }

    public String getCustomerPerspecScore() {
        return customerPerspecScore;
    }

    public void setCustomerPerspecScore(String customerPerspecScore) {
        this.customerPerspecScore = customerPerspecScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getInnovationScore() {
        return innovationScore;
    }

    public void setInnovationScore(String innovationScore) {
        this.innovationScore = innovationScore;
    }

    public String getEvaluateMentorEmplName() {
        return evaluateMentorEmplName;
    }

    public void setEvaluateMentorEmplName(String evaluateMentorEmplName) {
        this.evaluateMentorEmplName = evaluateMentorEmplName;
    }

    public String getWorkEffectScore2() {
        return workEffectScore2;
    }

    public void setWorkEffectScore2(String workEffectScore2) {
        this.workEffectScore2 = workEffectScore2;
    }

    public String getEvaluateMentorID() {
        return evaluateMentorID;
    }

    public void setEvaluateMentorID(String evaluateMentorID) {
        this.evaluateMentorID = evaluateMentorID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getWorkingAttitudeScore() {
        return workingAttitudeScore;
    }

    public void setWorkingAttitudeScore(String workingAttitudeScore) {
        this.workingAttitudeScore = workingAttitudeScore;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getResCapacityScore() {
        return resCapacityScore;
    }

    public void setResCapacityScore(String resCapacityScore) {
        this.resCapacityScore = resCapacityScore;
    }
}
