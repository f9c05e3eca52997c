/*
 * Holds one salary-change record as plain String fields, with a getter and a setter for each
 * field, and implements Serializable so a whole instance can go through Java serialization. Most
 * fields come in before/after pairs marked by old_ and new_ prefixes, or in ID/name pairs for
 * department and position attributes, beside employee, applicant and record metadata. No method
 * computes, validates or converts anything: each setter stores its argument as given, and each
 * getter returns the stored reference. No state is shared between fields and no call order is
 * needed, so any field never set reads back as null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and streams written by the earlier shape will
 * then fail to deserialize.
 */
public class SalaryUpdateInfoBean implements Serializable{

	/**
	 * Stored apart from posSequenceName; nothing here keeps the ID and the name consistent, so a
	 * caller that changes one must set the other too.
	 */
	private String posSequenceID;

	/**
	 * Stores the argument as given, null or empty included, with no trimming or checks; the same
	 * holds for every setter below.
	 */
	public void setPosSequenceID(String posSequenceID){
		this.posSequenceID=posSequenceID;
	}

	public String getPosSequenceID(){
		return posSequenceID;
	}

	/**
	 * Amounts are kept as text with no parsing, so "5000" and "5000.00" both round-trip verbatim;
	 * any numeric comparison or arithmetic has to parse these strings outside this class.
	 */
	private String old_BaseSalary;

	public void setOld_BaseSalary(String old_BaseSalary){
		this.old_BaseSalary=old_BaseSalary;
	}

	public String getOld_BaseSalary(){
		return old_BaseSalary;
	}

	/**
	 * Free text with no length limit or checks here; whatever is set is what serialization writes
	 * and the getter returns.
	 */
	private String remark;

	public void setRemark(String remark){
		this.remark=remark;
	}

	public String getRemark(){
		return remark;
	}

	private String posRankID;

	public void setPosRankID(String posRankID){
		this.posRankID=posRankID;
	}

	public String getPosRankID(){
		return posRankID;
	}

	/**
	 * userID, emplID and createID are three separate fields; setting one never fills the others,
	 * so each must be copied in on its own.
	 */
	private String userID;

	public void setUserID(String userID){
		this.userID=userID;
	}

	public String getUserID(){
		return userID;
	}

	/**
	 * Held as a String, so a value such as "3" and a value such as "3 months" are both accepted
	 * without conversion.
	 */
	private String probationPeriod;

	public void setProbationPeriod(String probationPeriod){
		this.probationPeriod=probationPeriod;
	}

	public String getProbationPeriod(){
		return probationPeriod;
	}

	private String emplPositionName;

	public void setEmplPositionName(String emplPositionName){
		this.emplPositionName=emplPositionName;
	}

	public String getEmplPositionName(){
		return emplPositionName;
	}

	/**
	 * Paired with old_WelfareSalary; the two are independent, so old and new values can differ or
	 * be equal without any effect elsewhere in the bean.
	 */
	private String new_WelfareSalary;

	public void setNew_WelfareSalary(String new_WelfareSalary){
		this.new_WelfareSalary=new_WelfareSalary;
	}

	public String getNew_WelfareSalary(){
		return new_WelfareSalary;
	}

	private String posSequenceName;

	public void setPosSequenceName(String posSequenceName){
		this.posSequenceName=posSequenceName;
	}

	public String getPosSequenceName(){
		return posSequenceName;
	}

	private String companyID;

	public void setCompanyID(String companyID){
		this.companyID=companyID;
	}

	public String getCompanyID(){
		return companyID;
	}

	private String positionID;

	public void setPositionID(String positionID){
		this.positionID=positionID;
	}

	public String getPositionID(){
		return positionID;
	}

	/**
	 * Paired with old_PerforSalary; as with every old_/new_ pair here, neither value is derived
	 * from the other.
	 */
	private String new_PerforSalary;

	public void setNew_PerforSalary(String new_PerforSalary){
		this.new_PerforSalary=new_PerforSalary;
	}

	public String getNew_PerforSalary(){
		return new_PerforSalary;
	}

	private String createID;

	public void setCreateID(String createID){
		this.createID=createID;
	}

	public String getCreateID(){
		return createID;
	}

	/**
	 * Record identifier kept as text; this class does no equality or hashing on it, since equals
	 * and hashCode are inherited from Object.
	 */
	private String id;

	public void setId(String id){
		this.id=id;
	}

	public String getId(){
		return id;
	}

	private String emplName;

	public void setEmplName(String emplName){
		this.emplName=emplName;
	}

	public String getEmplName(){
		return emplName;
	}

	/**
	 * Stored as a single string; if several attachment IDs are joined into it, splitting them is
	 * up to the caller.
	 */
	private String attachId;

	public void setAttachId(String attachId){
		this.attachId=attachId;
	}

	public String getAttachId(){
		return attachId;
	}

	private String old_YearSalary;

	public void setOld_YearSalary(String old_YearSalary){
		this.old_YearSalary=old_YearSalary;
	}

	public String getOld_YearSalary(){
		return old_YearSalary;
	}

	/**
	 * One of four department-name fields in this class (emplDepartName, applyDepartName,
	 * newDepartName, new_DepartName), each with its own accessors and no link between them.
	 */
	private String emplDepartName;


	public void setEmplDepartName(String emplDepartName){
		this.emplDepartName=emplDepartName;
	}

	public String getEmplDepartName(){
		return emplDepartName;
	}

	/**
	 * Kept as text, so no range is enforced: a negative number or an empty string is stored just
	 * like a valid count.
	 */
	private String workYears;

	public void setWorkYears(String workYears){
		this.workYears=workYears;
	}

	public String getWorkYears(){
		return workYears;
	}

	private String serialNum;

	public void setSerialNum(String serialNum){
		this.serialNum=serialNum;
	}

	public String getSerialNum(){
		return serialNum;
	}

	private String posGradeID;

	public void setPosGradeID(String posGradeID){
		this.posGradeID=posGradeID;
	}

	public String getPosGradeID(){
		return posGradeID;
	}

	/**
	 * Date held as a raw String; no format is fixed or checked here, so parsing rules live with
	 * whoever sets and reads it.
	 */
	private String entryDate;

	public void setEntryDate(String entryDate){
		this.entryDate=entryDate;
	}

	public String getEntryDate(){
		return entryDate;
	}

	/**
	 * Not computed from the old_ component fields: with old_BaseSalary "5000" and old_PerforSalary
	 * "1000", this still returns whatever was last set, or null if never set.
	 */
	private String old_SalaryTotal;

	public void setOld_SalaryTotal(String old_SalaryTotal){
		this.old_SalaryTotal=old_SalaryTotal;
	}

	public String getOld_SalaryTotal(){
		return old_SalaryTotal;
	}

	/**
	 * Paired with old_BaseSalary; setting it leaves new_SalaryTotal unchanged, so a caller that
	 * changes a component must also reset the total itself.
	 */
	private String new_BaseSalary;


	public void setNew_BaseSalary(String new_BaseSalary){
		this.new_BaseSalary=new_BaseSalary;
	}

	public String getNew_BaseSalary(){
		return new_BaseSalary;
	}

	/**
	 * Separate from userID and createID; each of the three must be set on its own.
	 */
	private String emplID;

	public void setEmplID(String emplID){
		this.emplID=emplID;
	}

	public String getEmplID(){
		return emplID;
	}

	private String posTypeName;

	public void setPosTypeName(String posTypeName){
		this.posTypeName=posTypeName;
	}

	public String getPosTypeName(){
		return posTypeName;
	}

	/**
	 * Applicant details (applyEmplName, applyDepartName) are stored apart from the employee
	 * details such as emplName and emplDepartName.
	 */
	private String applyEmplName;

	public void setApplyEmplName(String applyEmplName){
		this.applyEmplName=applyEmplName;
	}

	public String getApplyEmplName(){
		return applyEmplName;
	}

	private String old_PerforSalary;

	public void setOld_PerforSalary(String old_PerforSalary){
		this.old_PerforSalary=old_PerforSalary;
	}

	public String getOld_PerforSalary(){
		return old_PerforSalary;
	}

	private String posRankName;

	public void setPosRankName(String posRankName){
		this.posRankName=posRankName;
	}

	public String getPosRankName(){
		return posRankName;
	}

	/**
	 * Timestamp held as a String with no format rule here, like entryDate.
	 */
	private String createTime;

	public void setCreateTime(String createTime){
		this.createTime=createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	private String applyDepartName;

	public void setApplyDepartName(String applyDepartName){
		this.applyDepartName=applyDepartName;
	}

	public String getApplyDepartName(){
		return applyDepartName;
	}

	private String new_OtherSalary;

	public void setNew_OtherSalary(String new_OtherSalary){
		this.new_OtherSalary=new_OtherSalary;
	}

	public String getNew_OtherSalary(){
		return new_OtherSalary;
	}

	private String departID;

	public void setDepartID(String departID){
		this.departID=departID;
	}

	public String getDepartID(){
		return departID;
	}

	private String new_YearSalary;

	public void setNew_YearSalary(String new_YearSalary){
		this.new_YearSalary=new_YearSalary;
	}

	public String getNew_YearSalary(){
		return new_YearSalary;
	}

	private String posGradeName;

	public void setPosGradeName(String posGradeName){
		this.posGradeName=posGradeName;
	}

	public String getPosGradeName(){
		return posGradeName;
	}

	private String old_WelfareSalary;

	public void setOld_WelfareSalary(String old_WelfareSalary){
		this.old_WelfareSalary=old_WelfareSalary;
	}

	public String getOld_WelfareSalary(){
		return old_WelfareSalary;
	}

	private String posTypeID;

	public void setPosTypeID(String posTypeID){
		this.posTypeID=posTypeID;
	}

	public String getPosTypeID(){
		return posTypeID;
	}

	private String old_OtherSalary;

	public void setOld_OtherSalary(String old_OtherSalary){
		this.old_OtherSalary=old_OtherSalary;
	}

	public String getOld_OtherSalary(){
		return old_OtherSalary;
	}

	/**
	 * sortOut and sortOutText are independent fields; setting one does not update the other.
	 */
	private String sortOut;

	public void setSortOut(String sortOut){
		this.sortOut=sortOut;
	}

	public String getSortOut(){
		return sortOut;
	}

	private String graduateSchool;

	public void setGraduateSchool(String graduateSchool){
		this.graduateSchool=graduateSchool;
	}

	public String getGraduateSchool(){
		return graduateSchool;
	}

	private String education;

	public void setEducation(String education){
		this.education=education;
	}

	public String getEducation(){
		return education;
	}

	/**
	 * Age is a String, so values are not bounded or converted.
	 */
	private String age;//年龄
	private String picturePath;//用户头像

	/**
	 * These newX fields and the new_X fields below are two distinct sets; for example
	 * setNewDepartID("7") leaves getNew_DepartID() at null, so code must read the same set it
	 * wrote.
	 */
	private String newDepartID;
	private String newDepartName;
	private String newPosGradeID;
	private String newPosGradeName;
	private String newPosRankID;
	private String newPosRankName;
	private String newPosSequenceID;
	private String newPosSequenceName;
	private String newPosTypeID;
	private String newPosTypeName;
	private String newPositionID;
	private String newPositionName;

	/**
	 * Second set of target-department and position fields, separate from the newX set above, with
	 * its own accessors.
	 */
	private String new_DepartID;
	private String new_DepartName;
	private String new_PosGradeID;
	private String new_PosGradeName;
	private String new_PosRankID;
	private String new_PosRankName;
	private String new_PosSequenceID;
	private String new_PosSequenceName;
	private String new_PosTypeID;
	private String new_PosTypeName;
	private String new_PositionID;
	private String new_PositionName;
	/**
	 * old_SalaryCode and new_SalaryCode are stored independently, like the other pairs.
	 */
	private String new_SalaryCode;
	private String old_SalaryCode;

	/**
	 * Each salary component below has an old_ and a new_ field; the two halves are never compared
	 * or copied by this class.
	 */
	private String new_WarmSalary;
	private String new_PartTimeJobSalary;
	private String new_CoolDownSalary;
	private String new_PositionSalary;
	private String new_FullAttendSalary;
	private String new_FoodSalary;
	private String new_OverseasLanSalary;
	private String new_ForeignLanSalary;
	private String new_BusSalary;
	private String new_CommunicateSalary;
	private String new_OvertimePayBase;
	private String old_WarmSalary;
	private String old_PartTimeJobSalary;
	private String old_CoolDownSalary;
	private String old_PositionSalary;
	private String old_FullAttendSalary;
	private String old_FoodSalary;
	private String old_OverseasLanSalary;
	private String old_ForeignLanSalary;
	private String old_BusSalary;
	private String old_CommunicateSalary;
	private String old_OvertimePayBase;
	/**
	 * new_StaySalary and old_StaySalary also form an independent pair, with accessors further
	 * down.
	 */
	private String new_StaySalary;
	private String old_StaySalary;

	/**
	 * Accessors from here on are not in declaration order; the order has no effect, since each
	 * method touches only its own field.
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

	/**
	 * Reads only new_DepartID; getNewDepartID reads a different field.
	 */
	public String getNew_DepartID() {
		return new_DepartID;
	}

	public void setNew_DepartID(String new_DepartID) {
		this.new_DepartID = new_DepartID;
	}

	public String getNew_DepartName() {
		return new_DepartName;
	}

	public void setNew_DepartName(String new_DepartName) {
		this.new_DepartName = new_DepartName;
	}

	public String getNew_PosGradeID() {
		return new_PosGradeID;
	}

	public void setNew_PosGradeID(String new_PosGradeID) {
		this.new_PosGradeID = new_PosGradeID;
	}

	public String getNew_PosGradeName() {
		return new_PosGradeName;
	}

	public void setNew_PosGradeName(String new_PosGradeName) {
		this.new_PosGradeName = new_PosGradeName;
	}

	public String getNew_PosRankID() {
		return new_PosRankID;
	}

	public void setNew_PosRankID(String new_PosRankID) {
		this.new_PosRankID = new_PosRankID;
	}

	public String getNew_PosRankName() {
		return new_PosRankName;
	}

	public void setNew_PosRankName(String new_PosRankName) {
		this.new_PosRankName = new_PosRankName;
	}

	public String getNew_PosSequenceID() {
		return new_PosSequenceID;
	}

	public void setNew_PosSequenceID(String new_PosSequenceID) {
		this.new_PosSequenceID = new_PosSequenceID;
	}

	public String getNew_PosSequenceName() {
		return new_PosSequenceName;
	}

	public void setNew_PosSequenceName(String new_PosSequenceName) {
		this.new_PosSequenceName = new_PosSequenceName;
	}

	public String getNew_PosTypeID() {
		return new_PosTypeID;
	}

	public void setNew_PosTypeID(String new_PosTypeID) {
		this.new_PosTypeID = new_PosTypeID;
	}

	public String getNew_PosTypeName() {
		return new_PosTypeName;
	}

	public void setNew_PosTypeName(String new_PosTypeName) {
		this.new_PosTypeName = new_PosTypeName;
	}

	public String getNew_PositionID() {
		return new_PositionID;
	}

	public void setNew_PositionID(String new_PositionID) {
		this.new_PositionID = new_PositionID;
	}

	public String getNew_PositionName() {
		return new_PositionName;
	}

	public void setNew_PositionName(String new_PositionName) {
		this.new_PositionName = new_PositionName;
	}

	public String getOld_StaySalary() {
		return old_StaySalary;
	}

	public void setOld_StaySalary(String old_StaySalary) {
		this.old_StaySalary = old_StaySalary;
	}

	public String getNew_StaySalary() {
		return new_StaySalary;
	}

	public void setNew_StaySalary(String new_StaySalary) {
		this.new_StaySalary = new_StaySalary;
	}

	/**
	 * Reads newDepartID, not new_DepartID; the two names differ only by an underscore, so the
	 * right pair must be picked when mapping data.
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
	 * Returns the stored code as given; no lookup or mapping from code to salary values happens
	 * here.
	 */
	public String getOld_SalaryCode() {
		return old_SalaryCode;
	}

	public void setOld_SalaryCode(String old_SalaryCode) {
		this.old_SalaryCode = old_SalaryCode;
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

	/**
	 * Java lets a method use a field declared later in the class, so this getter works although
	 * new_SalaryTotal appears below it.
	 */
	public String getNew_SalaryTotal() {
		return new_SalaryTotal;
	}

	public void setNew_SalaryTotal(String new_SalaryTotal) {
		this.new_SalaryTotal = new_SalaryTotal;
	}

	/**
	 * Not derived from the new_ components; it holds only what setNew_SalaryTotal last stored, or
	 * null.
	 */
	private String new_SalaryTotal;



	/**
	 * Returns the stored path string as set; nothing here checks that it is non-empty.
	 */
	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}



	/**
	 * Returns the stored text with no conversion to a number.
	 */
	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}



	private String sortOutText;//处理结果内容

	/**
	 * Kept apart from sortOut, so setting one leaves the other as it was.
	 */
	public String getSortOutText() {
		return sortOutText;
	}

	public void setSortOutText(String sortOutText) {
		this.sortOutText = sortOutText;
	}
}
