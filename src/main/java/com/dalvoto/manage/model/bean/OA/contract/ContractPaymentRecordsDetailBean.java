/*
 * Holds the detail of a single contract payment record as sixteen String fields. Every getter
 * returns the stored value, or "" when that value is null, and every setter stores its argument
 * unchanged. It implements Serializable, and all of its fields are Strings, so instances can pass
 * through standard Java serialization. There is no other logic.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.io.Serializable;

/**
 * Serializable, unlike the two list beans, so only this one can be written with ObjectOutputStream
 * without a NotSerializableException.
 */
public class ContractPaymentRecordsDetailBean implements Serializable {

    private String paymentTypeText;
    private String serialNum;
    private String remark;
    private String paymentWay;
    private String agentEmplName;
    private String paymentType;
    private String contractDraftyID;
    /**
     * paymentRecords is text like the rest; the bean does not relate it to contractPrice or
     * compute any balance.
     */
    private String paymentRecords;
    private String contractTitle;
    private String operatorEmplName;
    private String paymentWayText;
    /**
     * Price kept as text; a missing value reads as "", so parsing code must handle the empty case.
     */
    private String contractPrice;
    private String contractName;
    private String id;
    private String paymentDateTime;
    private String agentEmplID;

    /**
     * The null-to-"" rule repeats in every getter here: after setPaymentTypeText(null), the getter
     * returns "".
     */
    public String getPaymentTypeText() {
        if (paymentTypeText == null) return "";
        return paymentTypeText;
    }

    public void setPaymentTypeText(String paymentTypeText) {
        this.paymentTypeText = paymentTypeText;
    }

    public String getSerialNum() {
        if (serialNum == null) return "";
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getRemark() {
        if (remark == null) return "";
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPaymentWay() {
        if (paymentWay == null) return "";
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getAgentEmplName() {
        if (agentEmplName == null) return "";
        return agentEmplName;
    }

    public void setAgentEmplName(String agentEmplName) {
        this.agentEmplName = agentEmplName;
    }

    public String getPaymentType() {
        if (paymentType == null) return "";
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Holds the id of a related draft as plain text; nothing here looks it up or checks that it
     * exists.
     */
    public String getContractDraftyID() {
        if (contractDraftyID == null) return "";
        return contractDraftyID;
    }

    public void setContractDraftyID(String contractDraftyID) {
        this.contractDraftyID = contractDraftyID;
    }

    public String getPaymentRecords() {
        if (paymentRecords == null) return "";
        return paymentRecords;
    }

    public void setPaymentRecords(String paymentRecords) {
        this.paymentRecords = paymentRecords;
    }

    public String getContractTitle() {
        if (contractTitle == null) return "";
        return contractTitle;
    }

    public void setContractTitle(String contractTitle) {
        this.contractTitle = contractTitle;
    }

    public String getOperatorEmplName() {
        if (operatorEmplName == null) return "";
        return operatorEmplName;
    }

    public void setOperatorEmplName(String operatorEmplName) {
        this.operatorEmplName = operatorEmplName;
    }

    public String getPaymentWayText() {
        if (paymentWayText == null) return "";
        return paymentWayText;
    }

    public void setPaymentWayText(String paymentWayText) {
        this.paymentWayText = paymentWayText;
    }

    public String getContractPrice() {
        if (contractPrice == null) return "";
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getContractName() {
        if (contractName == null) return "";
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getId() {
        if (id == null) return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentDateTime() {
        if (paymentDateTime == null) return "";
        return paymentDateTime;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    /**
     * Same pattern as the rest; a null agentEmplID and an empty one cannot be told apart through
     * this getter.
     */
    public String getAgentEmplID() {
        if (agentEmplID == null) return "";
        return agentEmplID;
    }

    public void setAgentEmplID(String agentEmplID) {
        this.agentEmplID = agentEmplID;
    }
}
