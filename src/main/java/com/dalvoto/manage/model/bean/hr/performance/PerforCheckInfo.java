/*
 * Holds one performance-check row as plain text. It covers the assessed person's identity and
 * contact details, the self, leader and final scores, the grade and ranking, and the check's
 * template, type, schedule and status flags. Every field is a String with no initializer, so each
 * reads as null until its setter runs. Each getter returns the stored reference unchanged, with no
 * defaulting, trimming or parsing. Setters do no validation, and no field is ever derived from
 * another, so the object holds whatever mix a caller or mapper assigns.
 */
package com.dalvoto.manage.model.bean.hr.performance;

public class PerforCheckInfo {
    /**
     * checkID and the checkId field further down are separate fields with separate accessor pairs
     * (getCheckID and getCheckId). Writing one leaves the other null, so a reader must use the
     * same spelling the writer used.
     */
    private String checkID;
    private String companyName;
    /**
     * The person being evaluated is stored in several independent fields
     * (waitCheckUserID/waitUserId, waitCheckUserName/waitUserName/employeeName), and no setter
     * copies one into another.
     */
    private String waitCheckUserID;//待评价人员ID
    private String waitCheckUserName;//待评价人员名字
    private String examinationMonth;//考查月份
    private String employeeName;//待评价人员名字
    /**
     * departName and deptName are also distinct fields with distinct accessors; setting one does
     * not fill the other.
     */
    private String departName;
    /**
     * Scores are text, not numbers, so comparing them as strings orders them lexically, and "9"
     * sorts after "10". Before doing arithmetic, callers must parse them. Float.parseFloat throws
     * NullPointerException on an unset score and NumberFormatException on non-numeric text.
     */
    private String leaderScore;//上级打分
    private String personScore;//自己打分
    private String positionName;//岗位名字
    private String waitUserId;
    private String waitUserName;
    private String picturePath;
    private String email;
    private String phone;
    private String deptName;//部门名字
    private String sex;//性别
    private String score;//最后得分
    private String grade;//等级
    private String evaluateId;
    private String hidPFR;//排名
    private String pFCount;//考核人员总数
    private String endTime;//结束时间
    private String checkTypeName;
    private String templateName;
    private String fqR;
    private String kHState;
    private String khrs;
    private String checkId;
    private String checkName;
    private String templateId;
    private String checkTypeId;
    /**
     * Time values are strings with no enforced format. compareTo orders two of them
     * chronologically only if both use the same fixed-width, most-significant-first layout, such
     * as yyyy-MM-dd HH:mm:ss.
     */
    private String startTime;
    /**
     * isApproval, isSelfEvaluate and isDelete are String flags with getIsX getters, not boolean
     * is-getters, so they read as null rather than false when unset.
     */
    private String isApproval;
    private String isSelfEvaluate;
    private String opanRang;
    private String isDelete;
    private String instruction;
    private String state;
    private String remark;
    private String companyId;
    private String createTime;
    private String createID;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * Reads only waitCheckUserID; a value stored through setWaitUserId is not visible here.
     */
    public String getWaitCheckUserID() {
        return waitCheckUserID;
    }

    public void setWaitCheckUserID(String waitCheckUserID) {
        this.waitCheckUserID = waitCheckUserID;
    }

    public String getWaitCheckUserName() {
        return waitCheckUserName;
    }

    public void setWaitCheckUserName(String waitCheckUserName) {
        this.waitCheckUserName = waitCheckUserName;
    }

    public String getExaminationMonth() {
        return examinationMonth;
    }

    public void setExaminationMonth(String examinationMonth) {
        this.examinationMonth = examinationMonth;
    }

    public String getWaitUserId() {
        return waitUserId;
    }

    public void setWaitUserId(String waitUserId) {
        this.waitUserId = waitUserId;
    }

    public String getWaitUserName() {
        return waitUserName;
    }

    public void setWaitUserName(String waitUserName) {
        this.waitUserName = waitUserName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getHidPFR() {
        return hidPFR;
    }

    public void setHidPFR(String hidPFR) {
        this.hidPFR = hidPFR;
    }

    /**
     * The lowercase p after get makes JavaBeans naming derive the property pFCount. Renaming the
     * accessors to getPFCount/setPFCount would change the derived name to PFCount, and any mapping
     * that matches by that name would then miss the field.
     */
    public String getpFCount() {
        return pFCount;
    }

    public void setpFCount(String pFCount) {
        this.pFCount = pFCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getFqR() {
        return fqR;
    }

    public void setFqR(String fqR) {
        this.fqR = fqR;
    }

    /**
     * Same naming pattern as getpFCount: the property is kHState, so rename the getter and setter
     * together or not at all.
     */
    public String getkHState() {
        return kHState;
    }

    public void setkHState(String kHState) {
        this.kHState = kHState;
    }

    public String getKhrs() {
        return khrs;
    }

    public void setKhrs(String khrs) {
        this.khrs = khrs;
    }

    /**
     * Reads the camel-case checkId field, not the checkID value returned by getCheckID.
     */
    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getCheckTypeId() {
        return checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    public String getIsSelfEvaluate() {
        return isSelfEvaluate;
    }

    public void setIsSelfEvaluate(String isSelfEvaluate) {
        this.isSelfEvaluate = isSelfEvaluate;
    }

    public String getOpanRang() {
        return opanRang;
    }

    public void setOpanRang(String opanRang) {
        this.opanRang = opanRang;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    /**
     * createID, createTime, companyId, checkID, waitCheckUserID, waitCheckUserName and grade use
     * the same spelling as in PerforCheckResultScore, but the three score fields there are float
     * while here they are String.
     */
    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }
}
