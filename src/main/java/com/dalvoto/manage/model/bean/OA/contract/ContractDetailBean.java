/*
 * Holds one contract record as a flat set of String fields, filled through setters and read back
 * through getters that turn null into an empty string. Nothing is parsed or checked: dates, price,
 * counts, flags and codes are stored exactly as given. Each code field sits beside a separate text
 * field that only a caller keeps in step. A new instance starts with every field null, so every
 * getter returns "" until something is set. Four contact setters return the bean for chaining
 * while the rest return void, and no equals, hashCode or toString is declared, so instances
 * compare by identity.
 */
package com.dalvoto.manage.model.bean.OA.contract;

public class ContractDetailBean {

    /**
     * Fields are never initialised and no constructor is declared, so each starts as null; the
     * getters, not the fields, supply the empty-string default.
     */
    private String contractNumber;
    private String contractTitle;
    private String contractTypeID;
    private String content;
    /**
     * startDate and endDate are plain strings, so nothing here keeps the start before the end, and
     * comparing them with compareTo orders by characters, not by time.
     */
    private String startDate;
    private String endDate;
    /**
     * contractPrice is held as text; a value like "1,200.50" is stored and returned unchanged, and
     * any arithmetic needs the caller to parse it first.
     */
    private String contractPrice;
    private String contactName;
    private String contactTel;
    private String contactProfessional;
    private String contactPosition;
    private String remark;
    private String id;
    private String operatorEmplID;
    private String createTime;
    private String customerName;
    private String directorEmplID;
    private String directorDepartID;
    private String draftApplyID;
    private String sourceID;
    /**
     * contractState and contractStateText are set separately; changing one leaves the other as it
     * was, so a caller that updates the code must also set the text.
     */
    private String contractState;
    private String contractStateText;
    private String serialNum;
    private String disposeDate;
    private String incomeExpensesMode;
    private String incomeExpensesModeText;
    private String contractIde;
    private String contractIdeText;
    /**
     * isDelete is a string rather than a boolean, so any test on it is a string comparison, and an
     * unset flag reads as "" from its getter.
     */
    private String isDelete;
    private String takeEffectDate;
    private String attachId;
    private String signDate;
    private String operatorTime;
    private String timeLimitMode;
    private String timeLimitModeText;
    private String signEmplID;
    private String directorEmplName;
    private String operatorEmplName;
    private String signEmplName;
    private String categoryName;
    private String directorDepartName;
    private String signAddr;
    /**
     * archiveCount is a count held as text; its getter returns "" rather than "0" when nothing was
     * set.
     */
    private String archiveCount;
    private String companyID;
    private String contractName;

    public String getEndDate() {
        // Returns "" for null, so a caller cannot tell an unset end date from one set to the empty
        // string: after setEndDate(null), getEndDate() gives "". Every getter in this class
        // follows the same rule.
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        // Stores the argument as given, null included; the null-to-empty conversion happens only
        // when reading.
        this.endDate = endDate;
    }

    public String getDirectorDepartName() {
        return directorDepartName == null ? "" : directorDepartName;
    }

    public void setDirectorDepartName(String directorDepartName) {
        this.directorDepartName = directorDepartName;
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

    public String getContractState() {
        // Returns the raw state code; the display form is read through getContractStateText, which
        // this getter never consults.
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

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    /**
     * Returns this so contact fields can be chained, e.g. bean.setContactName(a).setContactTel(b);
     * the other setters return void and cannot be chained.
     */
    public ContractDetailBean setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    /**
     * Chains like setContactName; a null stored here still reads back as "" through getContactTel.
     */
    public ContractDetailBean setContactTel(String contactTel) {
        this.contactTel = contactTel;
        return this;
    }

    public String getContactProfessional() {
        return contactProfessional == null ? "" : contactProfessional;
    }

    public ContractDetailBean setContactProfessional(String contactProfessional) {
        this.contactProfessional = contactProfessional;
        return this;
    }

    public String getContactPosition() {
        return contactPosition == null ? "" : contactPosition;
    }

    public ContractDetailBean setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
        return this;
    }

    public String getDisposeDate() {
        return disposeDate == null ? "" : disposeDate;
    }

    public void setDisposeDate(String disposeDate) {
        this.disposeDate = disposeDate;
    }

    public String getId() {
        // Returns "" rather than null for a missing id, so getId() == null is never true and a
        // getId().isEmpty() check covers both the unset and the empty case.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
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

    /**
     * draftApplyID is only a string here; nothing in this class links it to any other object or
     * checks that it refers to anything.
     */
    public String getDraftApplyID() {
        return draftApplyID == null ? "" : draftApplyID;
    }

    public void setDraftApplyID(String draftApplyID) {
        this.draftApplyID = draftApplyID;
    }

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
     * Returns the price text verbatim, or "" when unset, so parsing must handle the empty case:
     * new BigDecimal("") throws NumberFormatException.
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
     * Returns the count as text; Integer.parseInt(getArchiveCount()) throws NumberFormatException
     * when the field was never set, because "" is not a number.
     */
    public String getArchiveCount() {
        return archiveCount == null ? "" : archiveCount;
    }

    public void setArchiveCount(String archiveCount) {
        this.archiveCount = archiveCount;
    }

}
