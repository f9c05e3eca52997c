/*
 * Holds four independent String values (employee name, evaluation summary, target name and a
 * description) with no validation, defaults or derived state. TargetCheck keeps lists of these in
 * both its leaderEvalList and its selfEvalList.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

public class EvaluateDesc {

	private String employeeName;

	private String evaluateSummary;
	private String targetName;
	private String desc;
	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEvaluateSummary() {
		return evaluateSummary;
	}

	public void setEvaluateSummary(String evaluateSummary) {
		this.evaluateSummary = evaluateSummary;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}



}
