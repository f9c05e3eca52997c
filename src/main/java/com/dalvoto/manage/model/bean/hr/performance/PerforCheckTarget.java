/*
 * Holds one scoring target within a check: its name, explanation, standard and type, the score and
 * total score, and the evaluation summary. getScore and getEditscore return "" in place of null,
 * while every other getter returns null when unset. setScore returns this, unlike the void
 * setters. toString omits evaluateSummary, instruction, checkStandard, targetTypeName and
 * editscore.
 */
package com.dalvoto.manage.model.bean.hr.performance;

public class PerforCheckTarget {

    /**
     * This accessor is declared before its field, which Java allows for instance members. It turns
     * an unset or null editscore into "", so after setEditscore(null) this returns "".
     */
    public String getEditscore() {
        return editscore==null?"":editscore;
    }

    public void setEditscore(String editscore) {
        this.editscore = editscore;
    }

    private String id;
    private String checkId;
    private String evaluateSummary;//评价总结
    private String waitCheckUserGroupID;
    private String groupId;
    private String targetId;
    /**
     * totalScore and score are both Strings, but only getScore defaults null to "". getTotalScore
     * passes null through, so code that parses totalScore must handle null itself.
     */
    private String totalScore;//总分
    private String evaluateId;
    private String score;//评分
    private String remark;
    private String companyId;
    private String createTime;
    private String createID;
    private String targetName;//考核名字
    private String instruction;//指标解释
    private String checkStandard;//考核标准
    private String targetTypeName;
    private String editscore;

    public String getEvaluateSummary() {
        return evaluateSummary;
    }

    public void setEvaluateSummary(String evaluateSummary) {
        this.evaluateSummary = evaluateSummary;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    public void setTargetTypeName(String targetTypeName) {
        this.targetTypeName = targetTypeName;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public void setCheckStandard(String checkStandard) {
        this.checkStandard = checkStandard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getWaitCheckUserGroupID() {
        return waitCheckUserGroupID;
    }

    public void setWaitCheckUserGroupID(String waitCheckUserGroupID) {
        this.waitCheckUserGroupID = waitCheckUserGroupID;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * Only this getter maps null to "". toString reads the field directly, so an unset score
     * prints there as score='null'.
     */
    public String getScore() {
        return score==null?"":score;
    }

    /**
     * Returning this lets calls chain, for example target.setScore("90").setRemark(text). Because
     * the return type is not void, tools that recognise setters only by a void signature, as
     * java.beans.Introspector does, may not treat this as the score property's setter.
     */
    public PerforCheckTarget setScore(String score) {
        this.score = score;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public String toString() {
        // String concatenation turns each null field into the text null, so an unset id prints as
        // id='null'. A field that actually holds the four letters null prints the same way.
        return "PerforCheckTarget{" +
                "id='" + id + '\'' +
                ", checkId='" + checkId + '\'' +
                ", waitCheckUserGroupID='" + waitCheckUserGroupID + '\'' +
                ", groupId='" + groupId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", evaluateId='" + evaluateId + '\'' +
                ", score='" + score + '\'' +
                ", remark='" + remark + '\'' +
                ", companyId='" + companyId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createID='" + createID + '\'' +
                ", targetName='" + targetName + '\'' +
                '}';
    }
}
