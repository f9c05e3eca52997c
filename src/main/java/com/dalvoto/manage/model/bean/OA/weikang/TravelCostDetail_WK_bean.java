/*
 * Holds one record of travel-cost data as flat String properties plus a list of nested
 * TravelCostDetailsDTO rows, each also made only of Strings. Both classes are plain mutable beans:
 * every field is set and read through a matching setter and getter, with no validation, parsing or
 * derived values. The two levels differ in null handling. Outer getters return whatever was
 * stored, null included, while every nested getter turns null into an empty string. Both classes
 * implement Serializable, so an outer instance can be serialized together with the rows in its
 * list.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure;
 * adding, removing or retyping a field changes that value and makes earlier serialized forms
 * unreadable.
 */
public class TravelCostDetail_WK_bean implements Serializable {
	/**
	 * This field, totalPrice, deductPrice, payBackPrice and the remainder prices are all kept as
	 * String. Nothing here checks that they are numeric or that they add up, so callers must parse
	 * and validate them.
	 */
	private String amountOfCapital;
	private String reason;
	/**
	 * deptName and departName are separate fields with separate accessors; setting one leaves the
	 * other unchanged.
	 */
	private String deptName;
	/**
	 * Stays null until setTravelCostDetails is called; the outer getter does not substitute an
	 * empty list the way the nested getters substitute empty strings.
	 */
	private List<TravelCostDetailsDTO> travelCostDetails;
	private String depositBank;
	private String totalPrice;
	private String accountName;
	private String deductPrice;
	private String remark;
	private String userID;
	/**
	 * borrowApplyID and borrowSerialNum are separate values; setting one does not look up or
	 * update the other.
	 */
	private String borrowApplyID;
	private String borrowSerialNum;
	private String companyID;
	private String payBackPrice;
	private String createID;
	/**
	 * Nothing keeps isDeductText in step with isDeduct; changing one leaves the other as it was.
	 */
	private String isDeductText;
	private String id;
	private String attachId;
	private String emplName;
	private String isDeduct;
	private String departName;
	private String picturePath;
	private String monthRemainderPrice;
	private String notDeductPrice;
	private String serialNum;
	private String departBudgetTypeName;
	private String budgetAccount;
	private String yearRemainderPrice;
	private String emplID;
	private String createTime;
	private String expenseAccount;
	private String departID;
	private String reimbursementDate;
	private String account;

	/**
	 * Like every outer getter, this returns the field as stored, so an unset value comes back as
	 * null rather than the empty string the nested rows give.
	 */
	public String getMonthRemainderPrice() {
		return monthRemainderPrice;
	}

	public void setMonthRemainderPrice(String monthRemainderPrice) {
		this.monthRemainderPrice = monthRemainderPrice;
	}

	public String getAmountOfCapital() {
		return amountOfCapital;
	}

	public void setAmountOfCapital(String amountOfCapital) {
		this.amountOfCapital = amountOfCapital;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * Returns the stored list itself, possibly null; changes made through it are seen both by this
	 * bean and by anyone else holding the list.
	 */
	public List<TravelCostDetailsDTO> getTravelCostDetails() {
		return travelCostDetails;
	}

	/**
	 * Stores the caller's list without copying it, so later changes to that list show up here.
	 * Passing null clears the rows.
	 */
	public void setTravelCostDetails(List<TravelCostDetailsDTO> travelCostDetails) {
		this.travelCostDetails = travelCostDetails;
	}

	public String getDepositBank() {
		return depositBank;
	}

	public void setDepositBank(String depositBank) {
		this.depositBank = depositBank;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getDeductPrice() {
		return deductPrice;
	}

	public void setDeductPrice(String deductPrice) {
		this.deductPrice = deductPrice;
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

	public String getBorrowApplyID() {
		return borrowApplyID;
	}

	public void setBorrowApplyID(String borrowApplyID) {
		this.borrowApplyID = borrowApplyID;
	}

	public String getBorrowSerialNum() {
		return borrowSerialNum;
	}

	public void setBorrowSerialNum(String borrowSerialNum) {
		this.borrowSerialNum = borrowSerialNum;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getPayBackPrice() {
		return payBackPrice;
	}

	public void setPayBackPrice(String payBackPrice) {
		this.payBackPrice = payBackPrice;
	}

	public String getCreateID() {
		return createID;
	}

	public void setCreateID(String createID) {
		this.createID = createID;
	}

	public String getIsDeductText() {
		return isDeductText;
	}

	public void setIsDeductText(String isDeductText) {
		this.isDeductText = isDeductText;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getIsDeduct() {
		return isDeduct;
	}

	public void setIsDeduct(String isDeduct) {
		this.isDeduct = isDeduct;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getNotDeductPrice() {
		return notDeductPrice;
	}

	public void setNotDeductPrice(String notDeductPrice) {
		this.notDeductPrice = notDeductPrice;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getDepartBudgetTypeName() {
		return departBudgetTypeName;
	}

	public void setDepartBudgetTypeName(String departBudgetTypeName) {
		this.departBudgetTypeName = departBudgetTypeName;
	}

	public String getBudgetAccount() {
		return budgetAccount;
	}

	public void setBudgetAccount(String budgetAccount) {
		this.budgetAccount = budgetAccount;
	}

	public String getYearRemainderPrice() {
		return yearRemainderPrice;
	}

	public void setYearRemainderPrice(String yearRemainderPrice) {
		this.yearRemainderPrice = yearRemainderPrice;
	}

	public String getEmplID() {
		return emplID;
	}

	public void setEmplID(String emplID) {
		this.emplID = emplID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getExpenseAccount() {
		return expenseAccount;
	}

	public void setExpenseAccount(String expenseAccount) {
		this.expenseAccount = expenseAccount;
	}

	public String getDepartID() {
		return departID;
	}

	public void setDepartID(String departID) {
		this.departID = departID;
	}

	public String getReimbursementDate() {
		return reimbursementDate;
	}

	public void setReimbursementDate(String reimbursementDate) {
		this.reimbursementDate = reimbursementDate;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * Static nested class, so rows can be created without an outer instance and then attached
	 * through setTravelCostDetails. It implements Serializable because serializing the outer bean
	 * also serializes the elements of its list, and a non-serializable element would make that
	 * fail.
	 */
	public static class TravelCostDetailsDTO implements Serializable {

		/**
		 * Every getter below maps null to an empty string, so these getters never return null, but
		 * an unset field and one set to "" look the same. For example, setTotalPrice(null)
		 * followed by getTotalPrice() yields "". Setters store null unchanged.
		 */
		private String amountOfCapital;
		private String attachNum;
		/**
		 * dedAmountOfCapital, dedPrice, amountOfCapital and totalPrice are each stored as given;
		 * none is computed from another.
		 */
		private String dedAmountOfCapital;
		private String dedPrice;
		private String endAddr;
		private String endTime;
		private String id;
		private String otherPrice;
		private String remark;
		private String startAddr;
		private String startTime;
		private String stayPrice;
		private String subsidyPrice;
		private String totalPrice;
		private String trafficPrice;
		/**
		 * A plain String with no reference back to an outer bean; nothing ties it to the id of the
		 * TravelCostDetail_WK_bean whose list holds this row.
		 */
		private String travelCostID;
		/**
		 * travelDays, startTime and endTime are stored separately, and travelDays is not computed
		 * from the two times.
		 */
		private String travelDays;
		private String vehicle;
		private String vehicleName;

		public String getAmountOfCapital() {
			// The empty-string substitution happens only in the getter, so the field itself can
			// still hold null, and Java serialization writes that null as it is.
			return null == amountOfCapital ? "" : amountOfCapital;
		}

		public void setAmountOfCapital(String amountOfCapital) {
			this.amountOfCapital = amountOfCapital;
		}

		public String getVehicleName() {
			return null == vehicleName ? "" : vehicleName;
		}

		public void setVehicleName(String vehicleName) {
			this.vehicleName = vehicleName;
		}

		public String getTotalPrice() {
			return null == totalPrice ? "" : totalPrice;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		public String getEndAddr() {
			return null == endAddr ? "" : endAddr;
		}

		public void setEndAddr(String endAddr) {
			this.endAddr = endAddr;
		}

		public String getStayPrice() {
			return null == stayPrice ? "" : stayPrice;
		}

		public void setStayPrice(String stayPrice) {
			this.stayPrice = stayPrice;
		}

		public String getDedPrice() {
			return null == dedPrice ? "" : dedPrice;
		}

		public void setDedPrice(String dedPrice) {
			this.dedPrice = dedPrice;
		}

		public String getRemark() {
			return null == remark ? "" : remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getTravelDays() {
			return null == travelDays ? "" : travelDays;
		}

		public void setTravelDays(String travelDays) {
			this.travelDays = travelDays;
		}

		public String getTrafficPrice() {
			return null == trafficPrice ? "" : trafficPrice;
		}

		public void setTrafficPrice(String trafficPrice) {
			this.trafficPrice = trafficPrice;
		}

		public String getVehicle() {
			return null == vehicle ? "" : vehicle;
		}

		public void setVehicle(String vehicle) {
			this.vehicle = vehicle;
		}

		public String getDedAmountOfCapital() {
			return null == dedAmountOfCapital ? "" : dedAmountOfCapital;
		}

		public void setDedAmountOfCapital(String dedAmountOfCapital) {
			this.dedAmountOfCapital = dedAmountOfCapital;
		}

		public String getSubsidyPrice() {
			return null == subsidyPrice ? "" : subsidyPrice;
		}

		public void setSubsidyPrice(String subsidyPrice) {
			this.subsidyPrice = subsidyPrice;
		}

		public String getAttachNum() {
			return null == attachNum ? "" : attachNum;
		}

		public void setAttachNum(String attachNum) {
			this.attachNum = attachNum;
		}

		public String getTravelCostID() {
			return null == travelCostID ? "" : travelCostID;
		}

		public void setTravelCostID(String travelCostID) {
			this.travelCostID = travelCostID;
		}

		public String getOtherPrice() {
			return null == otherPrice ? "" : otherPrice;
		}

		public void setOtherPrice(String otherPrice) {
			this.otherPrice = otherPrice;
		}

		public String getStartTime() {
			return null == startTime ? "" : startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getId() {
			return null == id ? "" : id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getEndTime() {
			return null == endTime ? "" : endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public String getStartAddr() {
			return null == startAddr ? "" : startAddr;
		}

		public void setStartAddr(String startAddr) {
			this.startAddr = startAddr;
		}
	}
}
