/*
 * Holds one position record as plain string fields, each with a matching getter and setter, so
 * callers reach the same storage whether they use the field directly or go through the accessors.
 * Nothing is parsed, checked or derived here: counts, flags, identifiers and times are kept as
 * text exactly as they were set, and any field left unset reads as null. Implementing Serializable
 * lets an instance, with all its string fields, be written and restored through Java
 * serialization.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * null until a setter or a direct assignment fills it.
 */
public class FixedPosOrFinalizeBean implements Serializable{

	public String id;



    /**
     * The person counts here and in authorPersons, vacancyPersons and increasedPersons are
     * strings, so arithmetic on them needs an explicit parse. The class never checks that a value
     * such as "3" is numeric, and Integer.parseInt throws on a null or non-numeric value.
     */
    public String actualPersons;



    public String ageWageBase;

    public String companyID;

    public String departID;


    public String departName;

    public String parentID;


    public String positionNum;

    public String positionName;

    /**
     * isKeyPositions and isDelete are flags stored as text rather than booleans, so tests must
     * compare string contents with equals, not ==, and must allow for null.
     */
    public String isKeyPositions;

    public String jobDescription;

    /**
     * Only posTypeName and posSequenceName are private, so these two are the only fields that can
     * be reached solely through their accessors.
     */
    private String posTypeName;


    private String posSequenceName;


    public String remark;


    /**
     * posSequenceID and posTypeID are kept apart from the matching name fields. Setting an ID
     * never updates its name, so a caller who changes one must set both.
     */
    public String posSequenceID;

    public String posTypeID;


    public String positionLevel;

    public String text;

    public String authorPersons;

    public String isDelete;

    /**
     * createTime is free text with no date format enforced, so parsing it is left to the reader.
     */
    public String createTime;

    public String positionID;



    public String vacancyPersons;

    public String positionWage;

    public String dutyName;

    public String dutyID;

    public String increasedPersons;

    public String describe;




    /**
     * text and value are independent strings like every other field, and neither accessor reads or
     * fills in the other.
     */
    public String value;

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    /**
     * positionID is a separate field from id, and each accessor pair reaches only its own field.
     */
    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getIncreasedPersons() {
        return increasedPersons;
    }

    public void setIncreasedPersons(String increasedPersons) {
        this.increasedPersons = increasedPersons;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getVacancyPersons() {
        return vacancyPersons;
    }

    public void setVacancyPersons(String vacancyPersons) {
        this.vacancyPersons = vacancyPersons;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getAgeWageBase() {
        return ageWageBase;
    }

    public void setAgeWageBase(String ageWageBase) {
        this.ageWageBase = ageWageBase;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPositionNum() {
        return positionNum;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public String getIsKeyPositions() {
        return isKeyPositions;
    }

    public void setIsKeyPositions(String isKeyPositions) {
        this.isKeyPositions = isKeyPositions;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getActualPersons() {
        return actualPersons;
    }

    public void setActualPersons(String actualPersons) {
        this.actualPersons = actualPersons;
    }

    public String getAuthorPersons() {
        return authorPersons;
    }

    public void setAuthorPersons(String authorPersons) {
        this.authorPersons = authorPersons;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPositionWage() {
        return positionWage;
    }

    public void setPositionWage(String positionWage) {
        this.positionWage = positionWage;
    }

    public String getDutyID() {
        return dutyID;
    }

    public void setDutyID(String dutyID) {
        this.dutyID = dutyID;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }
}
