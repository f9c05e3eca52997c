/*
 * Holds one employee's item scores as Strings: three score parts that start at "0", plus a total,
 * a sort number and identifying fields, each read and written through a plain getter and setter.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz.bean;

import java.io.Serializable;

public class EmplItemScoreInfo implements Serializable{
	private String emplID ;
	private String emplName;
	private String emplTurnZID;
	private String employeeNO;
	private String id;
	/**
	 * These three defaults mean an unset score reads as "0" rather than null; calling a setter
	 * with null replaces the default, so getPositionCtrl() then returns null.
	 */
	private String positionCtrl="0"; 
	private String positionEval="0";
	private String professionalQuality="0";
	private String sortNo;
	/**
	 * totalScore is never computed from the three parts; for parts "3", "4" and "5" it stays null
	 * until setTotalScore is called.
	 */
	private String totalScore;
	
	
	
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
	public String getEmplTurnZID() {
		return emplTurnZID;
	}
	public void setEmplTurnZID(String emplTurnZID) {
		this.emplTurnZID = emplTurnZID;
	}
	public String getEmployeeNO() {
		return employeeNO;
	}
	public void setEmployeeNO(String employeeNO) {
		this.employeeNO = employeeNO;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPositionCtrl() {
		return positionCtrl;
	}
	public void setPositionCtrl(String positionCtrl) {
		this.positionCtrl = positionCtrl;
	}
	public String getPositionEval() {
		return positionEval;
	}
	public void setPositionEval(String positionEval) {
		this.positionEval = positionEval;
	}
	public String getProfessionalQuality() {
		return professionalQuality;
	}
	public void setProfessionalQuality(String professionalQuality) {
		this.professionalQuality = professionalQuality;
	}
	public String getSortNo() {
		return sortNo;
	}
	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	public String getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	

	
	
}
