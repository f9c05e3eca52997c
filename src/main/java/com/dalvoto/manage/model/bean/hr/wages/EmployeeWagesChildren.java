/*
 * Holds one payslip line as plain strings: an item name, an amount, a group name, a type and three
 * ids (id, eId, wagesId). Nothing is parsed or defaulted, so every getter can return null when a
 * value was never set.
 */
package com.dalvoto.manage.model.bean.hr.wages;

/**
 *
 * 办公-》人力->工资单(详情)
 *
 */
public class EmployeeWagesChildren {

	/**
	 *  groupName :	|1
	 *  id :	   xxxxxxxx    |2
	 *  eId : 	|2
	 * 	wagesId : xxxxxxxx  |1
	 * 	wagesItemPrice : 1.00  |2
	 * 	wagesItemName :  基本工资  |1
	 * type :	1	|1
	 */

	private String GroupName;

	private String id;

	private String eId;

	private String wagesId;

	/**
	 * The amount stays text, such as 1.00, so any sum must parse it first.
	 */
	private String wagesItemPrice;

	private String wagesItemName;

	private String type;

	public String getGroupName() {
		return GroupName;
	}

	/**
	 * The field name differs from the parameter only in case, so the bare assignment needs no
	 * this.
	 */
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String geteId() {
		return eId;
	}

	public void seteId(String eId) {
		this.eId = eId;
	}

	public String getWagesId() {
		return wagesId;
	}

	public void setWagesId(String wagesId) {
		this.wagesId = wagesId;
	}

	public String getWagesItemPrice() {
		return wagesItemPrice;
	}

	public void setWagesItemPrice(String wagesItemPrice) {
		this.wagesItemPrice = wagesItemPrice;
	}

	public String getWagesItemName() {
		return wagesItemName;
	}

	public void setWagesItemName(String wagesItemName) {
		this.wagesItemName = wagesItemName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
