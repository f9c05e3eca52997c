/*
 * Holds one page of contract draft applications: a page number, a total count, an untyped message
 * and a list of DataBean rows, each row a flat set of String fields with getters and setters.
 * Nothing here parses, validates or computes anything. The only logic is in DataBean's getters,
 * each of which turns a null field into an empty string. The outer class's getters do no such
 * substitution, so callers must still check the message and the row list for null before using
 * them.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.util.List;

/**
 * Outer getters return fields exactly as stored, so a freshly built instance reports curPage 0,
 * totalNum 0, and null for both message and data until the setters run.
 */
public class ContractDraftyApplyListBean {

    /**
     * Page number as a plain int; the class does not check it against totalNum or keep it within
     * any range.
     */
    private int curPage;
    /**
     * Typed as Object, so any value can be stored and callers must check its runtime type before
     * casting it.
     */
    private Object message;
    private int totalNum;
    /**
     * Stays null until setData is called; an empty page is only an empty list if one was set
     * explicitly.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns the stored list reference itself, so adding or removing rows through the result
     * changes this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the page; every getter here maps null to "", so callers can use the results for
     * display or string calls without null checks.
     */
    public static class DataBean {

        /**
         * Dates and times are kept as raw strings; no format is enforced, and the bean never
         * checks that startDate falls before endDate.
         */
        private String applyDate;
        private String applyFlowState;
        /**
         * applyState and applyStateText are set independently, and the bean never derives one from
         * the other, so they can disagree if only one is updated.
         */
        private String applyState;
        private String applyStateText;
        private String baseInfoCount;
        private String categoryName;
        private String companyID;
        private String content;
        private String contractName;
        private String contractNumber;
        /**
         * A price kept as text; callers must parse it themselves and handle "" for a missing
         * value, since getContractPrice never returns null.
         */
        private String contractPrice;
        private String contractTitle;
        private String contractTypeID;
        private String createTime;
        private String customerName;
        private String departID;
        private String departName;
        private String directorDepartID;
        private String directorDepartName;
        private String directorEmplID;
        private String directorEmplName;
        private String endDate;
        private String id;
        private String incomeExpensesMode;
        private String incomeExpensesModeText;
        private String insWorkFlowID;
        private String remark;
        private String serialNum;
        private String signAddr;
        private String startDate;
        private String timeLimitMode;
        private String timeLimitModeText;
        private String userID;
        private String userName;

        /**
         * Null check first: after setInsWorkFlowID(null), getInsWorkFlowID() returns "" and its
         * length() is 0 instead of throwing.
         */
        public String getInsWorkFlowID() {
            if (insWorkFlowID == null) return "";
            return insWorkFlowID;
        }

        /**
         * Stores the argument unchanged, including null; the null-to-"" mapping happens only on
         * read, so the field itself may still be null.
         */
        public void setInsWorkFlowID(String insWorkFlowID) {
            this.insWorkFlowID = insWorkFlowID;
        }

        public String getEndDate() {
            if (endDate == null) return "";
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getDirectorDepartName() {
            if (directorDepartName == null) return "";
            return directorDepartName;
        }

        public void setDirectorDepartName(String directorDepartName) {
            this.directorDepartName = directorDepartName;
        }

        public String getRemark() {
            if (remark == null) return "";
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignAddr() {
            if (signAddr == null) return "";
            return signAddr;
        }

        public void setSignAddr(String signAddr) {
            this.signAddr = signAddr;
        }

        /**
         * Despite holding a count, this is a String; parsing "" from a missing value with
         * Integer.parseInt would throw NumberFormatException.
         */
        public String getBaseInfoCount() {
            if (baseInfoCount == null) return "";
            return baseInfoCount;
        }

        public void setBaseInfoCount(String baseInfoCount) {
            this.baseInfoCount = baseInfoCount;
        }

        /**
         * Pairs with timeLimitModeText in the same way as the other mode and text fields: both are
         * stored as given and never cross-checked.
         */
        public String getTimeLimitMode() {
            if (timeLimitMode == null) return "";
            return timeLimitMode;
        }

        public void setTimeLimitMode(String timeLimitMode) {
            this.timeLimitMode = timeLimitMode;
        }

        public String getCategoryName() {
            if (categoryName == null) return "";
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getUserID() {
            if (userID == null) return "";
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getContractTypeID() {
            if (contractTypeID == null) return "";
            return contractTypeID;
        }

        public void setContractTypeID(String contractTypeID) {
            this.contractTypeID = contractTypeID;
        }

        public String getContent() {
            if (content == null) return "";
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDirectorEmplID() {
            if (directorEmplID == null) return "";
            return directorEmplID;
        }

        public void setDirectorEmplID(String directorEmplID) {
            this.directorEmplID = directorEmplID;
        }

        /**
         * incomeExpensesMode and incomeExpensesModeText are a further independent pair; setting
         * one leaves the other untouched.
         */
        public String getIncomeExpensesMode() {
            if (incomeExpensesMode == null) return "";
            return incomeExpensesMode;
        }

        public void setIncomeExpensesMode(String incomeExpensesMode) {
            this.incomeExpensesMode = incomeExpensesMode;
        }

        public String getApplyFlowState() {
            if (applyFlowState == null) return "";
            return applyFlowState;
        }

        public void setApplyFlowState(String applyFlowState) {
            this.applyFlowState = applyFlowState;
        }

        public String getCompanyID() {
            if (companyID == null) return "";
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getTimeLimitModeText() {
            if (timeLimitModeText == null) return "";
            return timeLimitModeText;
        }

        public void setTimeLimitModeText(String timeLimitModeText) {
            this.timeLimitModeText = timeLimitModeText;
        }

        public String getContractName() {
            if (contractName == null) return "";
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        /**
         * Because null maps to "", a missing id and an empty-string id look the same through this
         * getter.
         */
        public String getId() {
            if (id == null) return "";
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDepartName() {
            if (departName == null) return "";
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDirectorDepartID() {
            if (directorDepartID == null) return "";
            return directorDepartID;
        }

        public void setDirectorDepartID(String directorDepartID) {
            this.directorDepartID = directorDepartID;
        }

        public String getSerialNum() {
            if (serialNum == null) return "";
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getApplyState() {
            if (applyState == null) return "";
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getContractNumber() {
            if (contractNumber == null) return "";
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getUserName() {
            if (userName == null) return "";
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCustomerName() {
            if (customerName == null) return "";
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getContractTitle() {
            if (contractTitle == null) return "";
            return contractTitle;
        }

        public void setContractTitle(String contractTitle) {
            this.contractTitle = contractTitle;
        }

        public String getApplyStateText() {
            if (applyStateText == null) return "";
            return applyStateText;
        }

        public void setApplyStateText(String applyStateText) {
            this.applyStateText = applyStateText;
        }

        /**
         * createTime, like the other date fields, is passed through as whatever string was set,
         * with "" standing in for null.
         */
        public String getCreateTime() {
            if (createTime == null) return "";
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIncomeExpensesModeText() {
            if (incomeExpensesModeText == null) return "";
            return incomeExpensesModeText;
        }

        public void setIncomeExpensesModeText(String incomeExpensesModeText) {
            this.incomeExpensesModeText = incomeExpensesModeText;
        }

        public String getContractPrice() {
            if (contractPrice == null) return "";
            return contractPrice;
        }

        public void setContractPrice(String contractPrice) {
            this.contractPrice = contractPrice;
        }

        public String getDepartID() {
            if (departID == null) return "";
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getDirectorEmplName() {
            if (directorEmplName == null) return "";
            return directorEmplName;
        }

        public void setDirectorEmplName(String directorEmplName) {
            this.directorEmplName = directorEmplName;
        }

        public String getApplyDate() {
            if (applyDate == null) return "";
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        /**
         * Follows the same rule as every other getter in DataBean: the stored value if non-null,
         * otherwise "".
         */
        public String getStartDate() {
            if (startDate == null) return "";
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
