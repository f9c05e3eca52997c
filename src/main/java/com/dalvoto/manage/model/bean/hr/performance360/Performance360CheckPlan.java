/*
 * Carries one check plan as strings: its schedule, questionnaire references, per-role weights and
 * scores, and state fields, together with a list of Performance360GradeScore records in nameList.
 * Most accessors pass values straight through and return null when nothing was set. Four
 * properties differ: picturePath, employeeName, emplType and groupID return an empty string in
 * place of null, and their setters return this so they can be chained, for example new
 * Performance360CheckPlan().setEmplType("1").setGroupID("7"). Nothing here computes or validates
 * values; totals, states and dates hold whatever the caller stored.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.util.List;

public class Performance360CheckPlan {
    private String checkPlanState;
    /**
     * Name fields such as checkTypeName and gradeStateName sit beside the codes checkType and
     * gradeState, but the class never derives one from the other, so each pair must be filled
     * separately.
     */
    private String checkTypeName;
    private String gradeType;
    private String gradeStateName;
    private String sameLevelEvalQuesID;

    private String id;
    /**
     * Carried with the plan, but no logic in this class uses it beyond its accessors.
     */
    private String token;
    private String title;
    private String departID;
    private String effectiveDate;
    /**
     * Dates are plain strings with no parsing, so nothing enforces that startDate comes before
     * endDate or that selfEvalEndDate falls between them.
     */
    private String startDate;
    private String endDate;
    private String isSelfEval;
    private String emplCheckQuesID;
    private String emplEvalQuesID;
    private String leaderEvalQuesID;
    /**
     * The three weights are independent strings; no code here checks that they are numeric or that
     * they add up to any total.
     */
    private String emplEvalWeight;
    private String sameLevelEvalWeight;
    private String leaderEvalWeight;
    private String selfEvalEndDate;
    private String selfEvalZB;
    private String checkPurpose;
    private String gradeState;
    private String issUsedState;
    private String issUsedEmplID;
    private String issUsedTime;
    private String publishEmplID;
    private String publishTime;
    private String checkType;
    private String remark;
    private String createTime;
    private String PFCount;
    private String ziPingState;
    private String PFState;
    private String khrs;
    private String deptName;
    /**
     * The score parts and totalScore are stored side by side, and totalScore is not recalculated
     * when a part changes; a caller that wants them to agree must set totalScore itself.
     */
    private String emplScore;
    private String sameLevelScore;
    private String leaderScore;
    private String personScore;
    private String totalScore;

    private String emplType;
    private String groupID;

    /**
     * Grade records attached to this plan; the field starts as null, not as an empty list, so code
     * reading getnameList needs a null check.
     */
    private List<Performance360GradeScore> nameList;
    private String employeeName;
    private String picturePath;

    /**
     * Returns "" for an unset or null path, so callers cannot tell a cleared value from an empty
     * one through this getter.
     */
    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    /**
     * Returns this rather than void so calls can be chained; tools that follow the strict
     * JavaBeans rule of a void setter will not treat it as a property writer.
     */
    public Performance360CheckPlan setPicturePath(String picturePath) {
        this.picturePath = picturePath;
        return this;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public Performance360CheckPlan setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change the plan's
     * list directly.
     */
    public List<Performance360GradeScore> getnameList() {
        return nameList;
    }

    public void setnameList(List<Performance360GradeScore> nameList) {
        this.nameList = nameList;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String DeptName) {
        this.deptName = DeptName;
    }

    public String getEmplScore() {
        return emplScore;
    }

    public void setEmplScore(String emplScore) {
        this.emplScore = emplScore;
    }

    public String getSameLevelScore() {
        return sameLevelScore;
    }

    public void setSameLevelScore(String sameLevelScore) {
        this.sameLevelScore = sameLevelScore;
    }

    /**
     * Returns whatever was last stored, which may be null even when the score parts are set.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getLeaderScore() {
        return leaderScore;
    }

    public void setLeaderScore(String leaderScore) {
        this.leaderScore = leaderScore;
    }

    public String getPersonScore() {
        return personScore;
    }

    public void setPersonScore(String personScore) {
        this.personScore = personScore;
    }

    /**
     * Follows the same null-to-empty rule as getPicturePath; after setEmplType(null) this returns
     * "", whereas getKhrs returns null for an unset value.
     */
    public String getEmplType() {
        return emplType == null ? "" : emplType;
    }

    public Performance360CheckPlan setEmplType(String emplType) {
        this.emplType = emplType;
        return this;
    }

    /**
     * Follows the emplType pattern: null reads back as "" and the setter returns this.
     */
    public String getGroupID() {
        return groupID == null ? "" : groupID;
    }

    public Performance360CheckPlan setGroupID(String groupID) {
        this.groupID = groupID;
        return this;
    }

    /**
     * Returned as stored, with no empty-string default, unlike the four fields noted above.
     */
    public String getKhrs() {
        return khrs;
    }

    public void setKhrs(String khrs) {
        this.khrs = khrs;
    }

    /**
     * The count is kept as a string; callers that compare or add counts must parse it, and an
     * unset value comes back as null.
     */
    public String getPFCount() {
        return PFCount;
    }

    public void setPFCount(String PFCount) {
        this.PFCount = PFCount;
    }

    public String getZiPingState() {
        return ziPingState;
    }

    public void setZiPingState(String ziPingState) {
        this.ziPingState = ziPingState;
    }

    public String getPFState() {
        return PFState;
    }

    public void setPFState(String PFState) {
        this.PFState = PFState;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public void setCheckTypeName(String CheckTypeName) {
        this.checkTypeName = CheckTypeName;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String GradeType) {
        this.gradeType = GradeType;
    }

    public String getGradeStateName() {
        return gradeStateName;
    }

    public void setGradeStateName(String GradeStateName) {
        this.gradeStateName = GradeStateName;
    }

    public String getSameLevelEvalQuesID() {
        return sameLevelEvalQuesID;
    }

    public void setSameLevelEvalQuesID(String SameLevelEvalQuesID) {
        this.sameLevelEvalQuesID = SameLevelEvalQuesID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String DepartID) {
        this.departID = DepartID;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.effectiveDate = EffectiveDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String StartDate) {
        this.startDate = StartDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String EndDate) {
        this.endDate = EndDate;
    }

    /**
     * The flag is held as a string and no code here maps it to a boolean, so callers compare the
     * raw text.
     */
    public String getIsSelfEval() {
        return isSelfEval;
    }

    public void setIsSelfEval(String IsSelfEval) {
        this.isSelfEval = IsSelfEval;
    }

    public String getEmplCheckQuesID() {
        return emplCheckQuesID;
    }

    public void setEmplCheckQuesID(String EmplCheckQuesID) {
        this.emplCheckQuesID = EmplCheckQuesID;
    }

    public String getEmplEvalQuesID() {
        return emplEvalQuesID;
    }

    public void setEmplEvalQuesID(String EmplEvalQuesID) {
        this.emplEvalQuesID = EmplEvalQuesID;
    }

    public String getLeaderEvalQuesID() {
        return leaderEvalQuesID;
    }

    public void setLeaderEvalQuesID(String LeaderEvalQuesID) {
        this.leaderEvalQuesID = LeaderEvalQuesID;
    }

    public String getEmplEvalWeight() {
        return emplEvalWeight;
    }

    public void setEmplEvalWeight(String EmplEvalWeight) {
        this.emplEvalWeight = EmplEvalWeight;
    }

    public String getSameLevelEvalWeight() {
        return sameLevelEvalWeight;
    }

    public void setSameLevelEvalWeight(String SameLevelEvalWeight) {
        this.sameLevelEvalWeight = SameLevelEvalWeight;
    }

    public String getLeaderEvalWeight() {
        return leaderEvalWeight;
    }

    public void setLeaderEvalWeight(String LeaderEvalWeight) {
        this.leaderEvalWeight = LeaderEvalWeight;
    }

    public String getSelfEvalEndDate() {
        return selfEvalEndDate;
    }

    public void setSelfEvalEndDate(String SelfEvalEndDate) {
        this.selfEvalEndDate = SelfEvalEndDate;
    }

    public String getSelfEvalZB() {
        return selfEvalZB;
    }

    public void setSelfEvalZB(String SelfEvalZB) {
        this.selfEvalZB = SelfEvalZB;
    }

    public String getCheckPurpose() {
        return checkPurpose;
    }

    public void setCheckPurpose(String CheckPurpose) {
        this.checkPurpose = CheckPurpose;
    }

    public String getGradeState() {
        return gradeState;
    }

    public void setGradeState(String GradeState) {
        this.gradeState = GradeState;
    }

    public String getIssUsedState() {
        return issUsedState;
    }

    public void setIssUsedState(String IssUsedState) {
        this.issUsedState = IssUsedState;
    }

    /**
     * checkPlanState, gradeState, issUsedState, ziPingState and PFState are separate strings with
     * no shared enum, so nothing in this class keeps them consistent with one another.
     */
    public String getCheckPlanState() {
        return checkPlanState;
    }

    public void setCheckPlanState(String CheckPlanState) {
        this.checkPlanState = CheckPlanState;
    }

    public String getIssUsedEmplID() {
        return issUsedEmplID;
    }

    public void setIssUsedEmplID(String IssUsedEmplID) {
        this.issUsedEmplID = IssUsedEmplID;
    }

    public String getIssUsedTime() {
        return issUsedTime;
    }

    public void setIssUsedTime(String IssUsedTime) {
        this.issUsedTime = IssUsedTime;
    }

    public String getPublishEmplID() {
        return publishEmplID;
    }

    public void setPublishEmplID(String PublishEmplID) {
        this.publishEmplID = PublishEmplID;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.publishTime = PublishTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String CheckType) {
        this.checkType = CheckType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String Remark) {
        this.remark = Remark;
    }

    /**
     * Creation time is held as text; the class neither sets it on construction nor formats it.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }
}
