/*
 * Holds one contract draft application as a flat set of String fields: the contract's own details
 * plus user, department, workflow and apply-state fields. Setters store values as given and
 * getters return "" in place of null, so a new instance reads as all empty strings. Nothing is
 * parsed or validated, and code fields such as applyState are kept apart from their text fields,
 * which only the caller keeps consistent. The four contact setters return the bean so they can be
 * chained; all other setters return void.
 */
package com.dalvoto.manage.model.bean.OA.contract;

public class ContractDraftyApplyDetailBean {

    /**
     * Shares many field names with ContractDetailBean, but neither class extends the other, so a
     * field added to one is absent from the other and copying between them goes field by field.
     */
    private String contractNumber;
    private String contractTitle;
    private String contractTypeID;
    private String content;
    private String startDate;
    private String endDate;
    private String contractPrice;
    private String customerName;
    private String contactName;
    private String contactTel;
    private String contactProfessional;
    private String contactPosition;
    private String remark;
    private String id;
    private String attachId;
    /**
     * userID and userName are separate strings; setting one never fills in the other.
     */
    private String userID;
    private String userName;
    /**
     * picturePath is stored as an opaque string; nothing here checks that it points to anything.
     */
    private String picturePath;
    private String departID;
    private String departName;
    private String createTime;
    private String signAddr;
    private String directorEmplID;
    private String directorDepartID;
    private String serialNum;
    private String timeLimitMode;
    private String timeLimitModeText;
    private String incomeExpensesMode;
    private String incomeExpensesModeText;
    /**
     * applyState, applyStateText and applyFlowState are three independent strings; nothing here
     * derives one from another, so updating the state means setting each one the caller relies on.
     */
    private String applyState;
    private String applyStateText;
    private String workFlowId;
    /**
     * baseInfoCount is a number held as text; its getter gives "" rather than "0" when unset.
     */
    private String baseInfoCount;
    private String directorEmplName;
    private String directorDepartName;
    private String categoryName;
    private String companyID;
    private String contractName;
    private String applyFlowState;
    /**
     * applyDate is separate from createTime; neither is filled from the other.
     */
    private String applyDate;

    public String getEndDate() {
        // Null becomes "", so calling a method on the result never throws NullPointerException,
        // but an unset date and an empty one look the same.
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        // Keeps null as null; a later getEndDate() still returns "" because the check runs on each
        // read.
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

    public String getBaseInfoCount() {
        // Returns the count verbatim; Integer.parseInt on the result throws NumberFormatException
        // when the field was never set.
        return baseInfoCount == null ? "" : baseInfoCount;
    }

    public void setBaseInfoCount(String baseInfoCount) {
        this.baseInfoCount = baseInfoCount;
    }

    public String getTimeLimitMode() {
        return timeLimitMode == null ? "" : timeLimitMode;
    }

    public void setTimeLimitMode(String timeLimitMode) {
        this.timeLimitMode = timeLimitMode;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public String getIncomeExpensesMode() {
        return incomeExpensesMode == null ? "" : incomeExpensesMode;
    }

    public void setIncomeExpensesMode(String incomeExpensesMode) {
        this.incomeExpensesMode = incomeExpensesMode;
    }

    public String getApplyFlowState() {
        return applyFlowState == null ? "" : applyFlowState;
    }

    public void setApplyFlowState(String applyFlowState) {
        this.applyFlowState = applyFlowState;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getTimeLimitModeText() {
        return timeLimitModeText == null ? "" : timeLimitModeText;
    }

    public void setTimeLimitModeText(String timeLimitModeText) {
        this.timeLimitModeText = timeLimitModeText;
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
     * Returns this for chaining, e.g. bean.setContactName(a).setContactPosition(b); the
     * non-contact setters return void, so a chain must end before calling one.
     */
    public ContractDraftyApplyDetailBean setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    public ContractDraftyApplyDetailBean setContactTel(String contactTel) {
        this.contactTel = contactTel;
        return this;
    }

    public String getContactProfessional() {
        return contactProfessional == null ? "" : contactProfessional;
    }

    public ContractDraftyApplyDetailBean setContactProfessional(String contactProfessional) {
        this.contactProfessional = contactProfessional;
        return this;
    }

    public String getContactPosition() {
        return contactPosition == null ? "" : contactPosition;
    }

    public ContractDraftyApplyDetailBean setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
        return this;
    }

    /**
     * Returns "" for an unset id, so getId() == null is never true and an isEmpty() test covers
     * both the unset and the empty case.
     */
    public String getId() {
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

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDirectorDepartID() {
        return directorDepartID == null ? "" : directorDepartID;
    }

    public void setDirectorDepartID(String directorDepartID) {
        this.directorDepartID = directorDepartID;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getApplyState() {
        // Returns "" when unset, so comparing a state literal with equals on the result is false
        // both for an unset state and for an empty one.
        return applyState == null ? "" : applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getContractNumber() {
        return contractNumber == null ? "" : contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getWorkFlowId() {
        // Returns the workflow id text or ""; the bean does not check that the id exists anywhere.
        return workFlowId == null ? "" : workFlowId;
    }

    public void setWorkFlowId(String workFlowId) {
        this.workFlowId = workFlowId;
    }

    public String getContractTitle() {
        return contractTitle == null ? "" : contractTitle;
    }

    public void setContractTitle(String contractTitle) {
        this.contractTitle = contractTitle;
    }

    public String getApplyStateText() {
        return applyStateText == null ? "" : applyStateText;
    }

    public void setApplyStateText(String applyStateText) {
        this.applyStateText = applyStateText;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIncomeExpensesModeText() {
        return incomeExpensesModeText == null ? "" : incomeExpensesModeText;
    }

    public void setIncomeExpensesModeText(String incomeExpensesModeText) {
        this.incomeExpensesModeText = incomeExpensesModeText;
    }

    public String getContractPrice() {
        // Price comes back as text, so new BigDecimal(getContractPrice()) throws
        // NumberFormatException on an unset price because the getter yields "".
        return contractPrice == null ? "" : contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getDepartID() {
        return departID == null ? "" : departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDirectorEmplName() {
        return directorEmplName == null ? "" : directorEmplName;
    }

    public void setDirectorEmplName(String directorEmplName) {
        this.directorEmplName = directorEmplName;
    }

    public String getApplyDate() {
        // Returns applyDate verbatim; comparing it with getCreateTime() as strings orders by
        // characters, not by time.
        return applyDate == null ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
