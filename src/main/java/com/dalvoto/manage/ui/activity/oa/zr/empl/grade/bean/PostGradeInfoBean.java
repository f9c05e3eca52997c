/*
 * Holds one post-grade change record as plain String properties. It pairs before-and-after values
 * for department, position, grade, rank, sequence, type, level and salary code, and keeps employee
 * and request details beside them. There is no logic: each private field is read and written only
 * through its own getter and setter, which hand the reference through unchanged. No accessor reads
 * or writes another field, so calls can come in any order. Every field starts as null and stays
 * null until its setter runs, and Serializable lets a whole record travel as one object.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field changes that value, and a stream written before the change then fails to
 * deserialize into the new shape.
 */
public class PostGradeInfoBean implements Serializable {
    /**
     * Held as text like every other field, so any arithmetic or comparison is left to the caller.
     * Integer.parseInt on null or on non-numeric text throws at the caller, not here.
     */
    private String age;
    /**
     * Like createTime and entryDate, this time is kept as a string with no format enforced, so
     * sorting these values compares characters, not instants.
     */
    private String amDepartTime;
    private String amEmplID;
    private String amEmplName;
    private String amReason;//申请原因
    private String applyDepartName;//申请部门
    private String applyEmplName;
    private String attachId;
    private String companyID;
    private String companyName;
    private String createID;
    private String createTime;
    /**
     * A standalone department ID, distinct from oldDepartID, newDepartID and emplDepartID; nothing
     * here keeps these four in step.
     */
    private String departID;
    private String email;
    private String employeeNO;
    private String id;
    private String idCard;
    /**
     * Each ID field and its name field are set separately, and setting one never touches the
     * other. Setting newDepartID alone leaves newDepartName holding whatever it had before, so
     * callers must set both to keep them matching.
     */
    private String newDepartID;
    private String newDepartName;//新部门
    private String newPosGradeID;
    private String newPosGradeName;
    private String newPosRankID;
    private String newPosRankName;
    private String newPosSequenceID;
    private String newPosSequenceName;
    private String newPosTypeID;
    private String newPosTypeName;
    private String newPositionID;
    private String newPositionName;//新职位
    /**
     * The old fields mirror the new ones pair for pair: department, grade, rank, sequence, type
     * and position, each as an ID and a name, giving six ID/name pairs on each side. Nothing
     * compares the two sides, so an old value equal to its new one is stored as is.
     */
    private String oldDepartID;
    private String oldDepartName;//老部门
    private String oldPosGradeID;
    private String oldPosGradeName;//岗级
    private String oldPosRankID;
    private String oldPosRankName;//岗等
    private String oldPosSequenceID;
    private String oldPosSequenceName;//排列
    private String oldPosTypeID;
    private String oldPosTypeName;//职位类别
    private String oldPositionID;
    private String oldPositionName;//老职位
    private String picturePath;
    private String remark;
    private String serialNum;
    private String userID;
    /**
     * emplID, amEmplID, userID and createID are separate identifiers with no link enforced between
     * them; filling one leaves the others null.
     */
    private String emplID;
    private String emplName;
    /**
     * sortOut and sortOutText are stored independently, and no method derives the text from the
     * other value.
     */
    private String sortOut;
    private String sortOutText;
    private String emplPositionID;
    private String emplPositionName;
    private String emplDepartID;
    private String emplDepartName;
    /**
     * oldOther and newOther form one more before-and-after pair, outside the ID/name scheme, with
     * a single text value on each side.
     */
    private String oldOther;//原级别
    private String newOther;//现级别
    /**
     * Tenure arrives as text, so a value such as "3.5" stays exactly "3.5" until a caller parses
     * it.
     */
    private String workYears;//本岗位工龄
    private String education;
    private String graduateSchool;
    private String entryDate;//入职时间


    /**
     * Salary codes come as an old and new pair, but only the new side also carries a salary total
     * and an overtime base, so the old side's money figures cannot be read from this bean.
     */
    private String oldSalaryCode;//原·薪资标准编码
    private String newSalaryCode;//新·薪资标准编码
    /**
     * Money is kept as text with no rounding or scale, so "5000" and "5000.00" stay distinct
     * strings. Summing or comparing them means parsing first, for example with new BigDecimal,
     * which throws on null or non-numeric input.
     */
    private String newPositionSalary;//新岗位薪资总和
    private String newOvertimePayBase;//新基础加班费率


    /**
     * Accessors do not follow field declaration order. Because each one touches only its own
     * field, the order has no effect on behaviour.
     */
    public String getNewOvertimePayBase() {
        return newOvertimePayBase;
    }

    /**
     * The setter stores its argument untouched: null, an empty string and padded text such as "
     * 1.5 " are all kept exactly as passed.
     */
    public void setNewOvertimePayBase(String newOvertimePayBase) {
        this.newOvertimePayBase = newOvertimePayBase;
    }

    public String getNewPositionSalary() {
        return newPositionSalary;
    }

    public void setNewPositionSalary(String newPositionSalary) {
        this.newPositionSalary = newPositionSalary;
    }

    public String getOldSalaryCode() {
        return oldSalaryCode;
    }

    public void setOldSalaryCode(String oldSalaryCode) {
        this.oldSalaryCode = oldSalaryCode;
    }

    public String getNewSalaryCode() {
        return newSalaryCode;
    }

    public void setNewSalaryCode(String newSalaryCode) {
        this.newSalaryCode = newSalaryCode;
    }

    /**
     * Returns null until setEmplID has run; none of the getters supply a default.
     */
    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * Returns the raw stored value; the matching text in sortOutText is not consulted.
     */
    public String getSortOut() {
        return sortOut;
    }

    public void setSortOut(String sortOut) {
        this.sortOut = sortOut;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSortOutText() {
        return sortOutText;
    }

    public void setSortOutText(String sortOutText) {
        this.sortOutText = sortOutText;
    }

    public String getEmplPositionName() {
        return emplPositionName;
    }

    public void setEmplPositionName(String emplPositionName) {
        this.emplPositionName = emplPositionName;
    }

    public String getEmplDepartID() {
        return emplDepartID;
    }

    public void setEmplDepartID(String emplDepartID) {
        this.emplDepartID = emplDepartID;
    }

    /**
     * Reads one side of the oldOther/newOther pair; it does not fall back to newOther when this
     * one is null.
     */
    public String getOldOther() {
        return oldOther;
    }

    public void setOldOther(String oldOther) {
        this.oldOther = oldOther;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getNewOther() {
        return newOther;
    }

    public void setNewOther(String newOther) {
        this.newOther = newOther;
    }

    public String getEmplPositionID() {
        return emplPositionID;
    }

    public void setEmplPositionID(String emplPositionID) {
        this.emplPositionID = emplPositionID;
    }

    public String getEmplDepartName() {
        return emplDepartName;
    }

    public void setEmplDepartName(String emplDepartName) {
        this.emplDepartName = emplDepartName;
    }

    /**
     * Returns age exactly as stored, with no conversion to a number.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAmDepartTime() {
        return amDepartTime;
    }

    public void setAmDepartTime(String amDepartTime) {
        this.amDepartTime = amDepartTime;
    }

    public String getAmEmplID() {
        return amEmplID;
    }

    public void setAmEmplID(String amEmplID) {
        this.amEmplID = amEmplID;
    }

    public String getAmEmplName() {
        return amEmplName;
    }

    public void setAmEmplName(String amEmplName) {
        this.amEmplName = amEmplName;
    }

    public String getAmReason() {
        return amReason;
    }

    public void setAmReason(String amReason) {
        this.amReason = amReason;
    }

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

    /**
     * The creator's ID is stored independently of userID and emplID.
     */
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

    /**
     * id, serialNum and employeeNO are three separate identifiers. The setter checks none of them
     * for uniqueness or format, so duplicates across records are not detected here.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The ID-card number is returned as the same text it was set with; nothing here validates its
     * length or characters.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Reads only the new department ID; newDepartName is a separate field with its own accessor.
     */
    public String getNewDepartID() {
        return newDepartID;
    }

    public void setNewDepartID(String newDepartID) {
        this.newDepartID = newDepartID;
    }

    public String getNewDepartName() {
        return newDepartName;
    }

    public void setNewDepartName(String newDepartName) {
        this.newDepartName = newDepartName;
    }

    public String getNewPosGradeID() {
        return newPosGradeID;
    }

    public void setNewPosGradeID(String newPosGradeID) {
        this.newPosGradeID = newPosGradeID;
    }

    public String getNewPosGradeName() {
        return newPosGradeName;
    }

    public void setNewPosGradeName(String newPosGradeName) {
        this.newPosGradeName = newPosGradeName;
    }

    public String getNewPosRankID() {
        return newPosRankID;
    }

    public void setNewPosRankID(String newPosRankID) {
        this.newPosRankID = newPosRankID;
    }

    public String getNewPosRankName() {
        return newPosRankName;
    }

    public void setNewPosRankName(String newPosRankName) {
        this.newPosRankName = newPosRankName;
    }

    public String getNewPosSequenceID() {
        return newPosSequenceID;
    }

    public void setNewPosSequenceID(String newPosSequenceID) {
        this.newPosSequenceID = newPosSequenceID;
    }

    public String getNewPosSequenceName() {
        return newPosSequenceName;
    }

    public void setNewPosSequenceName(String newPosSequenceName) {
        this.newPosSequenceName = newPosSequenceName;
    }

    public String getNewPosTypeID() {
        return newPosTypeID;
    }

    public void setNewPosTypeID(String newPosTypeID) {
        this.newPosTypeID = newPosTypeID;
    }

    public String getNewPosTypeName() {
        return newPosTypeName;
    }

    public void setNewPosTypeName(String newPosTypeName) {
        this.newPosTypeName = newPosTypeName;
    }

    public String getNewPositionID() {
        return newPositionID;
    }

    public void setNewPositionID(String newPositionID) {
        this.newPositionID = newPositionID;
    }

    public String getNewPositionName() {
        return newPositionName;
    }

    public void setNewPositionName(String newPositionName) {
        this.newPositionName = newPositionName;
    }

    public String getOldDepartID() {
        return oldDepartID;
    }

    public void setOldDepartID(String oldDepartID) {
        this.oldDepartID = oldDepartID;
    }

    public String getOldDepartName() {
        return oldDepartName;
    }

    public void setOldDepartName(String oldDepartName) {
        this.oldDepartName = oldDepartName;
    }

    /**
     * Only the grade ID is returned; the readable grade text sits in oldPosGradeName and must be
     * read separately.
     */
    public String getOldPosGradeID() {
        return oldPosGradeID;
    }

    public void setOldPosGradeID(String oldPosGradeID) {
        this.oldPosGradeID = oldPosGradeID;
    }

    public String getOldPosGradeName() {
        return oldPosGradeName;
    }

    public void setOldPosGradeName(String oldPosGradeName) {
        this.oldPosGradeName = oldPosGradeName;
    }

    public String getOldPosRankID() {
        return oldPosRankID;
    }

    public void setOldPosRankID(String oldPosRankID) {
        this.oldPosRankID = oldPosRankID;
    }

    public String getOldPosRankName() {
        return oldPosRankName;
    }

    public void setOldPosRankName(String oldPosRankName) {
        this.oldPosRankName = oldPosRankName;
    }

    public String getOldPosSequenceID() {
        return oldPosSequenceID;
    }

    public void setOldPosSequenceID(String oldPosSequenceID) {
        this.oldPosSequenceID = oldPosSequenceID;
    }

    public String getOldPosSequenceName() {
        return oldPosSequenceName;
    }

    public void setOldPosSequenceName(String oldPosSequenceName) {
        this.oldPosSequenceName = oldPosSequenceName;
    }

    public String getOldPosTypeID() {
        return oldPosTypeID;
    }

    public void setOldPosTypeID(String oldPosTypeID) {
        this.oldPosTypeID = oldPosTypeID;
    }

    public String getOldPosTypeName() {
        return oldPosTypeName;
    }

    public void setOldPosTypeName(String oldPosTypeName) {
        this.oldPosTypeName = oldPosTypeName;
    }

    public String getOldPositionID() {
        return oldPositionID;
    }

    public void setOldPositionID(String oldPositionID) {
        this.oldPositionID = oldPositionID;
    }

    public String getOldPositionName() {
        return oldPositionName;
    }

    public void setOldPositionName(String oldPositionName) {
        this.oldPositionName = oldPositionName;
    }

    /**
     * Only a path string is stored; nothing here opens or checks the file it names, and it may be
     * null.
     */
    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Holds whatever serial text was set, with no check that it matches id.
     */
    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * The last accessor pair. Like the rest, getUserID returns null until setUserID is called and
     * keeps any later value as passed.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
