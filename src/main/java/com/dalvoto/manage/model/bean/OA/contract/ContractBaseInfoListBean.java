/*
 * Holds one page of contract records: a page number, a total count, a message of any type and a
 * list of DataBean rows, each reached through a getter and setter. The outer getters return their
 * fields unchanged, so data is null and both ints are 0 until set, and getData hands back the very
 * list it stores, so changes made through it change this object. DataBean rows hold forty-four
 * String fields whose getters turn null into an empty string, so a row value never reads as null.
 * Neither class implements Serializable.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.util.List;

public class ContractBaseInfoListBean {

    /**
     * Starts at 0 until setCurPage is called; no range is checked, so 0 or negative values are
     * kept.
     */
    private int curPage;
    /**
     * Typed Object, so a reader must check its runtime type before casting; it may be null.
     */
    private Object message;
    /**
     * Set on its own; nothing here keeps it equal to data.size(), so totalNum 57 beside a list of
     * 10 rows is a valid state.
     */
    private int totalNum;
    /**
     * Null until setData is called; callers that iterate must check for null first.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * Returns the stored reference itself, so adding or removing rows through it changes this
     * object's list, and the result is null if nothing was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference with no copy, so later changes the caller makes to
     * that list show up here; null and empty lists are both accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    /**
     * Accepts any object or null and stores it as is.
     */
    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Returns the stored total, or 0 when unset, which looks the same as a real total of zero.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Row type nested as a static class, so rows can be created without an enclosing list object.
     */
    public static class DataBean {

        private String archiveCount;
        private String archiveTime;
        /**
         * Balance, price and payment totals are separate strings; nothing in this class derives
         * one from the others.
         */
        private String balance;
        private String categoryName;
        private String companyID;
        private String content;
        /**
         * Holds a code, while contractIdeText holds its display text; the two are set
         * independently, and no code keeps them in step.
         */
        private String contractIde;
        private String contractIdeText;
        private String contractName;
        private String contractNumber;
        private String contractPrice;
        /**
         * Pairs with contractStateText the same way: changing the state does not update its text.
         */
        private String contractState;
        private String contractStateText;
        private String contractTitle;
        private String contractTypeID;
        private String createTime;
        private String customerName;
        private String departName;
        private String directorDepartID;
        private String directorEmplID;
        private String directorEmplName;
        private String disposeDate;
        private String endDate;
        private String id;
        /**
         * Also paired with its Text field below, and likewise never kept in step by this class.
         */
        private String incomeExpensesMode;
        private String incomeExpensesModeText;
        /**
         * A delete flag held as text; since an unset value reads as "", a check against a specific
         * flag value has to treat "" as its own case.
         */
        private String isDelete;
        private String operatorEmplID;
        private String operatorEmplName;
        private String operatorTime;
        private String remark;
        /**
         * A day count as text; Integer.parseInt on the "" that getRemindDays returns for an unset
         * value throws NumberFormatException.
         */
        private String remindDays;
        private String serialNum;
        private String draftApplyID;
        private String signAddr;
        private String signDate;
        private String signEmplID;
        private String signEmplName;
        private String sourceID;
        private String startDate;
        private String sumPaymentRecords;
        private String takeEffectDate;
        /**
         * Another code field paired with a Text field; the two are set separately.
         */
        private String timeLimitMode;
        private String timeLimitModeText;

        /**
         * Maps null to "", so a row whose end date was never set, or was set to null, reads the
         * same as one set to ""; every getter in DataBean follows this rule.
         */
        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }

        /**
         * Stores null as null; only the getter hides it, so the field itself can still be null.
         */
        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignAddr() {
            return signAddr == null ? "" : signAddr;
        }

        public void setSignAddr(String signAddr) {
            this.signAddr = signAddr;
        }

        /**
         * Returns "" for an unset mode rather than null, so a switch on this value needs a case or
         * default for "".
         */
        public String getTimeLimitMode() {
            return timeLimitMode == null ? "" : timeLimitMode;
        }

        public void setTimeLimitMode(String timeLimitMode) {
            this.timeLimitMode = timeLimitMode;
        }

        public String getSignDate() {
            return signDate == null ? "" : signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getCategoryName() {
            return categoryName == null ? "" : categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getContractTypeID() {
            return contractTypeID == null ? "" : contractTypeID;
        }

        public void setContractTypeID(String contractTypeID) {
            this.contractTypeID = contractTypeID;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDirectorEmplID() {
            return directorEmplID == null ? "" : directorEmplID;
        }

        public void setDirectorEmplID(String directorEmplID) {
            this.directorEmplID = directorEmplID;
        }

        public String getSignEmplName() {
            return signEmplName == null ? "" : signEmplName;
        }

        public void setSignEmplName(String signEmplName) {
            this.signEmplName = signEmplName;
        }

        public String getIncomeExpensesMode() {
            return incomeExpensesMode == null ? "" : incomeExpensesMode;
        }

        public void setIncomeExpensesMode(String incomeExpensesMode) {
            this.incomeExpensesMode = incomeExpensesMode;
        }

        public String getCompanyID() {
            return companyID == null ? "" : companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        /**
         * Returns the state code or ""; its text form comes from getContractStateText, which this
         * getter does not consult.
         */
        public String getContractState() {
            return contractState == null ? "" : contractState;
        }

        public void setContractState(String contractState) {
            this.contractState = contractState;
        }

        public String getSignEmplID() {
            return signEmplID == null ? "" : signEmplID;
        }

        public void setSignEmplID(String signEmplID) {
            this.signEmplID = signEmplID;
        }

        public String getOperatorEmplName() {
            return operatorEmplName == null ? "" : operatorEmplName;
        }

        public void setOperatorEmplName(String operatorEmplName) {
            this.operatorEmplName = operatorEmplName;
        }

        public String getOperatorTime() {
            return operatorTime == null ? "" : operatorTime;
        }

        public void setOperatorTime(String operatorTime) {
            this.operatorTime = operatorTime;
        }

        public String getContractIde() {
            return contractIde == null ? "" : contractIde;
        }

        public void setContractIde(String contractIde) {
            this.contractIde = contractIde;
        }

        public String getTimeLimitModeText() {
            return timeLimitModeText == null ? "" : timeLimitModeText;
        }

        public void setTimeLimitModeText(String timeLimitModeText) {
            this.timeLimitModeText = timeLimitModeText;
        }

        public String getContractStateText() {
            return contractStateText == null ? "" : contractStateText;
        }

        public void setContractStateText(String contractStateText) {
            this.contractStateText = contractStateText;
        }

        public String getContractName() {
            return contractName == null ? "" : contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getDisposeDate() {
            return disposeDate == null ? "" : disposeDate;
        }

        public void setDisposeDate(String disposeDate) {
            this.disposeDate = disposeDate;
        }

        /**
         * An empty result can mean the id was never set, since null is turned into "" here;
         * callers that look up by id should reject "".
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOperatorEmplID() {
            return operatorEmplID == null ? "" : operatorEmplID;
        }

        public void setOperatorEmplID(String operatorEmplID) {
            this.operatorEmplID = operatorEmplID;
        }

        public String getDirectorDepartID() {
            return directorDepartID == null ? "" : directorDepartID;
        }

        public void setDirectorDepartID(String directorDepartID) {
            this.directorDepartID = directorDepartID;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getSourceID() {
            return sourceID == null ? "" : sourceID;
        }

        public void setSourceID(String sourceID) {
            this.sourceID = sourceID;
        }

        public String getSerialNum() {
            return serialNum == null ? "" : serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getDraftApplyID() {
            return draftApplyID == null ? "" : draftApplyID;
        }

        public void setDraftApplyID(String draftApplyID) {
            this.draftApplyID = draftApplyID;
        }
        /**
         * Returns "" when unset, which a caller can't tell apart from a flag deliberately set to
         * "".
         */
        public String getIsDelete() {
            return isDelete == null ? "" : isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getContractNumber() {
            return contractNumber == null ? "" : contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getTakeEffectDate() {
            return takeEffectDate == null ? "" : takeEffectDate;
        }

        public void setTakeEffectDate(String takeEffectDate) {
            this.takeEffectDate = takeEffectDate;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getContractTitle() {
            return contractTitle == null ? "" : contractTitle;
        }

        public void setContractTitle(String contractTitle) {
            this.contractTitle = contractTitle;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the price text or ""; new BigDecimal("") throws NumberFormatException, so
         * callers must handle the empty case before parsing.
         */
        public String getContractPrice() {
            return contractPrice == null ? "" : contractPrice;
        }

        public void setContractPrice(String contractPrice) {
            this.contractPrice = contractPrice;
        }

        public String getIncomeExpensesModeText() {
            return incomeExpensesModeText == null ? "" : incomeExpensesModeText;
        }

        public void setIncomeExpensesModeText(String incomeExpensesModeText) {
            this.incomeExpensesModeText = incomeExpensesModeText;
        }

        public String getContractIdeText() {
            return contractIdeText == null ? "" : contractIdeText;
        }

        public void setContractIdeText(String contractIdeText) {
            this.contractIdeText = contractIdeText;
        }

        public String getDirectorEmplName() {
            return directorEmplName == null ? "" : directorEmplName;
        }

        public void setDirectorEmplName(String directorEmplName) {
            this.directorEmplName = directorEmplName;
        }

        public String getStartDate() {
            return startDate == null ? "" : startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * A count held as text; an unset count reads as "", not "0".
         */
        public String getArchiveCount() {
            return archiveCount == null ? "" : archiveCount;
        }

        public void setArchiveCount(String archiveCount) {
            this.archiveCount = archiveCount;
        }

        public String getArchiveTime() {
            return archiveTime == null ? "" : archiveTime;
        }

        public void setArchiveTime(String archiveTime) {
            this.archiveTime = archiveTime;
        }

        /**
         * Returns "" when unset, which must be checked before converting to a number of days.
         */
        public String getRemindDays() {
            return remindDays == null ? "" : remindDays;
        }

        public void setRemindDays(String remindDays) {
            this.remindDays = remindDays;
        }

        /**
         * Returned as stored or ""; no arithmetic against contractPrice or sumPaymentRecords
         * happens in this class.
         */
        public String getBalance() {
            return balance == null ? "" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Returns the payment total text, or "" if it was never set, so a caller summing rows must
         * skip or default empty values.
         */
        public String getSumPaymentRecords() {
            return sumPaymentRecords == null ? "" : sumPaymentRecords;
        }

        public void setSumPaymentRecords(String sumPaymentRecords) {
            this.sumPaymentRecords = sumPaymentRecords;
        }
    }
}
