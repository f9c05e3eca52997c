/*
 * Holds one page of contract payment records: a page number, a total count, a MessageBean of
 * summary amounts and a list of DataBean rows. DataBean getters map null fields to "", but the
 * outer getters and MessageBean's getters return exactly what was stored, null included. DataBean
 * has the same fields as ContractPaymentRecordsDetailBean except contractPrice, which appears here
 * in MessageBean instead.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.util.List;

public class ContractPaymentRecordsListBean {

    private int curPage;
    /**
     * Typed as MessageBean rather than Object, so the summary amounts can be read without a cast;
     * it is still null until set.
     */
    private MessageBean message;
    private int totalNum;
    /**
     * Null until setData runs; getData returns this same list reference, so changes to the result
     * change the bean.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the DataBeans, these getters do not substitute "" for null, so parsing the amounts
     * needs a null check first.
     */
    public static class MessageBean {

        private String contractPrice;
        /**
         * unpaid is stored as given and never derived from contractPrice and paymentAmount, so all
         * three can disagree.
         */
        private String unpaid;
        private String paymentAmount;

        public String getContractPrice() {
            return contractPrice;
        }

        public void setContractPrice(String contractPrice) {
            this.contractPrice = contractPrice;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }
    }

    /**
     * One payment row with no contractPrice field; the price for the list sits in MessageBean
     * rather than on each row.
     */
    public static class DataBean {

        private String paymentTypeText;
        private String serialNum;
        private String remark;
        private String paymentWay;
        private String agentEmplName;
        private String paymentType;
        private String contractDraftyID;
        private String paymentRecords;
        private String contractTitle;
        private String operatorEmplName;
        private String paymentWayText;
        private String contractName;
        private String id;
        private String paymentDateTime;
        private String agentEmplID;

        /**
         * Null-safe like every DataBean getter: the stored value when non-null, otherwise "".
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
         * contractDraftyID is kept as opaque text; nothing here links it to a draft bean.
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

        /**
         * paymentDateTime is a raw string with no enforced format; "" stands in for null.
         */
        public String getPaymentDateTime() {
            if (paymentDateTime == null) return "";
            return paymentDateTime;
        }

        public void setPaymentDateTime(String paymentDateTime) {
            this.paymentDateTime = paymentDateTime;
        }

        /**
         * Last getter of the row; its null-to-"" rule matches the others, so a missing value is
         * indistinguishable from an empty one.
         */
        public String getAgentEmplID() {
            if (agentEmplID == null) return "";
            return agentEmplID;
        }

        public void setAgentEmplID(String agentEmplID) {
            this.agentEmplID = agentEmplID;
        }
    }
}
