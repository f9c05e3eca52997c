/*
 * Holds one interviewer's evaluation of a candidate as a flat set of String fields, each paired
 * with a getter and setter that return or assign it unchanged. The fields are also public, so code
 * may reach them directly or through the accessors, and both paths touch the same storage.
 * Implementing Serializable lets a whole instance be passed between screens or persisted, since
 * every field is a String.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score.bean;

import java.io.Serializable;

/**
 * With no constructor, every field starts as null until assigned, and no setter checks its input,
 * so blank, null or non-numeric values are stored exactly as given.
 */
public class InterviewerScoreBean implements Serializable {

    public String id;// 主键
    public String candidateID;//  候選人id
    public String candidateSource;//  候選人来源
    public String fullName;//  候選人姓名
    public String sex;//  候選人性别
    /**
     * Age is text as well, so any arithmetic or range check on it needs parsing by the caller.
     */
    public String age;//  候選人年龄
    /**
     * No date format is enforced; the string is kept exactly as supplied.
     */
    public String interviewDate;//  面试日期
    public String interviewEmplName;//  面试人姓名
    public String interviewEmplID;//  面试人id
    /**
     * Unlike its neighbours this field has no note, and nothing here ties it to positionName; the
     * two are set independently.
     */
    public String departName;
    public String positionName;//  职位名称
    /**
     * The score fields from here through retestScore are Strings, so summing or comparing them
     * requires parsing, and a failed parse surfaces in the caller rather than here.
     */
    public String workExpScore;//  工作经验与阅历匹配程度(打分)
    public String specialityScore;//  人选专长相关度(打分)
    public String positionKnowledgeScore;//  岗位知识（打分）
    public String learningAbilityScore;//  学习能力（打分）
    public String collaborateScore;//  协作力（打分）
    public String retestScore;//  复试结果测评（分值）
    public String remark;//  其他信息
    public String interviewComment;//  面试评语
    public String interviewResult;//  面试结论
    /**
     * Kept apart from interviewResult and never derived from it in this class; updating one leaves
     * the other as it was, so callers must keep the pair in step.
     */
    public String interviewResultText;
    public String recruitmentChannel;//  招聘渠道
    public String education;//  学历
    public String companyID;//  公司id
    public String applyPosition;//  申请职位
    public String createID;//  创建人id
    /**
     * Stored as plain text in whatever format the source provides.
     */
    public String createTime;//  创建时间


    /**
     * The accessors follow a different order from the field list; each one returns the field or
     * assigns the argument directly, with no copy, trimming or validation.
     */
    public String getRecruitmentChannel() {
        return recruitmentChannel;
    }

    public void setRecruitmentChannel(String recruitmentChannel) {
        this.recruitmentChannel = recruitmentChannel;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getRetestScore() {
        return retestScore;
    }

    public void setRetestScore(String retestScore) {
        this.retestScore = retestScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getApplyPosition() {
        return applyPosition;
    }

    public void setApplyPosition(String applyPosition) {
        this.applyPosition = applyPosition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecialityScore() {
        return specialityScore;
    }

    public void setSpecialityScore(String specialityScore) {
        this.specialityScore = specialityScore;
    }

    public String getCandidateID() {
        return candidateID;
    }

    public void setCandidateID(String candidateID) {
        this.candidateID = candidateID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getCollaborateScore() {
        return collaborateScore;
    }

    public void setCollaborateScore(String collaborateScore) {
        this.collaborateScore = collaborateScore;
    }

    public String getInterviewComment() {
        return interviewComment;
    }

    public void setInterviewComment(String interviewComment) {
        this.interviewComment = interviewComment;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getInterviewResult() {
        return interviewResult;
    }

    public void setInterviewResult(String interviewResult) {
        this.interviewResult = interviewResult;
    }

    public String getCandidateSource() {
        return candidateSource;
    }

    public void setCandidateSource(String candidateSource) {
        this.candidateSource = candidateSource;
    }

    public String getInterviewResultText() {
        return interviewResultText;
    }

    public void setInterviewResultText(String interviewResultText) {
        this.interviewResultText = interviewResultText;
    }

    public String getWorkExpScore() {
        return workExpScore;
    }

    /**
     * Setting a score replaces the text outright; there is no clamping to a range and no check
     * that it is a number.
     */
    public void setWorkExpScore(String workExpScore) {
        this.workExpScore = workExpScore;
    }

    public String getLearningAbilityScore() {
        return learningAbilityScore;
    }

    public void setLearningAbilityScore(String learningAbilityScore) {
        this.learningAbilityScore = learningAbilityScore;
    }

    public String getInterviewEmplID() {
        return interviewEmplID;
    }

    public void setInterviewEmplID(String interviewEmplID) {
        this.interviewEmplID = interviewEmplID;
    }

    public String getInterviewEmplName() {
        return interviewEmplName;
    }

    public void setInterviewEmplName(String interviewEmplName) {
        this.interviewEmplName = interviewEmplName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPositionKnowledgeScore() {
        return positionKnowledgeScore;
    }

    public void setPositionKnowledgeScore(String positionKnowledgeScore) {
        this.positionKnowledgeScore = positionKnowledgeScore;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
