/*
 * Holds one pending-approval or notification record as plain state: private fields with public
 * getter and setter pairs, and no logic that ties one field to another. Every field is a String
 * except isAuto, an int, so times, amounts, counts, states and flags all travel as text, and any
 * parsing or comparison falls to the caller. The fields cover notices, sender and receiver,
 * workflow instance and node, payments and budgets, purchases, evaluations and promotions. Only
 * two getters change what they return, and two pairs of accessors reach one field under
 * differently cased names. No call order is required.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * Implementing Serializable lets default Java serialization write every field here, including
 * those declared between accessors, since none is transient or static. A fresh instance has every
 * String field null except isHiddenSignature_AddNode, and isAuto at 0.
 */
public class WF_WaitApproval implements Serializable {
    private String year;                // 年份
    private String url;         //url
    private String token;        //token
    /**
     * The notice fields (ID, time, state, user name, title) are plain Strings with no default, and
     * each is set and read on its own.
     */
    private String noticeUserID;   //通知对象ID
    private String noticeTime;   //通知时间
    private String noticeState;   //通知状态
    private String noticeUserName;  //通知人
    private String noticeTitle;   //通知标题
    private String applyTime;   //申请时间
    private String employeeName;   //发起人名字
    /**
     * senderUserId, senderUserName and senderEmployeeName are three independent fields; none is
     * derived from another, so a caller must fill each one it needs.
     */
    private String senderUserId;   //发送用户ID
    private String senderUserName;   //发送用户名称
    /**
     * Distinct from receiveUser below; the two are stored and read independently, so filling one
     * leaves the other null.
     */
    private String receiveUserId;   //接收人员ID
    private String receiveUserName;   //接收人员名称
    private String senderEmployeeName;  //发起人
    /**
     * Separate from ID on the next line; nothing here copies one into the other.
     */
    private String agendaID;    //id
    /**
     * Reached through two accessor pairs, getID/setID and getid/setid, so either spelling reads or
     * overwrites this one value.
     */
    private String ID;          //id
    private String receiveUser;  // 接收人的Id
    /**
     * Also reached through getAppUserID/setAppUserID, so both spellings share this single value.
     */
    private String appUserId; //  审批人的Id
    /**
     * The line-prefixed fields from here down are stored apart from their unprefixed counterparts,
     * such as applyTime, applyState, insWorkFlowID, emplName, formType, serialNum and applyFormID.
     * Setting one never updates the other, so callers must read the set they filled.
     */
    private String lineApplyTime; //审批发起时间
    private String lineApplyState; //流程状态
    private String lineInsWorkFlowID; //流程实例id
    private String lineEmplName; //请求发起人
    private String lineFormType; //流程类型
    private String lineSerialNum; //流程编号
    private String lineApplyFormID; //流程请求id
    /**
     * One of several requester-name fields, alongside applyEmployeeName, applyUserName, emplName
     * and employeeName; each has its own accessors and none falls back to another when null.
     */
    private String applyEmplName; //请求发起名称

    /**
     * A count held as a String, so no numeric check or overflow happens here; a value like "3" is
     * returned exactly as set.
     */
    private String totalNum;  //件数
    private String supervisestate;              // 检查单状态
    private String companyId;              // 公司id
    private String companyName;              // 公司名称
    private String approvalType;          // 审批中的 审批类型
    private String serialNum;          // 审批流程编号
    private String applyUserName;             // 申请者姓名
    private String applyUserID;             // 申请人
    private String appOpinion;             // 审批意见
    private String viewState;             //查看消息状态
    private String appTime;             // 审批时间
    private String content;             // 内容
    private String formName;             // 表单名称
    private String deptName;             // 部门名称
    private String applyState;             // 申请状态
    private String formType;             // 表单类型
    private String applyFormID;             // 申请表单id
    /**
     * insWorkFlowID and insNodeID sit side by side but are not checked against each other or
     * against lineInsWorkFlowID.
     */
    private String insWorkFlowID;             // 流程实例id
    private String insNodeID;             // 流程节点实例id

    private String customerName;             //供应商名称
    private String paymentDate;             //付款日期
    /**
     * Stored apart from dx_PaymentPrice and totalPrice. Amounts are text, so decimal places and
     * other formatting are whatever the caller set.
     */
    private String paymentPrice;             //付款金额
    private String paymentStyle;             //付款方式
    private String emplName;             //申请人
    private String accountName;             //对方户名
    private String account;            //对方账号
    private String depositBank;           //对方开户机构
    private String mobilePhone;           //电话
    /**
     * Separate from noticeTitle and formName; getTitle returns only what setTitle stored.
     */
    private String title;            // 标题
    private String circuTime;
    private String cycle;                  // 周期
    private String unit;        // 单位
    /**
     * The remaining budget figures are stored, not computed: nothing here subtracts paymentPrice
     * or appliedAmount from them.
     */
    private String monthRemainderPrice;  // 当月度剩余金额
    private String yearRemainderPrice;          // 当年度剩余金额
    private String dx_PaymentPrice;       //付款金额
    private String totalPrice;            // 总价
    private String serviceAddr;             //服务地点
    private String isSpotGoods;             //现货或现货备货
    private String linkMan;             //联系人
    private String appliedAmount;           //申请金额
    private String productPurpose;             //用途
    private String adjustDepartName;        // 调整后部门
    private String tel;             // 联系方式
    /**
     * Although it holds a count or a flag, it is a plain String passed through unchanged, and null
     * is returned when it is unset.
     */
    private String hasNodesCount;           // 工作流程是否有节点数
    /**
     * Starts as "0", so a new instance reads "0" before any setter call; the getter below also
     * maps null or "" back to "0".
     */
    private String isHiddenSignature_AddNode = "0";          // 盖章是否显示并标记已拟好
    /**
     * Its getter returns "" instead of null when the field is unset, but applies no other default.
     */
    private String isSignature;           // 是否需要盖章
    /**
     * Unlike the two fields above, no getter normalises this one, so null comes back as null.
     */
    private String isConsult;           // 是否需要会签

    public String getAgendaID() {
        return agendaID;
    }

    public void setAgendaID(String agendaID) {
        this.agendaID = agendaID;
    }

    public String getIsConsult() {
        return isConsult;
    }

    public void setIsConsult(String isConsult) {
        this.isConsult = isConsult;
    }

    /**
     * Never returns null or the empty string. After setIsHiddenSignature_AddNode(null) or
     * setIsHiddenSignature_AddNode(""), this yields "0", while "1" or any other non-empty text is
     * returned unchanged.
     */
    public String getIsHiddenSignature_AddNode() {
        // The null test must come first: calling equals on a null field would throw
        // NullPointerException, and the || short-circuits before that call.
        if (isHiddenSignature_AddNode == null || isHiddenSignature_AddNode.equals("")) {
            return "0";
        }
        return isHiddenSignature_AddNode;
    }

    /**
     * Stores the argument as given, null included. Normalisation happens only on read, so the
     * field itself can hold null or "" even though the getter hides it.
     */
    public void setIsHiddenSignature_AddNode(String isHiddenSignature_AddNode) {
        this.isHiddenSignature_AddNode = isHiddenSignature_AddNode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Fields declared among the accessors from here on are ordinary instance fields; Java resolves
     * them wherever they sit in the class body, so getters placed above their field still work.
     */
    private String bevaluationPositionName;             //被考核人岗位
    public String getBevaluationPositionName() {
        return bevaluationPositionName;
    }

    public void setBevaluationPositionName(String bevaluationPositionName) {
        this.bevaluationPositionName = bevaluationPositionName;
    }

    public String getEvaluationEmplName() {
        return evaluationEmplName;
    }

    public void setEvaluationEmplName(String evaluationEmplName) {
        this.evaluationEmplName = evaluationEmplName;
    }

    private String evaluationEmplName;             //考核人名字

    /**
     * The bevaluation-prefixed and evaluation-prefixed fields form two parallel sets of ID, name
     * and position, with a department name only on the bevaluation side. Each field is set and
     * read on its own, and nothing links the two sets.
     */
    private String bevaluationEmplID;             //被考核人id
    public String getBevaluationEmplID() {
        return bevaluationEmplID;
    }

    public void setBevaluationEmplID(String bevaluationEmplID) {
        this.bevaluationEmplID = bevaluationEmplID;
    }
    private String bevaluationDepartName;             //被考核人部门
    public String getBevaluationDepartName() {
        return bevaluationDepartName;
    }

    public void setBevaluationDepartName(String bevaluationDepartName) {
        this.bevaluationDepartName = bevaluationDepartName;
    }
    private String bevaluationPositionID;             //被考核人岗位id
    public String getBevaluationPositionID() {
        return bevaluationPositionID;
    }

    public void setBevaluationPositionID(String bevaluationPositionID) {
        this.bevaluationPositionID = bevaluationPositionID;
    }
    private String evaluationEmplID;             //考核人Id
    public String getEvaluationEmplID() {
        return evaluationEmplID;
    }

    public void setEvaluationEmplID(String evaluationEmplID) {
        this.evaluationEmplID = evaluationEmplID;
    }

    private String bevaluationEmplName;             //被考核人名字

    public String getBevaluationEmplName() {
        return bevaluationEmplName;
    }

    public void setBevaluationEmplName(String bevaluationEmplName) {
        this.bevaluationEmplName = bevaluationEmplName;
    }

    private String evaluationPositionID;             //考核人岗位Id
    public String getEvaluationPositionID() {
        return evaluationPositionID;
    }

    public void setEvaluationPositionID(String evaluationPositionID) {
        this.evaluationPositionID = evaluationPositionID;
    }

    private String evaluationPositionName;             //考核人岗位
    public String getEvaluationPositionName() {
        return evaluationPositionName;
    }

    public void setEvaluationPositionName(String evaluationPositionName) {
        this.evaluationPositionName = evaluationPositionName;
    }

    /**
     * One of several independent department-name fields, along with deptName, departName,
     * emplDepartName, adjustDepartName and bevaluationDepartName.
     */
    private String applyDepartName;             //请求部门
    public String getApplyDepartName() {
        return applyDepartName;
    }

    public void setApplyDepartName(String applyDepartName) {
        this.applyDepartName = applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public void setApplyEmplName(String applyEmplName) {
        this.applyEmplName = applyEmplName;
    }

    public String getLineApplyTime() {
        return lineApplyTime;
    }

    public void setLineApplyTime(String lineApplyTime) {
        this.lineApplyTime = lineApplyTime;
    }

    public String getLineApplyState() {
        return lineApplyState;
    }

    public void setLineApplyState(String lineApplyState) {
        this.lineApplyState = lineApplyState;
    }

    public String getLineInsWorkFlowID() {
        return lineInsWorkFlowID;
    }

    public void setLineInsWorkFlowID(String lineInsWorkFlowID) {
        this.lineInsWorkFlowID = lineInsWorkFlowID;
    }

    public String getLineEmplName() {
        return lineEmplName;
    }

    public void setLineEmplName(String lineEmplName) {
        this.lineEmplName = lineEmplName;
    }

    public String getLineFormType() {
        return lineFormType;
    }

    public void setLineFormType(String lineFormType) {
        this.lineFormType = lineFormType;
    }

    public String getLineSerialNum() {
        return lineSerialNum;
    }

    public void setLineSerialNum(String lineSerialNum) {
        this.lineSerialNum = lineSerialNum;
    }

    public String getLineApplyFormID() {
        return lineApplyFormID;
    }

    public void setLineApplyFormID(String lineApplyFormID) {
        this.lineApplyFormID = lineApplyFormID;
    }

    public String getEmplDepartName() {
        return emplDepartName;
    }

    public void setEmplDepartName(String emplDepartName) {
        this.emplDepartName = emplDepartName;
    }

    public String getEmplPositionName() {
        return emplPositionName;
    }

    public void setEmplPositionName(String emplPositionName) {
        this.emplPositionName = emplPositionName;
    }

    private String emplDepartName;             //发起人部门
    private String emplPositionName;             //发起人岗位

    /**
     * Under JavaBeans naming this pair gives a property named "ID", while getid/setid further down
     * give one named "id". Both names map onto the same field, so binding either name reads and
     * writes one value.
     */
    public String getID() {
        return ID;
    }

    /**
     * The parameter shadows the field, which is why this.ID is written explicitly; without "this."
     * the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Shares its field with getAppUserID further down, so JavaBeans naming yields two properties,
     * "appUserId" and "appUserID", backed by one value.
     */
    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getPurchaseTypeText() {
        return purchaseTypeText;
    }

    /**
     * Separate from purchaseType, declared further down, even though their inline comments match;
     * setting one leaves the other untouched.
     */
    private String purchaseTypeText;             //采购类型
    public void setPurchaseTypeText(String purchaseTypeText) {
        this.purchaseTypeText = purchaseTypeText;
    }
    public String getAppliedAmount() {
        return appliedAmount;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getBuyReason() {
        return buyReason;
    }

    public void setBuyReason(String buyReason) {
        this.buyReason = buyReason;
    }

    private String purchaseType;             //采购类型
    private String buyReason;             //采购理由
    public String getServiceAddr() {
        return serviceAddr;
    }

    public void setServiceAddr(String serviceAddr) {
        this.serviceAddr = serviceAddr;
    }

    public String getIsSpotGoods() {
        return isSpotGoods;
    }

    public void setIsSpotGoods(String isSpotGoods) {
        this.isSpotGoods = isSpotGoods;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }
    public String getProductPurpose() {
        return productPurpose;
    }

    public void setProductPurpose(String productPurpose) {
        this.productPurpose = productPurpose;
    }
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * A flag kept as a String with no default and no normalisation, so callers see null until it
     * is set and must compare the text themselves.
     */
    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getMonthRemainderPrice() {
        return monthRemainderPrice;
    }

    public void setMonthRemainderPrice(String monthRemainderPrice) {
        this.monthRemainderPrice = monthRemainderPrice;
    }

    public String getDepartBudgetTypeName() {
        return departBudgetTypeName;
    }

    public void setDepartBudgetTypeName(String departBudgetTypeName) {
        this.departBudgetTypeName = departBudgetTypeName;
    }
    /**
     * Independent of paymentPrice; each getter returns whatever was set on its own field, with no
     * fallback between them.
     */
    public String getDx_PaymentPrice() {
        return dx_PaymentPrice;
    }

    public void setDx_PaymentPrice(String dx_PaymentPrice) {
        this.dx_PaymentPrice = dx_PaymentPrice;
    }
    public String getYearRemainderPrice() {
        return yearRemainderPrice;
    }

    public void setYearRemainderPrice(String yearRemainderPrice) {
        this.yearRemainderPrice = yearRemainderPrice;
    }

    private String departBudgetTypeName;             //部门预算类型名称
    private String isCharge;             //是否有预算
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getPaymentStyle() {
        return paymentStyle;
    }

    public void setPaymentStyle(String paymentStyle) {
        this.paymentStyle = paymentStyle;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAdjustDepartName() {
        return adjustDepartName;
    }

    public void setAdjustDepartName(String adjustDepartName) {
        this.adjustDepartName = adjustDepartName;
    }

    public String getProposeContent() {
        return proposeContent;
    }

    public void setProposeContent(String proposeContent) {
        this.proposeContent = proposeContent;
    }

    public String getImprovementPlan() {
        return improvementPlan;
    }

    public void setImprovementPlan(String improvementPlan) {
        this.improvementPlan = improvementPlan;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPromotionBeforPosRankName() {
        return promotionBeforPosRankName;
    }

    public void setPromotionBeforPosRankName(String promotionBeforPosRankName) {
        this.promotionBeforPosRankName = promotionBeforPosRankName;
    }

    public String getPromotionAfterPosGradeName() {
        return promotionAfterPosGradeName;
    }

    public void setPromotionAfterPosGradeName(String promotionAfterPosGradeName) {
        this.promotionAfterPosGradeName = promotionAfterPosGradeName;
    }

    public String getPromotionAfterPosRankName() {
        return promotionAfterPosRankName;
    }

    public void setPromotionAfterPosRankName(String promotionAfterPosRankName) {
        this.promotionAfterPosRankName = promotionAfterPosRankName;
    }

    public String getPromotionBeforPosGradeName() {
        return promotionBeforPosGradeName;
    }

    public void setPromotionBeforPosGradeName(String promotionBeforPosGradeName) {
        this.promotionBeforPosGradeName = promotionBeforPosGradeName;
    }

    public String getSupervisestate() {
        return supervisestate;
    }

    public void setSupervisestate(String supervisestate) {
        this.supervisestate = supervisestate;
    }

    public String getApplyAboutId() {
        return applyAboutId;
    }

    public void setApplyAboutId(String applyAboutId) {
        this.applyAboutId = applyAboutId;
    }

    /**
     * The only primitive field, so it cannot be null and reads 0 on a new instance; an unset value
     * therefore looks the same as an explicit 0.
     */
    public int getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(int isAuto) {
        this.isAuto = isAuto;
    }

    private String proposeContent;             //实习转正的提议内容
    private String improvementPlan;             //实习转正的改进计划
    private String promotionDate;             //转正日期
    /**
     * categoryName and promotionBeforPosGradeName carry the same inline comment, as do rankName
     * and promotionBeforPosRankName, yet each is its own field with its own accessors.
     */
    private String categoryName;             //原职位等级
    private String rankName;             //原职位级别
    private String promotionBeforPosRankName;             //原职位级别
    /**
     * Stored separately from applyFormID and agendaID; no relation between them is enforced here.
     */
    private String applyAboutId;             //申请细节ID
    private int isAuto;
    private String promotionAfterPosGradeName;             //拟调整后职位等级
    private String promotionAfterPosRankName;             //拟调整后职位级别
    private String promotionBeforPosGradeName;             //原职位等级
    private String positionName;             //拟调整后职位

    private String departName;             //拟派往部门


    public String getAppUserID() {
        return appUserId;
    }

    /**
     * Writes the same field as setAppUserId, so the later of two calls wins. For example,
     * setAppUserId("a") followed by setAppUserID("b") leaves both getters returning "b".
     */
    public void setAppUserID(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    /**
     * Reads receiveUser, not receiveUserId, so the two getters can return different values.
     */
    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getSenderEmployeeName() {
        return senderEmployeeName;
    }

    public void setSenderEmployeeName(String senderEmployeeName) {
        this.senderEmployeeName = senderEmployeeName;
    }
    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getApplyEmployeeName() {
        return applyEmployeeName;
    }

    public void setApplyEmployeeName(String applyEmployeeName) {
        this.applyEmployeeName = applyEmployeeName;
    }

    public String getViewState() {
        return viewState;
    }

    public void setViewState(String viewState) {
        this.viewState = viewState;
    }

    public String getCircuTime() {
        return circuTime;
    }

    public void setCircuTime(String circuTime) {
        this.circuTime = circuTime;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getAppOpinion() {
        return appOpinion;
    }

    public void setAppOpinion(String appOpinion) {
        this.appOpinion = appOpinion;
    }

    /**
     * appState is separate from applyState, lineApplyState, noticeState and viewState. Each state
     * field is free text, and no set of allowed values is checked.
     */
    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    private String appState;             //审批状态
    private String applyEmployeeName;            // 申请人姓名

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getInsNodeID() {
        return insNodeID;
    }

    public void setInsNodeID(String insNodeID) {
        this.insNodeID = insNodeID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lowercase alias of getID that returns the same field, so getid() and getID() always agree.
     */
    public String getid() {
        return ID;
    }

    /**
     * Same shadowing as setID: this.ID assigns the field, and a call to either setter replaces the
     * value both getters return.
     */
    public void setid(String ID) {
        this.ID = ID;
    }

    public String getNoticeUserID() {
        return noticeUserID;
    }

    public void setNoticeUserID(String noticeUserID) {
        this.noticeUserID = noticeUserID;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }

    public String getNoticeUserName() {
        return noticeUserName;
    }

    public void setNoticeUserName(String noticeUserName) {
        this.noticeUserName = noticeUserName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Maps null to "" and keeps any other value, so a caller can use equals on the result without
     * a null check. Unlike getIsHiddenSignature_AddNode, it applies no "0" default.
     */
    public String getIsSignature() {
        return isSignature == null ? "" : isSignature;
    }

    /**
     * Stores null as given; only the getter substitutes "", so the raw field and the getter's
     * result can differ.
     */
    public void setIsSignature(String isSignature) {
        this.isSignature = isSignature;
    }


}
