/*
 * Carries one teacher score record as a flat set of String properties. Each sits behind a plain
 * get/set pair that reads or writes its field with no parsing, validation, defaulting or copying.
 * Nothing in the class links one field to another, so pairs that look related, such as
 * teacherEvalLevel with teacherEvalLevelText or communicateFile with communicateFileText, stay
 * consistent only when the code filling the object sets both. Numeric-looking values are text too,
 * so every reader parses them itself.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and deserializing bytes written under the older shape then fails
 * with InvalidClassException.
 */
public class TeacherScoreCalcilateInfo implements Serializable {
    private String attachId;
    private String communicateFile;
    private String communicateFileText;
    /**
     * A count kept as text: Integer.parseInt turns "3" into 3, but a null or empty value throws
     * NumberFormatException, so readers must check before parsing.
     */
    private String communicateTimes;
    private String companyID;
    private String companyName;
    private String createID;
    private String createTime;
    private String departID;
    /**
     * Stored as given; no method here derives it from entryDate or createTime, so changing either
     * date leaves this value as it was.
     */
    private String diffDate;
    private String email;
    private String employeeNO;
    private String entryDate;
    /**
     * Kept as text: Double.parseDouble("85.5") gives 85.5, while null throws NullPointerException
     * and "" throws NumberFormatException.
     */
    private String evalScore;
    private String fkID;
    private String id;
    /**
     * idCard, mobilePhone and email are not transient, so their values are written out whenever an
     * instance is serialized.
     */
    private String idCard;
    /**
     * This is a String rather than a boolean. Boolean.parseBoolean yields true only for "true" in
     * any letter case, so a "1" or "Y" flag reads as false through it.
     */
    private String isObjectiveEval;
    private String mentorEmplName;
    private String mobilePhone;
    private String picturePath;
    private String planComplateRate;
    /**
     * No format is enforced: "80" parses with Double.parseDouble, but "80%" throws
     * NumberFormatException, so the writer and every reader must agree on the form.
     */
    private String planFitStudent;
    private String serialNum;
    private String studentDepartName;
    private String studentEmplID;
    private String studentEmplName;
    private String studentPositionName;
    private String teacherEmplID;
    private String teacherEvalLevel;
    private String teacherEvalLevelText;
    /**
     * Holds a length as bare text with no unit attached; the unit is whatever the writer chose.
     */
    private String tryTermLen;
    private String userID;
    private String applyDepartName;
    private String applyEmplName;

    /**
     * Every getter returns null until its setter runs, and every setter accepts null, overwriting
     * any earlier value.
     */
    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCommunicateFile() {
        return communicateFile;
    }

    public void setCommunicateFile(String communicateFile) {
        this.communicateFile = communicateFile;
    }

    public String getCommunicateFileText() {
        return communicateFileText;
    }

    public void setCommunicateFileText(String communicateFileText) {
        this.communicateFileText = communicateFileText;
    }

    public String getCommunicateTimes() {
        return communicateTimes;
    }

    public void setCommunicateTimes(String communicateTimes) {
        this.communicateTimes = communicateTimes;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDiffDate() {
        return diffDate;
    }

    public void setDiffDate(String diffDate) {
        this.diffDate = diffDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Because the property is a String, the getter takes a get prefix. Under JavaBeans naming this
     * pair exposes a property called isObjectiveEval, whereas a boolean is-getter would have
     * exposed objectiveEval.
     */
    public String getIsObjectiveEval() {
        return isObjectiveEval;
    }

    public void setIsObjectiveEval(String isObjectiveEval) {
        this.isObjectiveEval = isObjectiveEval;
    }

    public String getMentorEmplName() {
        return mentorEmplName;
    }

    public void setMentorEmplName(String mentorEmplName) {
        this.mentorEmplName = mentorEmplName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPlanComplateRate() {
        return planComplateRate;
    }

    public void setPlanComplateRate(String planComplateRate) {
        this.planComplateRate = planComplateRate;
    }

    public String getPlanFitStudent() {
        return planFitStudent;
    }

    public void setPlanFitStudent(String planFitStudent) {
        this.planFitStudent = planFitStudent;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getStudentDepartName() {
        return studentDepartName;
    }

    public void setStudentDepartName(String studentDepartName) {
        this.studentDepartName = studentDepartName;
    }

    public String getStudentEmplID() {
        return studentEmplID;
    }

    public void setStudentEmplID(String studentEmplID) {
        this.studentEmplID = studentEmplID;
    }

    public String getStudentEmplName() {
        return studentEmplName;
    }

    public void setStudentEmplName(String studentEmplName) {
        this.studentEmplName = studentEmplName;
    }

    public String getStudentPositionName() {
        return studentPositionName;
    }

    public void setStudentPositionName(String studentPositionName) {
        this.studentPositionName = studentPositionName;
    }

    public String getTeacherEmplID() {
        return teacherEmplID;
    }

    public void setTeacherEmplID(String teacherEmplID) {
        this.teacherEmplID = teacherEmplID;
    }

    public String getTeacherEvalLevel() {
        return teacherEvalLevel;
    }

    public void setTeacherEvalLevel(String teacherEvalLevel) {
        this.teacherEvalLevel = teacherEvalLevel;
    }

    public String getTeacherEvalLevelText() {
        return teacherEvalLevelText;
    }

    public void setTeacherEvalLevelText(String teacherEvalLevelText) {
        this.teacherEvalLevelText = teacherEvalLevelText;
    }

    /**
     * Returns the text exactly as last set; turning it into a number or duration is left to the
     * caller.
     */
    public String getTryTermLen() {
        return tryTermLen;
    }

    public void setTryTermLen(String tryTermLen) {
        this.tryTermLen = tryTermLen;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
