/*
 * Holds one employee record with a single current set of position, rank, grade, type, sequence,
 * duty, department and company values, each as an ID plus a name, along with scores and a zrStar
 * record reference. All fields are public Strings, reached either directly or through get/set
 * pairs that only read or overwrite one field. None of them validates or derives anything, and
 * unset fields stay null. Because IDs and names are separate fields, code that changes a selection
 * must set both to keep them matching. Default Java serialization applies with no declared
 * serialVersionUID, so changing the fields changes the stream version.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

public class ZhijiPromotionEditBean  implements Serializable {

    public String companyName ;
    /**
     * posSequenceID pairs with posSequenceName, and the same ID/name split holds for posRankID,
     * posGradeID, posTypeID, positionID, dutyID, departID and companyID. No setter updates its
     * partner field.
     */
    public String posSequenceID ;
    /**
     * knowledgeShareNumber, integralScore, proposeNumber and zrStarNumber are kept as Strings, so
     * any caller doing arithmetic must parse them and handle null.
     */
    public String knowledgeShareNumber ;
    public String posRankID ;
    public String positionName ;
    public String posSequenceName ;
    public String companyID ;
    public String positionID ;
    public String departName ;
    public String picturePath ;
    public String employeeName ;
    public String posGradeID ;
    /**
     * zrStarRecordRemark and zrStarRecordID are set independently; clearing the ID leaves the
     * remark in place.
     */
    public String zrStarRecordRemark ;
    public String employeeNO ;
    public String dutyName ;
    public String emplID ;
    public String posTypeName ;
    public String mobilePhone ;
    public String posRankName ;
    public String integralScore ;
    /**
     * Record identifier. With equals and hashCode not overridden, two instances sharing an id are
     * still different objects to collections.
     */
    public String id ;
    public String createTime ;
    public String proposeNumber ;
    public String departID ;
    public String dutyID ;
    public String posGradeName ;
    public String zrStarNumber ;

    public String posTypeID ;
    public String zrStarRecordID ;

    /**
     * The getter returns the stored reference unchanged, and the setter overwrites it without a
     * null check. The same holds for every accessor pair in this class.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(String integralScore) {
        this.integralScore = integralScore;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getKnowledgeShareNumber() {
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber) {
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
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

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getZrStarRecordRemark() {
        return zrStarRecordRemark;
    }

    public void setZrStarRecordRemark(String zrStarRecordRemark) {
        this.zrStarRecordRemark = zrStarRecordRemark;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDutyID() {
        return dutyID;
    }

    public void setDutyID(String dutyID) {
        this.dutyID = dutyID;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getZrStarRecordID() {
        return zrStarRecordID;
    }

    public void setZrStarRecordID(String zrStarRecordID) {
        this.zrStarRecordID = zrStarRecordID;
    }
}
