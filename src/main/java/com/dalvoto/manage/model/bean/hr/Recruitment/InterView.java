/*
 * Carries one interview record for a candidate as a Serializable bean of String fields. It holds
 * position and department data; grade, rank and sequence data; offer and apply states;
 * confirmation-form workflow ids; candidate profile fields; and the interview's time, place, score
 * and result. Values move in through setters and out through getters with no parsing or
 * validation. Only getIsFinallyStage replaces null with an empty string; every other getter
 * returns the field as stored, null included. setOfferAcceptState and setOfferAcceptStatetate both
 * write the same offerAcceptState field, and getOfferAcceptState reads it.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization. Every field is a
 * String, which is itself serializable, so the whole object can be written without extra handling.
 */
public class InterView implements Serializable {
    /**
     * Dates and times in this bean, including entryDate, interviewTime, noticeTime and createTime,
     * are plain strings. Their format is whatever the setter was given.
     */
    private String entryDate;
    private String posGradeName;
    private String posGradeID;
    private String posRankName;
    private String posRankID;
    private String overtimePayBase;
    private String positionSalary;
    private String probationPeriod;
    /**
     * id and ID are two separate fields with their own accessors, getId/setId and getID/setID.
     * Setting one leaves the other untouched, so callers must use the pair their data source
     * fills.
     */
    private String id;
    /**
     * score and interviewScore are distinct fields, and neither setter copies into the other.
     */
    private String score;
    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    private String employeeName;
    private String insWorkFlowID;
    private String applyFormID;
    /**
     * The confirm* fields hold a second set of apply-form and workflow ids and states alongside
     * applyFormID, insWorkFlowID and applyState. They are stored independently, and no method
     * links the two sets.
     */
    private String confirmApplyState;
    private String confirmFormType;
    private String confirmInsWorkFlowID;
    private String confirmFormName;
    private String confirmApplyFormID;
    /**
     * Held separately from applyState. Setting applyState does not refresh this text, so a caller
     * must set both to keep them in step.
     */
    private String applyStateText;
    private String age;
    private String education;
    private String graduateSchool;
    private String workYears;
    private String retestEvalScoreID;
    private String applyState;
    private String offerState;
    /**
     * Written by both setOfferAcceptState and setOfferAcceptStatetate and read by
     * getOfferAcceptState, so whichever setter ran last decides the value.
     */
    private String offerAcceptState;
    private String OfferAcceptState;
    /**
     * The only field whose getter substitutes an empty string for null.
     */
    private String isFinallyStage;
    private String content;
    private String interviewType;
    private String positionID;
    private String departID;
    private String departName;
    private String ID;
    private String fullName;
    private String positionName;
    /**
     * Kept separately from interviewType; no method derives the name from the type or the reverse.
     */
    private String interviewTypeName;
    private String candidateSource;
    private String interviewAddr;
    private String interviewTime;
    private String interviewRequire;
    private String inviteState;
    private String stageName;
    private String noticeTime;
    private String createTime;
    private String interviewState;
    private String candidateID;
    private String interviewScore;
    private String interviewResult;


    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getOvertimePayBase() {
        return overtimePayBase;
    }

    public void setOvertimePayBase(String overtimePayBase) {
        this.overtimePayBase = overtimePayBase;
    }

    public String getPositionSalary() {
        return positionSalary;
    }

    public void setPositionSalary(String positionSalary) {
        this.positionSalary = positionSalary;
    }

    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getConfirmApplyState() {
        return confirmApplyState;
    }

    public void setConfirmApplyState(String confirmApplyState) {
        this.confirmApplyState = confirmApplyState;
    }

    public String getConfirmFormType() {
        return confirmFormType;
    }

    public void setConfirmFormType(String confirmFormType) {
        this.confirmFormType = confirmFormType;
    }

    public String getConfirmInsWorkFlowID() {
        return confirmInsWorkFlowID;
    }

    public void setConfirmInsWorkFlowID(String confirmInsWorkFlowID) {
        this.confirmInsWorkFlowID = confirmInsWorkFlowID;
    }

    public String getConfirmFormName() {
        return confirmFormName;
    }

    public void setConfirmFormName(String confirmFormName) {
        this.confirmFormName = confirmFormName;
    }

    public String getConfirmApplyFormID() {
        return confirmApplyFormID;
    }

    public void setConfirmApplyFormID(String confirmApplyFormID) {
        this.confirmApplyFormID = confirmApplyFormID;
    }

    public String getApplyStateText() {
        return applyStateText;
    }

    public void setApplyStateText(String applyStateText) {
        this.applyStateText = applyStateText;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getRetestEvalScoreID() {
        return retestEvalScoreID;
    }

    public void setRetestEvalScoreID(String retestEvalScoreID) {
        this.retestEvalScoreID = retestEvalScoreID;
    }

    /**
     * Stores into offerAcceptState. It does the same as setOfferAcceptStatetate further down, so a
     * later call to either overwrites this one.
     */
    public void setOfferAcceptState(String offerAcceptState) {
        this.offerAcceptState = offerAcceptState;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getOfferState() {
        return offerState;
    }

    public void setOfferState(String offerState) {
        this.offerState = offerState;
    }

    /**
     * Returns the value from whichever of the two offer-accept setters ran last, or null if
     * neither ran.
     */
    public String getOfferAcceptState() {
        return offerAcceptState;
    }

    /**
     * Writes the same offerAcceptState field as setOfferAcceptState. For example,
     * setOfferAcceptState("a") followed by setOfferAcceptStatetate("b") leaves
     * getOfferAcceptState() returning "b".
     */
    public void setOfferAcceptStatetate(String offerAcceptState) {
        this.offerAcceptState = offerAcceptState;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * Returns ID, not id. Like every getter here except getIsFinallyStage, it passes null straight
     * through.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPositionName() {
        return positionName;
    }

    /**
     * The parameter differs only in case from the field; they are distinct identifiers, so the
     * value lands in positionName.
     */
    public void setPositionName(String PositionName) {
        this.positionName = PositionName;
    }

    public String getInterviewTypeName() {
        return interviewTypeName;
    }

    public void setInterviewTypeName(String interviewTypeName) {
        this.interviewTypeName = interviewTypeName;
    }

    public String getCandidateSource() {
        return candidateSource;
    }

    public void setCandidateSource(String candidateSource) {
        this.candidateSource = candidateSource;
    }

    public String getInterviewAddr() {
        return interviewAddr;
    }

    public void setInterviewAddr(String InterviewAddr) {
        this.interviewAddr = InterviewAddr;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String InterviewTime) {
        this.interviewTime = InterviewTime;
    }

    public String getInterviewRequire() {
        return interviewRequire;
    }

    public void setInterviewRequire(String InterviewRequire) {
        this.interviewRequire = InterviewRequire;
    }

    public String getInviteState() {
        return inviteState;
    }

    public void setInviteState(String InviteState) {
        this.inviteState = InviteState;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInterviewState() {
        return interviewState;
    }

    public void setInterviewState(String interviewState) {
        this.interviewState = interviewState;
    }

    public String getCandidateID() {
        return candidateID;
    }

    public void setCandidateID(String candidateID) {
        this.candidateID = candidateID;
    }

    /**
     * Returns interviewScore as text, or null if unset. Callers must parse it before comparing
     * scores, and nothing here rejects a non-numeric value.
     */
    public String getInterviewScore() {
        return interviewScore;
    }

    public void setInterviewScore(String interviewScore) {
        this.interviewScore = interviewScore;
    }

    public String getInterviewResult() {
        return interviewResult;
    }

    public void setInterviewResult(String interviewResult) {
        this.interviewResult = interviewResult;
    }

    /**
     * Turns null into "", so an unset flag and one set to "" both read as "". A caller should
     * compare against the expected text rather than test for null.
     */
    public String getIsFinallyStage() {
        return isFinallyStage==null?"":isFinallyStage;
    }

    /**
     * Stores null as null; only the getter applies the empty default.
     */
    public void setIsFinallyStage(String isFinallyStage) {
        this.isFinallyStage = isFinallyStage;
    }
}
