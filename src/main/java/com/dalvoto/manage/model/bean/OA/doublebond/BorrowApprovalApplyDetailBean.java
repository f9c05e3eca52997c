/*
 * Holds one borrowing application as a flat set of String fields, filled through setters and read
 * back through getters. Each getter copies its field into a local and returns an empty string when
 * that field is null, so a reader never gets null from this class; each setter stores its argument
 * exactly as given. No method computes or checks anything. Related values, such as a code and its
 * description or the amount and its uppercase form, agree only if the caller sets both.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Serialization writes the stored fields, nulls included. The empty-string substitution happens
 * only on read, so a restored object still returns "" for a field that was never set.
 */
public class BorrowApprovalApplyDetailBean implements Serializable {
    private String id;

    private String companyID;
    private String userID;
    private String emplID;
    private String picturePath;
    private String attachId;

    private String serialNum;//申请单号

    private String applyDate;	//申请日期
    private String createTime;
    private String borrowMode;//借款类型
    private String borrowModeName;//借款类型描述
    private String departID;//申请部门
    private String departName;//部门名称
    /**
     * Kept as text, so no parsing, rounding or overflow happens here: setBorrowPrice("1500.00")
     * reads back as "1500.00", and a value that is not a number is stored just the same.
     */
    private String borrowPrice;//借款金额
    private String emplName; //申请人
    private String borrowEmplName; //借款人名称
    private String companyName; //公司名称
    public String getAttachId() {
        // The field is read once into a local and that local is tested. A null field and a field
        // set to "" both return "", so a caller cannot tell "never set" from "set empty" through
        // this getter.
        String str = attachId;
        return str == null ? "" : str;
    }
    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getId() {
        String str = id;
        return str == null ? "" : str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        String str = emplName;
        return str == null ? "" : str;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }
    public String getBorrowModeName() {
        String str = borrowModeName;
        return str == null ? "" : str;
    }

    public void setBorrowModeName(String borrowModeName) {
        this.borrowModeName = borrowModeName;
    }

    public String getBorrowMode() {
        String str = borrowMode;
        return str == null ? "" : str;
    }

    /**
     * Changing borrowMode does not refresh borrowModeName. A caller that switches the borrowing
     * type must set the description too, or the two will disagree.
     */
    public void setBorrowMode(String borrowMode) {
        this.borrowMode = borrowMode;
    }

    public String getDepartName() {
        String str = departName;
        return str == null ? "" : str;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getBorrowEmplName() {
        String str = borrowEmplName;
        return str == null ? "" : str;
    }

    public void setBorrowEmplName(String borrowEmplName) {
        this.borrowEmplName = borrowEmplName;
    }

    /**
     * nsettlePrice is declared further down. A method body may use an instance field declared
     * anywhere in the class, so the scattered field order changes nothing, and every field starts
     * as null.
     */
    public String getNsettlePrice() {
        String str = nsettlePrice;
        return str == null ? "" : str;
    }

    public void setNsettlePrice(String nsettlePrice) {
        this.nsettlePrice = nsettlePrice;
    }

    private String nsettlePrice; //期欠金额

    /**
     * Nothing here derives this from borrowPrice. After changing the amount, the caller must set
     * this as well, or the figures and the written form will differ.
     */
    private String dx_BorrowPrice; //借款金额大写

    public String getReason() {
        String str = reason;
        return str == null ? "" : str;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String reason; //借款用途


    private String bankDeposit;
    /**
     * settle and settleName are independent: setSettle leaves settleName as it was, so changing
     * the settlement method means setting both.
     */
    private String settle;//结帐方式
    private String settleName;//结帐方式描述

    public String getSettleName() {
        String str = settleName;
        return str == null ? "" : str;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    private String borrowCardNo; //借款卡号

    public String getSerialNum() {
        String str = serialNum;
        return str == null ? "" : str;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
    public String getBorrowCardNo() {
        String str = borrowCardNo;
        return str == null ? "" : str;
    }

    public void setBorrowCardNo(String borrowCardNo) {
        this.borrowCardNo = borrowCardNo;
    }

    public String getDx_BorrowPrice() {
        String str = dx_BorrowPrice;
        return str == null ? "" : str;
    }

    public void setDx_BorrowPrice(String dx_BorrowPrice) {
        this.dx_BorrowPrice = dx_BorrowPrice;
    }

    public String getNsettleReason() {
        String str = nsettleReason;
        return str == null ? "" : str;
    }

    public void setNsettleReason(String nsettleReason) {
        this.nsettleReason = nsettleReason;
    }

    private String nsettleReason;

    public String getCompanyName() {
        String str = companyName;
        return str == null ? "" : str;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getBankDeposit() {
        String str = bankDeposit;
        return str == null ? "" : str;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }
    public String getSettle() {
        String str = settle;
        return str == null ? "" : str;
    }

    public void setSettle(String settle) {
        this.settle = settle;
    }
    public String getBorrowPrice() {
        String str = borrowPrice;
        return str == null ? "" : str;
    }
    /**
     * Stores null as is. The getter then returns "", so a cleared amount reads as an empty string,
     * not as zero.
     */
    public void setBorrowPrice(String borrowPrice) { this.borrowPrice = borrowPrice; }
    public String getCreateTime() {
        String str = createTime;
        return str == null ? "" : str;
    }

    public void setUserID(String userID) { this.userID = userID; }

    public String getUserID() {
        String str = userID;
        return str == null ? "" : str;
    }
    public String getCompanyID() {
        String str = companyID;
        return str == null ? "" : str;
    }

    public void setCompanyID(String companyID) { this.companyID = companyID; }

    /**
     * createTime is free text with no format check, so any string, including one that is not a
     * time, is kept and returned unchanged.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getDepartID() {
        String str = departID;
        return str == null ? "" : str;
    }
    public void setDepartID(String departID) { this.departID = departID; }
    public String getBorrowEmplID() {
        String str = borrowEmplID;
        return str == null ? "" : str;
    }

    /**
     * Independent of emplID. The applicant's id and the borrower's id are stored separately, and
     * nothing here makes them equal or different.
     */
    public void setBorrowEmplID(String borrowEmplID) {
        this.borrowEmplID = borrowEmplID;
    }
    public String getEmplID() {
        String str = emplID;
        return str == null ? "" : str;
    }
    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }
    private String borrowEmplID; //借款人ID
    public String getApplyDate() {
        String str = applyDate;
        return str == null ? "" : str;
    }
    /**
     * No date parsing takes place. The applyDate read back has exactly the format the caller
     * supplied.
     */
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
    public String getPicturePath() {
        String str = picturePath;
        return str == null ? "" : str;
    }
    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
