/*
 * Holds a set of paired old and new values as strings: a title; old and new department, position
 * grade, rank, sequence, type and position, each stored as an ID plus a name; an old and new
 * free-text value; matching old_ and new_ salary components; and six x_/d_ fields. Every field is
 * a String that is written and read only through its own setter and getter. There is no
 * validation, conversion or cross-field logic, so callers may fill and read the fields in any
 * order. Implementing Serializable lets Java serialization write an instance out whole.
 */
package com.dalvoto.manage.ui.activity.oa.zr.yd.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change will then
 * fail to deserialize.
 */
public class ChangeBean implements Serializable{
	/**
	 * Every field starts as null. A getter returns null until its setter has been called.
	 */
	private String title;
	/**
	 * Each old attribute is kept as an ID field plus a Name field, and nothing links the two.
	 * Setting oldDepartID leaves oldDepartName unchanged, so callers must keep each pair
	 * consistent themselves.
	 */
	private String oldDepartID;
	private String oldDepartName;
	private String oldPosGradeID;

	private String oldPosGradeName;
	private String oldPosRankID;
	private String oldPosRankName;
	private String oldPosSequenceID;
	private String oldPosSequenceName;
	private String oldPosTypeID;
	private String oldPosTypeName;
	private String oldPositionID;
	private String oldPositionName;

	/**
	 * This block mirrors the old block field for field. Nothing here compares old with new or
	 * copies one into the other; any difference between them is whatever the caller set.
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
	 * oldOther and newOther are free strings with no pairing to any ID field. Their accessors drop
	 * the underscore style used by the salary fields.
	 */
	private String oldOther;
	private String newOther;

	/**
	 * Salary values are stored verbatim as text and are never parsed. For example, setting
	 * "1,200.50" or "" returns exactly that string, and null stays distinct from "". Any numeric
	 * meaning or formatting is up to the caller.
	 */
	private String old_BaseSalary;
	private String old_YearSalary;
	/**
	 * old_SalaryTotal is an independent field, not a sum. Changing old_BaseSalary or any other
	 * component does not change the value this field returns.
	 */
	private String old_SalaryTotal;
	private String old_PerforSalary;
	private String old_WelfareSalary;
	private String old_OtherSalary;
	/**
	 * Although declared among the old_ fields, this field is read and written only through
	 * getNew_SalaryCode and setNew_SalaryCode. Its position in the list has no effect on
	 * behaviour.
	 */
	private String new_SalaryCode;
	private String old_WarmSalary;
	private String old_PartTimeJobSalary;
	private String old_CoolDownSalary;
	private String old_ForeignLanSalary;
	private String old_FoodSalary;
	private String old_FullAttendSalary;
	private String old_PositionSalary;
	private String old_OverseasLanSalary;
	private String old_StaySalary;
	private String old_CommunicateSalary;
	private String old_OvertimePayBase;
	private String old_BusSalary;
	
	/**
	 * The new_ salary block has the same set of component names as the old_ block, but not the
	 * same declaration order. For example, new_OvertimePayBase comes before new_CommunicateSalary
	 * here. Pairing is by name only.
	 */
	private String new_BaseSalary;
	private String new_YearSalary;
	private String new_SalaryTotal;
	private String new_PerforSalary;
	private String new_WelfareSalary;
	private String new_OtherSalary;
	
	/**
	 * Declared among the new_ fields, but reached only through getOld_SalaryCode and
	 * setOld_SalaryCode.
	 */
	private String old_SalaryCode;
	private String new_WarmSalary;
	private String new_PartTimeJobSalary;
	private String new_CoolDownSalary;
	private String new_ForeignLanSalary;
	private String new_FoodSalary;
	private String new_FullAttendSalary;
	private String new_PositionSalary;
	private String new_OverseasLanSalary;
	private String new_StaySalary;
	private String new_OvertimePayBase;
	private String new_CommunicateSalary;
	private String new_BusSalary;
	
	/**
	 * The six x_ and d_ fields are plain strings like the rest. Nothing ties an x_ field to the d_
	 * field of the same suffix; each has its own getter and setter.
	 */
	private String x_LeaderName;
	private String d_LeaderName;
	
	private String x_Depart;
	private String d_Depart;
	private String x_Duty;
	private String d_Duty;
	
	
	
	/**
	 * Accessors are not listed in declaration order; they begin with the x_/d_ fields. Each getter
	 * returns the stored reference, and each setter overwrites it without a null check, so the
	 * last call wins. For example, after setX_LeaderName("A") then setX_LeaderName(null),
	 * getX_LeaderName returns null.
	 */
	public String getX_LeaderName() {
		return x_LeaderName;
	}
	public void setX_LeaderName(String x_LeaderName) {
		this.x_LeaderName = x_LeaderName;
	}
	public String getD_LeaderName() {
		return d_LeaderName;
	}
	public void setD_LeaderName(String d_LeaderName) {
		this.d_LeaderName = d_LeaderName;
	}
	public String getX_Depart() {
		return x_Depart;
	}
	public void setX_Depart(String x_Depart) {
		this.x_Depart = x_Depart;
	}
	public String getD_Depart() {
		return d_Depart;
	}
	public void setD_Depart(String d_Depart) {
		this.d_Depart = d_Depart;
	}
	public String getX_Duty() {
		return x_Duty;
	}
	public void setX_Duty(String x_Duty) {
		this.x_Duty = x_Duty;
	}
	public String getD_Duty() {
		return d_Duty;
	}
	public void setD_Duty(String d_Duty) {
		this.d_Duty = d_Duty;
	}
	/**
	 * Strings are immutable, so handing back the stored reference cannot let a caller alter the
	 * bean's state except through a setter.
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
	 * Accessors for old_ and new_ counterparts of the same component sit next to each other in
	 * places, but each reads or writes only its own field.
	 */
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
	 * Together with getNew_SalaryCode, this gives the code value on each side. The two codes are
	 * stored separately and are never compared here.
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
	public String getOld_BaseSalary() {
		return old_BaseSalary;
	}
	public void setOld_BaseSalary(String old_BaseSalary) {
		this.old_BaseSalary = old_BaseSalary;
	}
	public String getOld_YearSalary() {
		return old_YearSalary;
	}
	public void setOld_YearSalary(String old_YearSalary) {
		this.old_YearSalary = old_YearSalary;
	}
	/**
	 * Returns whatever setOld_SalaryTotal last stored. It does not reflect later changes to
	 * old_BaseSalary, old_PerforSalary or any other component.
	 */
	public String getOld_SalaryTotal() {
		return old_SalaryTotal;
	}
	public void setOld_SalaryTotal(String old_SalaryTotal) {
		this.old_SalaryTotal = old_SalaryTotal;
	}
	public String getOld_PerforSalary() {
		return old_PerforSalary;
	}
	public void setOld_PerforSalary(String old_PerforSalary) {
		this.old_PerforSalary = old_PerforSalary;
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
	public String getNew_WelfareSalary() {
		return new_WelfareSalary;
	}
	public void setNew_WelfareSalary(String new_WelfareSalary) {
		this.new_WelfareSalary = new_WelfareSalary;
	}
	public String getNew_PerforSalary() {
		return new_PerforSalary;
	}
	public void setNew_PerforSalary(String new_PerforSalary) {
		this.new_PerforSalary = new_PerforSalary;
	}
	public String getNew_YearSalary() {
		return new_YearSalary;
	}
	public void setNew_YearSalary(String new_YearSalary) {
		this.new_YearSalary = new_YearSalary;
	}
	public String getNew_BaseSalary() {
		return new_BaseSalary;
	}
	public void setNew_BaseSalary(String new_BaseSalary) {
		this.new_BaseSalary = new_BaseSalary;
	}
	/**
	 * Like the old total, new_SalaryTotal is set on its own. A caller that changes a new_
	 * component must also update this field if the two are meant to agree.
	 */
	public String getNew_SalaryTotal() {
		return new_SalaryTotal;
	}
	public void setNew_SalaryTotal(String new_SalaryTotal) {
		this.new_SalaryTotal = new_SalaryTotal;
	}
	public String getNew_OtherSalary() {
		return new_OtherSalary;
	}
	public void setNew_OtherSalary(String new_OtherSalary) {
		this.new_OtherSalary = new_OtherSalary;
	}
	/**
	 * Property names derived from these accessors are oldOther and newOther. The salary accessors
	 * keep their underscores, as in Old_BaseSalary, so any code matching on accessor names depends
	 * on these exact spellings.
	 */
	public String getOldOther() {
		return oldOther;
	}
	public void setOldOther(String oldOther) {
		this.oldOther = oldOther;
	}
	public String getNewOther() {
		return newOther;
	}
	public void setNewOther(String newOther) {
		this.newOther = newOther;
	}
	/**
	 * title has no old or new counterpart; it is the one field that belongs to neither side.
	 */
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Accessors for the new department and position fields come before the old ones. Each still
	 * touches only the field named in the method.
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
	/**
	 * newPositionID and newPositionName are set independently. Setting an ID does not look up or
	 * clear the matching name.
	 */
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
	/**
	 * The old department and position accessors follow the same pattern as the new ones: a plain
	 * read or overwrite of a single field.
	 */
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
	/**
	 * The last accessor in the class. There is no equals, hashCode or toString, so two instances
	 * holding identical strings compare as different objects.
	 */
	public String getOldPositionName() {
		return oldPositionName;
	}
	public void setOldPositionName(String oldPositionName) {
		this.oldPositionName = oldPositionName;
	}
	
	
	
}
