/*
 * Holds one payslip line with the same string fields as EmployeeWagesChildren, plus a list of
 * those child lines. Together they form a two-level tree: each item can carry its own sub-items in
 * childList. No value is parsed or defaulted.
 */
package com.dalvoto.manage.model.bean.hr.wages;

import java.util.List;

/**
 *
 * 办公-》人力->工资单(详情)
 *
 */
public class EmployeeWagesItems {

	/**
	 *  groupName :	|1
	 *  id :	   xxxxxxxx    |2
	 *  eId : 	|2
	 * 	wagesId : xxxxxxxx  |1
	 * 	wagesItemPrice : 1.00  |2
	 * 	wagesItemName :  基本工资  |1
	 * 	type :	1	|1
	 * 	childList : [] |1	[] 为 EmployeeWagesChildren 的数组
	 */

	private String GroupName;

	private String id;

	private String eId;

	private String wagesId;

	private String wagesItemPrice;

	private String wagesItemName;

	private String type;

	private List<EmployeeWagesChildren> childList;

	/**
	 * Returns null, not an empty list, when no children were set, so callers must check before
	 * iterating.
	 */
	public List<EmployeeWagesChildren> getChildList() {
		return childList;
	}

	public void setChildList(List<EmployeeWagesChildren> childList) {
		this.childList = childList;
	}

	public String getGroupName() {
		return GroupName;
	}

	/**
	 * Assigns the upper-case GroupName field; the lower-case parameter keeps the two names
	 * distinct without this.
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
