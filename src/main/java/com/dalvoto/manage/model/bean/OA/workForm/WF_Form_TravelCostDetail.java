/*
 * Holds one detail row of a travel cost form as a Serializable JavaBean, tied to its parent form
 * through travelCostID. It carries the route, start and end times, vehicle code and display name,
 * the separate price items, and the totals, all as plain Strings. No value is computed here, so
 * totalPrice and amountOfCapital stay as set and do not follow the price fields. Every getter
 * returns the raw field, which is null until its setter is called.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

public class WF_Form_TravelCostDetail implements Serializable {
	 private String travelCostID;	//差旅费用单ID
	    private String	startAddr;		//出发地点
	    /**
	     * Accessed through getid and setid, so tools that derive property names from accessor
	     * names see this field as id, not ID.
	     */
	    private String ID;			//差旅费用单子表ID
	    private String endAddr ;	//目标地点
	    private String travelDays;	//出差时长
	    private String vehicle;		//交通工具
	    private String trafficPrice;		//交通费
	    private String subsidyPrice;		//补助单价
	    private String stayPrice;			//住宿费
	    private String otherPrice;			//其他费用
	    private String dedPrice;			//不可抵扣
	    private String dedAmountOfCapital;//不可抵扣金额大写
	    private String attachNum;			//附件数量
	    private String remark;
	    /**
	     * Set separately; it is not summed from trafficPrice, stayPrice, otherPrice or
	     * subsidyPrice.
	     */
	    private String totalPrice;
	    private String amountOfCapital;	//合计大写
	    /**
	     * Two fields come from one declaration, and nothing here checks that endTime falls after
	     * startTime.
	     */
	    private String startTime,endTime;
	    private String vehicleName;//交通工具(显示用)
	    
	    
	public String getVehicleName() {
		return vehicleName;
	}
	public void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
	}
	public String getAmountOfCapital() {
		return amountOfCapital;
	}
	public void setAmountOfCapital(String amountOfCapital) {
		this.amountOfCapital = amountOfCapital;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTravelCostID() {
		return travelCostID;
	}
	public void setTravelCostID(String travelCostID) {
		this.travelCostID = travelCostID;
	}
	public String getStartAddr() {
		return startAddr;
	}
	public void setStartAddr(String startAddr) {
		this.startAddr = startAddr;
	}
	/**
	 * Returns the row's own key, which is separate from travelCostID, the key of its parent form.
	 */
	public String getid() {
		return ID;
	}
	public void setid(String ID) {
		this.ID = ID;
	}
	public String getEndAddr() {
		return endAddr;
	}
	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}
	public String getTravelDays() {
		return travelDays;
	}
	public void setTravelDays(String travelDays) {
		this.travelDays = travelDays;
	}
	public String getVehicle() {
		return vehicle;
	}
	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}
	public String getTrafficPrice() {
		return trafficPrice;
	}
	public void setTrafficPrice(String trafficPrice) {
		this.trafficPrice = trafficPrice;
	}
	public String getSubsidyPrice() {
		return subsidyPrice;
	}
	public void setSubsidyPrice(String subsidyPrice) {
		this.subsidyPrice = subsidyPrice;
	}
	public String getStayPrice() {
		return stayPrice;
	}
	public void setStayPrice(String stayPrice) {
		this.stayPrice = stayPrice;
	}
	public String getOtherPrice() {
		return otherPrice;
	}
	public void setOtherPrice(String otherPrice) {
		this.otherPrice = otherPrice;
	}
	public String getDedPrice() {
		return dedPrice;
	}
	public void setDedPrice(String dedPrice) {
		this.dedPrice = dedPrice;
	}
	public String getDedAmountOfCapital() {
		return dedAmountOfCapital;
	}
	public void setDedAmountOfCapital(String dedAmountOfCapital) {
		this.dedAmountOfCapital = dedAmountOfCapital;
	}
	public String getAttachNum() {
		return attachNum;
	}
	public void setAttachNum(String attachNum) {
		this.attachNum = attachNum;
	}
	public String getStartTime() {
		return startTime;
	}
	/**
	 * The parameter's capitalised name differs from the field's, but the value is stored in
	 * startTime unchanged.
	 */
	public void setStartTime(String StartTime) {
		this.startTime=StartTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endtime) {
		this.endTime=endtime;
	}
}
