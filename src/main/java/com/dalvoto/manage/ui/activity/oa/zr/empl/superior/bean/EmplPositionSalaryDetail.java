/*
 * Holds one row of position-salary data as plain strings: the employee, their department, the
 * position and its salary, plus a sort order and two identifiers. Every field is set and read
 * through a plain getter and setter, with no checks. Implementing Serializable lets an instance
 * travel as a serialized extra.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean;

import java.io.Serializable;

public class EmplPositionSalaryDetail implements Serializable {
	private String positionName;

	public String getPositionName() {
		return positionName;
	}
	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	private String sortNo;  //排序

	public String getSortNo() {
		return sortNo;
	}
	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	private String  employeeName;
	/**
	 * The employee's ID. It is kept apart from employeeNO, and nothing here keeps the two in step.
	 */
	private String emplID;
	/**
	 * A separate identifier from id. Both are stored as given, and nothing ties the two together.
	 */
	private String exceEmplPosSalaryID;
	private String positionID;
	/**
	 * The salary is kept as text, so this class does no parsing, rounding or range check. A caller
	 * that needs a number must parse it and handle empty or non-numeric values itself.
	 */
	private String positionSalary;
	private String departID;
	private String id;
	private String employeeNO;
	private String departName;

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmplID() {
		return emplID;
	}
	public void setEmplID(String emplID) {
		this.emplID = emplID;
	}
	public String getExceEmplPosSalaryID() {
		return exceEmplPosSalaryID;
	}
	public void setExceEmplPosSalaryID(String exceEmplPosSalaryID) {
		this.exceEmplPosSalaryID = exceEmplPosSalaryID;
	}
	public String getPositionID() {
		return positionID;
	}
	public void setPositionID(String positionID) {
		this.positionID = positionID;
	}
	public String getPositionSalary() {
		return positionSalary;
	}
	public void setPositionSalary(String positionSalary) {
		this.positionSalary = positionSalary;
	}
	public String getDepartID() {
		return departID;
	}
	public void setDepartID(String departID) {
		this.departID = departID;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEmployeeNO() {
		return employeeNO;
	}
	public void setEmployeeNO(String employeeNO) {
		this.employeeNO = employeeNO;
	}

	public String getDepartName() {
		return departName;
	}
	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
