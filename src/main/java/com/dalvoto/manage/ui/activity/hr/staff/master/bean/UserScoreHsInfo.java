/*
 * Holds one evaluation record with separate mentor and student total scores next to employee,
 * position and department identifiers, all as Strings. Every field is public, so code may read or
 * assign fields directly as well as through the get/set pairs. Both routes reach the same field
 * and the accessors add no checks, so either leaves the object in the same state. Being
 * Serializable with no declared serialVersionUID, the class gets a computed identifier that
 * changes with its field list.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 *用户所有考评
 */
public class UserScoreHsInfo implements Serializable {
    public String applyDate;
    public String companyID;
    public String createID;
    public String createTime;
    public String departID;
    public String departName;
    /**
     * Kept as a separate text; it is not recalculated when applyDate or createTime change.
     */
    public String diffDate;
    public String emplDepartID;
    public String emplID;
    public String employeeName;
    public String id;
    public String mentorID;
    public String mentorName;
    /**
     * mentorTotalScore and studentTotalScore are separate texts with no combined total here.
     * Adding them as strings concatenates, so "85" + "90" gives "8590" unless both are parsed
     * first.
     */
    public String mentorTotalScore;
    /**
     * posGradeID, posRankID, posSequenceID and posTypeID are independent strings, and positionName
     * is stored beside positionID rather than looked up from it.
     */
    public String posGradeID;
    public String posRankID;
    public String posSequenceID;
    public String posTypeID;
    public String positionID;
    public String positionName;
    /**
     * recordNum and serialNum are separate fields; setting one leaves the other untouched.
     */
    public String recordNum;
    public String remark;
    public String serialNum;
    public String studentTotalScore;
    public String tlaState;
    public String userID;

    /**
     * Returns null until a value is set through the setter or by direct assignment to the public
     * field.
     */
    public String getMentorName() {
        return mentorName;
    }

    public void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public String getMentorTotalScore() {
        return mentorTotalScore;
    }

    public void setMentorTotalScore(String mentorTotalScore) {
        this.mentorTotalScore = mentorTotalScore;
    }

    public String getStudentTotalScore() {
        return studentTotalScore;
    }

    public void setStudentTotalScore(String studentTotalScore) {
        this.studentTotalScore = studentTotalScore;
    }

    /**
     * Reads the same public field that code may also write directly, so a value seen here need not
     * have passed through setPosSequenceID.
     */
    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public String getEmplDepartID() {
        return emplDepartID;
    }

    public void setEmplDepartID(String emplDepartID) {
        this.emplDepartID = emplDepartID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMentorID() {
        return mentorID;
    }

    public void setMentorID(String mentorID) {
        this.mentorID = mentorID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getTlaState() {
        return tlaState;
    }

    public void setTlaState(String tlaState) {
        this.tlaState = tlaState;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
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

    /**
     * applyDate is plain text with no format check; comparing two values as strings orders them
     * correctly only when both share one fixed-width layout.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Like every accessor here, returns the field as is; no trimming or conversion happens on
     * read.
     */
    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }
}
