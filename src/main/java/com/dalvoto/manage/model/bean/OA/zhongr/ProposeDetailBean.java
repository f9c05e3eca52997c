/*
 * Holds a set of detail values as one serializable JavaBean, with no behaviour of its own. The
 * values cover identifiers, applicant and employee descriptions, position attributes, several
 * parallel groups of pay amounts, and a list of Employee objects. Every field except that list is
 * a String, including amounts, ages and dates, so the class does no parsing, arithmetic or
 * validation and callers convert values themselves. Fields are read and written through get/set
 * pairs, and a few position fields are also public and can be assigned directly. No method derives
 * one field from another, so each value stays exactly as last set.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import com.dalvoto.manage.model.bean.hr.empl.Employee;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：建议书详情参数
 */
public class ProposeDetailBean implements Serializable{
    /**
     * Like every private field here, these Strings begin as null and nothing fills defaults, so a
     * getter called before its setter returns null. The zzh_ amounts start on this line and
     * continue on the sortOut line below, so both lines must be checked when working with that
     * group. No serialVersionUID is declared, so Java serialization uses one computed from the
     * class structure. Adding, removing or retyping a field therefore changes it, and bytes
     * written with the previous structure then fail to deserialize with InvalidClassException.
     */
    private String id,attachId,offerRecordID,candidateID,emplName,createTime,applyDepartName,applyEmplName,
            departID,serialNum,createID,remark,probationPeriod,positionName,zzh_SalaryTotal,zzh_WelfareSalary,zzh_YearSalary,userID;
    /**
     * posRank, posGrade and otherExplain are private, unlike the position ...Name fields declared
     * public further down, so these three can only be reached through their accessors.
     */
    private String posRank,posGrade,otherExplain;
    /**
     * age, workYears and entryDate look numeric or date-like but are plain Strings. Comparing them
     * as text puts "9" after "10", so parse them before sorting or doing range checks.
     */
    private String sortOut,graduateSchool,companyID,education,zzh_PerforSalary,picturePath,entryDate,zzh_BaseSalary,
            zzh_OtherSalary,workYears,appEmplName,appDepartName,emplDepartName,age;
    /**
     * Pay values come as old_/new_ pairs with the same suffix, and the syq_ group repeats six of
     * those suffixes (BaseSalary, PerforSalary, YearSalary, WelfareSalary, SalaryTotal,
     * OtherSalary). Each is an independent String: setting new_BaseSalary to "5000" leaves
     * new_SalaryTotal, new_YearSalary and the old_ and syq_ values untouched.
     */
    private String new_SalaryCode,new_BaseSalary,new_PerforSalary,old_SalaryCode,old_BaseSalary,old_PerforSalary,
            old_SalaryTotal,new_SalaryTotal,old_YearSalary,new_YearSalary,new_WelfareSalary,old_WelfareSalary,
            old_OtherSalary,new_OtherSalary,
            old_CommunicateSalary,old_OvertimePayBase,old_BusSalary,new_CommunicateSalary,new_OvertimePayBase,new_BusSalary,
            old_OverseasLanSalary,new_OverseasLanSalary,old_PositionSalary,new_PositionSalary,old_FullAttendSalary,new_FullAttendSalary,
            old_FoodSalary,new_FoodSalary,old_ForeignLanSalary,new_ForeignLanSalary,old_CoolDownSalary,new_CoolDownSalary,old_PartTimeJobSalary
    ,new_PartTimeJobSalary,old_WarmSalary,new_WarmSalary,old_StaySalary,new_StaySalary,syq_BaseSalary,syq_PerforSalary,
            syq_YearSalary,syq_WelfareSalary,syq_SalaryTotal,syq_OtherSalary;

    /**
     * Public, yet also wrapped by the accessors below, so direct assignment and the setters write
     * the same storage. A direct write skips the setter entirely.
     */
    public String posSequenceName,posTypeName,posSequence,posType;

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPosSequence() {
        return posSequence;
    }

    public void setPosSequence(String posSequence) {
        this.posSequence = posSequence;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    /**
     * Public like the four fields above and reachable both directly and through its accessors. It
     * is a separate field from posRank, which is private.
     */
    public String posRankName;

    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    /**
     * Reads posGradeName, which is declared just below these accessors. Java resolves field
     * references inside method bodies regardless of declaration order, so moving the declaration
     * does not matter.
     */
    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String posGradeName;

    public String getCandidateID() {
        return candidateID;
    }

    public void setCandidateID(String candidateID) {
        this.candidateID = candidateID;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }


    /**
     * The only non-String field. The setter keeps the caller's list reference itself, so later
     * changes to that list show through the getter, and changes made through the getter show in
     * the caller's list. It is null until set, so check it before iterating. When the list is
     * non-null, serializing this bean also serializes each Employee element, which then has to be
     * Serializable.
     */
    private List<Employee> salaryProposalFrontLineDetail;

    public List<Employee> getSalaryProposalFrontLineDetail() {
        return salaryProposalFrontLineDetail;
    }

    public void setSalaryProposalFrontLineDetail(List<Employee> salaryProposalFrontLineDetail) {
        this.salaryProposalFrontLineDetail = salaryProposalFrontLineDetail;
    }

    /**
     * Accessor names keep the underscore from the field, so JavaBean introspection derives the
     * property name old_CommunicateSalary, matching the field exactly. Renaming such a method
     * changes the property name that any name-based binding or copying sees.
     */
    public String getOld_CommunicateSalary() {
        return old_CommunicateSalary;
    }

    public void setOld_CommunicateSalary(String old_CommunicateSalary) {
        this.old_CommunicateSalary = old_CommunicateSalary;
    }

    public String getOld_OvertimePayBase() {
        return old_OvertimePayBase;
    }

    public void setOld_OvertimePayBase(String old_OvertimePayBase) {
        this.old_OvertimePayBase = old_OvertimePayBase;
    }

    public String getOld_BusSalary() {
        return old_BusSalary;
    }

    public void setOld_BusSalary(String old_BusSalary) {
        this.old_BusSalary = old_BusSalary;
    }

    public String getNew_BusSalary() {
        return new_BusSalary;
    }

    public void setNew_BusSalary(String new_BusSalary) {
        this.new_BusSalary = new_BusSalary;
    }

    public String getNew_OvertimePayBase() {
        return new_OvertimePayBase;
    }

    public void setNew_OvertimePayBase(String new_OvertimePayBase) {
        this.new_OvertimePayBase = new_OvertimePayBase;
    }

    public String getNew_CommunicateSalary() {
        return new_CommunicateSalary;
    }

    public void setNew_CommunicateSalary(String new_CommunicateSalary) {
        this.new_CommunicateSalary = new_CommunicateSalary;
    }

    public String getOld_BaseSalary() {
        return old_BaseSalary;
    }

    public void setOld_BaseSalary(String old_BaseSalary) {
        this.old_BaseSalary = old_BaseSalary;
    }

    public String getOld_PerforSalary() {
        return old_PerforSalary;
    }

    public void setOld_PerforSalary(String old_PerforSalary) {
        this.old_PerforSalary = old_PerforSalary;
    }

    public String getOld_YearSalary() {
        return old_YearSalary;
    }

    public void setOld_YearSalary(String old_YearSalary) {
        this.old_YearSalary = old_YearSalary;
    }

    /**
     * Returns the total exactly as stored. It is never summed from old_BaseSalary,
     * old_PerforSalary or the other old_ components, so a caller that changes a component and
     * needs the two to agree must also set this.
     */
    public String getOld_SalaryTotal() {
        return old_SalaryTotal;
    }

    public void setOld_SalaryTotal(String old_SalaryTotal) {
        this.old_SalaryTotal = old_SalaryTotal;
    }

    public String getOld_WelfareSalary() {
        return old_WelfareSalary;
    }

    public void setOld_WelfareSalary(String old_WelfareSalary) {
        this.old_WelfareSalary = old_WelfareSalary;
    }

    public String getOld_OtherSalary() {
        return old_OtherSalary;
    }

    public void setOld_OtherSalary(String old_OtherSalary) {
        this.old_OtherSalary = old_OtherSalary;
    }

    public String getOld_OverseasLanSalary() {
        return old_OverseasLanSalary;
    }

    public void setOld_OverseasLanSalary(String old_OverseasLanSalary) {
        this.old_OverseasLanSalary = old_OverseasLanSalary;
    }

    public String getOld_PositionSalary() {
        return old_PositionSalary;
    }

    public void setOld_PositionSalary(String old_PositionSalary) {
        this.old_PositionSalary = old_PositionSalary;
    }

    public String getOld_FullAttendSalary() {
        return old_FullAttendSalary;
    }

    public void setOld_FullAttendSalary(String old_FullAttendSalary) {
        this.old_FullAttendSalary = old_FullAttendSalary;
    }

    public String getOld_FoodSalary() {
        return old_FoodSalary;
    }

    public void setOld_FoodSalary(String old_FoodSalary) {
        this.old_FoodSalary = old_FoodSalary;
    }

    public String getOld_ForeignLanSalary() {
        return old_ForeignLanSalary;
    }

    public void setOld_ForeignLanSalary(String old_ForeignLanSalary) {
        this.old_ForeignLanSalary = old_ForeignLanSalary;
    }

    public String getOld_CoolDownSalary() {
        return old_CoolDownSalary;
    }

    public void setOld_CoolDownSalary(String old_CoolDownSalary) {
        this.old_CoolDownSalary = old_CoolDownSalary;
    }

    public String getOld_PartTimeJobSalary() {
        return old_PartTimeJobSalary;
    }

    public void setOld_PartTimeJobSalary(String old_PartTimeJobSalary) {
        this.old_PartTimeJobSalary = old_PartTimeJobSalary;
    }

    public String getOld_WarmSalary() {
        return old_WarmSalary;
    }

    public void setOld_WarmSalary(String old_WarmSalary) {
        this.old_WarmSalary = old_WarmSalary;
    }

    /**
     * A text code kept beside the amounts. Nothing here maps it to old_BaseSalary or any other
     * amount, so changing the code leaves the amounts as they were.
     */
    public String getOld_SalaryCode() {
        return old_SalaryCode;
    }

    public void setOld_SalaryCode(String old_SalaryCode) {
        this.old_SalaryCode = old_SalaryCode;
    }

    public String getOld_StaySalary() {
        return old_StaySalary;
    }

    public void setOld_StaySalary(String old_StaySalary) {
        this.old_StaySalary = old_StaySalary;
    }

    public String getNew_WelfareSalary() {
        return new_WelfareSalary;
    }

    public void setNew_WelfareSalary(String new_WelfareSalary) {
        this.new_WelfareSalary = new_WelfareSalary;
    }

    /**
     * Like the old_ total, this is stored rather than computed. With new_BaseSalary "5000" and
     * new_PerforSalary "1000", this still returns whatever was last passed to setNew_SalaryTotal,
     * or null if it was never set.
     */
    public String getNew_SalaryTotal() {
        return new_SalaryTotal;
    }

    public void setNew_SalaryTotal(String new_SalaryTotal) {
        this.new_SalaryTotal = new_SalaryTotal;
    }

    public String getNew_PerforSalary() {
        return new_PerforSalary;
    }

    public void setNew_PerforSalary(String new_PerforSalary) {
        this.new_PerforSalary = new_PerforSalary;
    }

    public String getNew_BaseSalary() {
        return new_BaseSalary;
    }

    public void setNew_BaseSalary(String new_BaseSalary) {
        this.new_BaseSalary = new_BaseSalary;
    }

    public String getNew_OtherSalary() {
        return new_OtherSalary;
    }

    public void setNew_OtherSalary(String new_OtherSalary) {
        this.new_OtherSalary = new_OtherSalary;
    }

    public String getNew_YearSalary() {
        return new_YearSalary;
    }

    public void setNew_YearSalary(String new_YearSalary) {
        this.new_YearSalary = new_YearSalary;
    }

    public String getNew_OverseasLanSalary() {
        return new_OverseasLanSalary;
    }

    public void setNew_OverseasLanSalary(String new_OverseasLanSalary) {
        this.new_OverseasLanSalary = new_OverseasLanSalary;
    }

    public String getNew_PositionSalary() {
        return new_PositionSalary;
    }

    public void setNew_PositionSalary(String new_PositionSalary) {
        this.new_PositionSalary = new_PositionSalary;
    }

    public String getNew_FullAttendSalary() {
        return new_FullAttendSalary;
    }

    public void setNew_FullAttendSalary(String new_FullAttendSalary) {
        this.new_FullAttendSalary = new_FullAttendSalary;
    }

    public String getNew_FoodSalary() {
        return new_FoodSalary;
    }

    public void setNew_FoodSalary(String new_FoodSalary) {
        this.new_FoodSalary = new_FoodSalary;
    }

    public String getNew_ForeignLanSalary() {
        return new_ForeignLanSalary;
    }

    public void setNew_ForeignLanSalary(String new_ForeignLanSalary) {
        this.new_ForeignLanSalary = new_ForeignLanSalary;
    }

    public String getNew_CoolDownSalary() {
        return new_CoolDownSalary;
    }

    public void setNew_CoolDownSalary(String new_CoolDownSalary) {
        this.new_CoolDownSalary = new_CoolDownSalary;
    }

    public String getNew_PartTimeJobSalary() {
        return new_PartTimeJobSalary;
    }

    public void setNew_PartTimeJobSalary(String new_PartTimeJobSalary) {
        this.new_PartTimeJobSalary = new_PartTimeJobSalary;
    }

    public String getNew_WarmSalary() {
        return new_WarmSalary;
    }

    public void setNew_WarmSalary(String new_WarmSalary) {
        this.new_WarmSalary = new_WarmSalary;
    }

    public String getNew_SalaryCode() {
        return new_SalaryCode;
    }

    public void setNew_SalaryCode(String new_SalaryCode) {
        this.new_SalaryCode = new_SalaryCode;
    }

    public String getNew_StaySalary() {
        return new_StaySalary;
    }

    public void setNew_StaySalary(String new_StaySalary) {
        this.new_StaySalary = new_StaySalary;
    }

    /**
     * Introspection turns getZzh_YearSalary into the property name zzh_YearSalary, the same as the
     * field. The syq_ and zzh_ accessors follow this same pattern.
     */
    public String getZzh_YearSalary() {
        return zzh_YearSalary;
    }

    public void setZzh_YearSalary(String zzh_YearSalary) {
        this.zzh_YearSalary = zzh_YearSalary;
    }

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

    public String getSyq_PerforSalary() {
        return syq_PerforSalary;
    }

    public void setSyq_PerforSalary(String syq_PerforSalary) {
        this.syq_PerforSalary = syq_PerforSalary;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getZzh_WelfareSalary() {
        return zzh_WelfareSalary;
    }

    public void setZzh_WelfareSalary(String zzh_WelfareSalary) {
        this.zzh_WelfareSalary = zzh_WelfareSalary;
    }

    public String getOfferRecordID() {
        return offerRecordID;
    }

    public void setOfferRecordID(String offerRecordID) {
        this.offerRecordID = offerRecordID;
    }

    public String getZzh_SalaryTotal() {
        return zzh_SalaryTotal;
    }

    public void setZzh_SalaryTotal(String zzh_SalaryTotal) {
        this.zzh_SalaryTotal = zzh_SalaryTotal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPosGrade() {
        return posGrade;
    }

    public void setPosGrade(String posGrade) {
        this.posGrade = posGrade;
    }

    public String getSyq_BaseSalary() {
        return syq_BaseSalary;
    }

    public void setSyq_BaseSalary(String syq_BaseSalary) {
        this.syq_BaseSalary = syq_BaseSalary;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getZzh_PerforSalary() {
        return zzh_PerforSalary;
    }

    public void setZzh_PerforSalary(String zzh_PerforSalary) {
        this.zzh_PerforSalary = zzh_PerforSalary;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getZzh_OtherSalary() {
        return zzh_OtherSalary;
    }

    public void setZzh_OtherSalary(String zzh_OtherSalary) {
        this.zzh_OtherSalary = zzh_OtherSalary;
    }

    /**
     * The bean inherits equals and hashCode from Object, so two instances carrying the same id are
     * still different keys in a HashSet or HashMap. The id format is not checked anywhere in this
     * class.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSyq_WelfareSalary() {
        return syq_WelfareSalary;
    }

    public void setSyq_WelfareSalary(String syq_WelfareSalary) {
        this.syq_WelfareSalary = syq_WelfareSalary;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAppDepartName() {
        return appDepartName;
    }

    public void setAppDepartName(String appDepartName) {
        this.appDepartName = appDepartName;
    }

    public String getSyq_YearSalary() {
        return syq_YearSalary;
    }

    public void setSyq_YearSalary(String syq_YearSalary) {
        this.syq_YearSalary = syq_YearSalary;
    }

    /**
     * Holds only the path text. The class neither opens nor checks the file it names.
     */
    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSyq_SalaryTotal() {
        return syq_SalaryTotal;
    }

    public void setSyq_SalaryTotal(String syq_SalaryTotal) {
        this.syq_SalaryTotal = syq_SalaryTotal;
    }

    public String getZzh_BaseSalary() {
        return zzh_BaseSalary;
    }

    public void setZzh_BaseSalary(String zzh_BaseSalary) {
        this.zzh_BaseSalary = zzh_BaseSalary;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Stored in whatever text format the caller supplies, as createTime is. A malformed value is
     * only caught where some caller later parses it.
     */
    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getSyq_OtherSalary() {
        return syq_OtherSalary;
    }

    public void setSyq_OtherSalary(String syq_OtherSalary) {
        this.syq_OtherSalary = syq_OtherSalary;
    }

    public String getEmplDepartName() {
        return emplDepartName;
    }

    public void setEmplDepartName(String emplDepartName) {
        this.emplDepartName = emplDepartName;
    }

    public String getOtherExplain() {
        return otherExplain;
    }

    public void setOtherExplain(String otherExplain) {
        this.otherExplain = otherExplain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppEmplName() {
        return appEmplName;
    }

    public void setAppEmplName(String appEmplName) {
        this.appEmplName = appEmplName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    /**
     * Kept as text, so "abc" or an empty value is accepted here. Any numeric use needs a parse
     * that handles failure.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns posRank as last set. It is independent of posRankName, so the two can disagree if
     * only one of them is updated.
     */
    public String getPosRank() {
        return posRank;
    }

    public void setPosRank(String posRank) {
        this.posRank = posRank;
    }
}
