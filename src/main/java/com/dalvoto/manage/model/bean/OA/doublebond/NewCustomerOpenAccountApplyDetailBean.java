/*
 * Holds one record's data as mutable String fields with paired getters and setters, and has no
 * other logic. Every getter turns a null field into the empty string, while every setter stores
 * its argument unchanged, null included. Because of this, callers reading through getters never
 * see null. They also cannot tell a field that was never set from one set to null or to "".
 * Numbers, dates, flags and codes are all kept as text, and nothing here parses, checks or
 * cross-links them.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

/**
 * There is no declared constructor, so the implicit no-argument one leaves every field null and
 * every getter of a new instance returns "". The class declares no equals, hashCode or toString,
 * so instances compare by identity.
 */
public class NewCustomerOpenAccountApplyDetailBean {
    /**
     * Has no descriptive comment; it is held as free text and only gets the same null-to-empty
     * treatment as every other field.
     */
    private String transactionRecord;

    /**
     * Stored as text, so any numeric use needs parsing by the caller. An unset value reads back as
     * "", and Double.parseDouble("") throws NumberFormatException, so callers must check for empty
     * first.
     */
    private String salesPercen;
    /**
     * Also plain text with no unit or range enforced here; an unset value reads back as "".
     */
    private String distance;
    /**
     * 是否申请开账户名称
     */
    private String isApplyOpenAccountName;
    /**
     * 法人代表
     */
    private String legalRepresent;

    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 开户行
     */
    private String bankDeposit;
    /**
     * 资本/股本比例
     */
    private String portion;
    /**
     * 统一社会信用代码证
     */
    private String orgCodeCert;
    /**
     * 营业执照有健时间
     */
    private String termValidity;
    /**
     * 账期
     */
    private String billingDays;
    /**
     * 是否申请开账户
     */
    private String isApplyOpenAccount;
    /**
     * 联系电话
     */
    private String linkTel;
    /**
     * Sits beside id and emplID, but the bean enforces no relation among the three; each is set on
     * its own.
     */
    private String userID;
    /**
     * 联系人
     */
    private String linkMan;
    /**
     * 产品包标准总价格
     */
    private String totalPackagePrice;

    /**
     * 公司产品
     */
    private String produceProducts;

    /**
     * 客户类型
     */
    private String customerType;

    /**
     * 公司编号
     */
    private String companyID;

    /**
     * 结算方式
     */
    private String settleMode;

    /**
     * 发放地址
     */
    private String deliveryAddr;

    /**
     * 注册地址
     */
    private String registerAddr;
    /**
     * 授信额度
     */
    private String creditLimit;
    /**
     * 主键ID
     */
    private String id;
    /**
     * 申请人
     */
    private String emplName;
    /**
     * 附件ID
     */
    private String attachId;
    /**
     * 年检记录
     */
    private String yearCheckRecord;
    /**
     * 企业类型名称
     */
    private String enterpriseTypeName;
    /**
     * 注册时间
     */
    private String registerDate;
    /**
     * 图片路径
     */
    private String picturePath;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * Paired with slCreditScore by name only. Setting one never updates the other, so keeping code
     * and name consistent is up to whoever fills the bean. The same holds for
     * settleMode/settleModeName, customerType/customerTypeName and
     * enterpriseType/enterpriseTypeName.
     */
    private String slCreditScoreName;
    /**
     * 流水号
     */
    private String serialNum;
    /**
     * 去年销售额
     */
    private String yearSalesPrice;
    /**
     * 结算方式
     */
    private String settleModeName;
    /**
     * 企业客户名称
     */
    private String customerName;
    /**
     * 企业类型
     */
    private String enterpriseType;
    /**
     * 客户类型
     */
    private String customerTypeName;
    /**
     * 申请人编号
     */
    private String emplID;
    /**
     * 客户星级
     */
    private String slCreditScore;
    /**
     * 注册资本
     */
    private String registerPrice;
    /**
     * 申请时间
     */
    private String createTime;

    /**
     * The ternary is the pattern every getter follows. If the field is null after construction,
     * this returns ""; if it was set to "abc", it returns "abc" unchanged.
     */
    public String getTransactionRecord() {
        return transactionRecord == null ? "" : transactionRecord;
    }

    /**
     * Stores the reference as given, with no trimming or validation. Passing null resets the
     * getter's result to "".
     */
    public void setTransactionRecord(String transactionRecord) {
        this.transactionRecord = transactionRecord;
    }

    public String getSalesPercen() {
        return salesPercen == null ? "" : salesPercen;
    }

    public void setSalesPercen(String salesPercen) {
        this.salesPercen = salesPercen;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Independent of isApplyOpenAccount; each holds whatever text it was last given.
     */
    public String getIsApplyOpenAccountName() {
        return isApplyOpenAccountName == null ? "" : isApplyOpenAccountName;
    }

    public void setIsApplyOpenAccountName(String isApplyOpenAccountName) {
        this.isApplyOpenAccountName = isApplyOpenAccountName;
    }

    public String getLegalRepresent() {
        return legalRepresent == null ? "" : legalRepresent;
    }

    public void setLegalRepresent(String legalRepresent) {
        this.legalRepresent = legalRepresent;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankDeposit() {
        return bankDeposit == null ? "" : bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public String getPortion() {
        return portion == null ? "" : portion;
    }

    public void setPortion(String portion) {
        this.portion = portion;
    }

    /**
     * No length or format check is applied; any string, including "", is accepted.
     */
    public String getOrgCodeCert() {
        return orgCodeCert == null ? "" : orgCodeCert;
    }

    public void setOrgCodeCert(String orgCodeCert) {
        this.orgCodeCert = orgCodeCert;
    }

    /**
     * Kept as text rather than a date type, so comparing or checking expiry requires parsing by
     * the caller, and "" must be handled.
     */
    public String getTermValidity() {
        return termValidity == null ? "" : termValidity;
    }

    public void setTermValidity(String termValidity) {
        this.termValidity = termValidity;
    }

    /**
     * A numeric-looking value stored as text; Integer.parseInt on an unset value gets "" and
     * throws NumberFormatException.
     */
    public String getBillingDays() {
        return billingDays == null ? "" : billingDays;
    }

    public void setBillingDays(String billingDays) {
        this.billingDays = billingDays;
    }

    /**
     * Returns the stored text, not a boolean; callers must compare strings. An unset field yields
     * "", which matches no non-empty flag value.
     */
    public String getIsApplyOpenAccount() {
        return isApplyOpenAccount == null ? "" : isApplyOpenAccount;
    }

    public void setIsApplyOpenAccount(String isApplyOpenAccount) {
        this.isApplyOpenAccount = isApplyOpenAccount;
    }

    public String getLinkTel() {
        return linkTel == null ? "" : linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLinkMan() {
        return linkMan == null ? "" : linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    /**
     * No arithmetic is done here, so the value is not checked against any other price field such
     * as yearSalesPrice or registerPrice.
     */
    public String getTotalPackagePrice() {
        return totalPackagePrice == null ? "" : totalPackagePrice;
    }

    public void setTotalPackagePrice(String totalPackagePrice) {
        this.totalPackagePrice = totalPackagePrice;
    }

    public String getProduceProducts() {
        return produceProducts == null ? "" : produceProducts;
    }

    public void setProduceProducts(String produceProducts) {
        this.produceProducts = produceProducts;
    }

    public String getCustomerType() {
        return customerType == null ? "" : customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * Changing this does not touch settleModeName; the two are stored independently.
     */
    public String getSettleMode() {
        return settleMode == null ? "" : settleMode;
    }

    public void setSettleMode(String settleMode) {
        this.settleMode = settleMode;
    }

    public String getDeliveryAddr() {
        return deliveryAddr == null ? "" : deliveryAddr;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    public String getRegisterAddr() {
        return registerAddr == null ? "" : registerAddr;
    }

    public void setRegisterAddr(String registerAddr) {
        this.registerAddr = registerAddr;
    }

    /**
     * Text only; a caller doing comparisons must parse it, and "" means the value was never set or
     * was set empty.
     */
    public String getCreditLimit() {
        return creditLimit == null ? "" : creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * Since this never returns null, testing whether a record has a key must use isEmpty() rather
     * than a null check; getId() == null is always false.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * One string field, so the bean itself carries a single attachment reference value, whatever
     * format the caller puts in it.
     */
    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getYearCheckRecord() {
        return yearCheckRecord == null ? "" : yearCheckRecord;
    }

    public void setYearCheckRecord(String yearCheckRecord) {
        this.yearCheckRecord = yearCheckRecord;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName == null ? "" : enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    /**
     * Stored as text; ordering by this value sorts lexically unless the caller parses it.
     */
    public String getRegisterDate() {
        return registerDate == null ? "" : registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getBankAccount() {
        return bankAccount == null ? "" : bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getSlCreditScoreName() {
        return slCreditScoreName == null ? "" : slCreditScoreName;
    }

    public void setSlCreditScoreName(String slCreditScoreName) {
        this.slCreditScoreName = slCreditScoreName;
    }

    /**
     * No uniqueness or format is enforced by the bean.
     */
    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getYearSalesPrice() {
        return yearSalesPrice == null ? "" : yearSalesPrice;
    }

    public void setYearSalesPrice(String yearSalesPrice) {
        this.yearSalesPrice = yearSalesPrice;
    }

    public String getSettleModeName() {
        return settleModeName == null ? "" : settleModeName;
    }

    public void setSettleModeName(String settleModeName) {
        this.settleModeName = settleModeName;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEnterpriseType() {
        return enterpriseType == null ? "" : enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getCustomerTypeName() {
        return customerTypeName == null ? "" : customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    /**
     * Set independently of slCreditScoreName; reading one says nothing about the other.
     */
    public String getSlCreditScore() {
        return slCreditScore == null ? "" : slCreditScore;
    }

    public void setSlCreditScore(String slCreditScore) {
        this.slCreditScore = slCreditScore;
    }

    public String getRegisterPrice() {
        return registerPrice == null ? "" : registerPrice;
    }

    public void setRegisterPrice(String registerPrice) {
        this.registerPrice = registerPrice;
    }

    /**
     * The bean never fills this itself; it stays "" until a caller sets it.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * Accepts any string, so the format of stored times is set entirely by the code that calls
     * this.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
