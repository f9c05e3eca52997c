/*
 * Holds four String values, two of them scores, for one person's entry in TargetCheck's message
 * list, and nothing is parsed or checked. The lowercase accessors getscore and getpersonscore
 * define the JavaBeans properties score and personscore.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

public class message {
	private String score;
	private String employeeName;
	private String waitCheckEmplID;
	private String personscore;

	public String getpersonscore() {
		return personscore;
	}

	public void setpersonscore(String personscore) {
		this.personscore = personscore;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getWaitCheckEmplID() {
		return waitCheckEmplID;
	}

	public void setWaitCheckEmplID(String waitCheckEmplID) {
		this.waitCheckEmplID = waitCheckEmplID;
	}

	public String getscore() {
		return score;
	}

	public void setscore(String score) {
		this.score = score;
	}
}
