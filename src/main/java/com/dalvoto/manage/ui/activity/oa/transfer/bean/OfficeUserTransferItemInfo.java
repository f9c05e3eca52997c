/*
 * Mutable serializable record of one employee's quit request and the handover of each work area.
 * It holds applicant and employee details, quit dates, debt data and per-area handover results.
 * Every value is a String, dates and amounts included, and no accessor parses, checks or converts
 * anything. Each field has exactly one getter and one setter that pass the reference straight
 * through. Most fields start null. The ten previous-leader assessment fields start as "", so their
 * getters return "" until a setter stores something else, null included.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.bean;

import java.io.Serializable;

/**
 * Java serialization derives this class's version id from its structure, so adding, removing or
 * renaming a field stops older serialized instances from being read back. Equality follows
 * Object's identity rule, so two instances with identical field values are still unequal.
 */
public class OfficeUserTransferItemInfo implements Serializable {

    /**
     * Company and department each appear as separate id and name fields. Setting one never fills
     * the other, so a caller changing company or department must set both to keep them consistent.
     */
    private String companyID;  // 所属公司
    private String companyName;// 所属公司名称
    /**
     * Dates and times here are free-form Strings. Any ordering or difference, for example between
     * entryDate and expectQuitDate, needs the caller to parse them first.
     */
    private String createTime; //离职申请时间
    private String departName;//所属部门
    /**
     * employeeNO, id, userID and emplID are four separate fields with no link between them in this
     * class.
     */
    private String employeeNO;
    private String entryDate;//入职时间
    private String id;
    private String serialNum;//单号
    private String expectQuitDate;//预期离职日期
    private String lastAttendDate;//最后上班日期
    private String raiseQuitDate;//提出离职日期
    /**
     * isArrears and arrearsPrice are independent Strings. Marking no debt does not clear an amount
     * already stored, and borrowMoneyMode is likewise never checked against either.
     */
    private String isArrears;//是否欠款
    private String arrearsPrice;//欠款金额
    private String borrowMoneyMode;//还款方式
    /**
     * Only an id is held; no attachment content lives in this object.
     */
    private String attachId;
    private String quitReason;//离职理由
    private String applyDepartName;//申请部门
    private String userID;
    /**
     * applyEmplName and emplName are separate fields, so nothing here forces the applicant and the
     * employee to be the same name.
     */
    private String applyEmplName;//申请人
    /**
     * Handover areas follow a pattern of Content, RecTime and Remark fields, some adding a
     * RecEmplID and RecEmplName pair. Each area is read and written field by field, and no method
     * sets a whole area at once.
     */
    private String departRecEmplID;

    private String departRecEmplName;//部门领导名称
    private String departID;
    private String departAttendRecEmplName;//分管考勤名称
    private String departAttendRecEmplID;

    /**
     * Training is one of the areas with all five fields: content, receiver id and name, remark and
     * time. Each is written only by its own setter.
     */
    private String trainContent;//培训部接交易事宜
    private String trainRecEmplID;
    private String trainRecEmplName;//培训部名称
    private String trainRemark;
    private String trainRecTime;//培训部接交日期

    /**
     * The attendance, work, fixed-assets, access-control, email and hand areas each have only
     * content, time and remark, with no receiver id or name fields of their own.
     */
    private String attendContent;//考勤部接交工作交接
    private String attendRecTime;//考勤部接交日期
    private String attendRemark;//考勤部备注

    private String workContent;//工作内容接交
    private String workRecTime;//工作接交日期
    private String workRemark;//工作接交备注

    private String fixedAssetsContent;//固定资产接交
    private String fixedAssetsRecTime;
    private String fixedAssetsRemark;//固定资产备注

    /**
     * The information-systems area likewise pairs content, time and remark with a receiver id and
     * name.
     */
    private String infoSysContent;//信息化接交
    private String infoSysRecTime;//信息化接交日期
    private String infoSysRecEmplID;
    private String infoSysRecEmplName;//信息化责任人名称
    private String infoSysRemark;

    private String accessCtrContent;//门禁卡接交
    private String accessCtrRecTime;
    private String accessCtrRemark;

    private String emailContent;
    private String emailRecTime;//邮箱接交时间
    private String emailRemark;

    /**
     * The five area follows the same five-field shape as training and information systems.
     */
    private String fiveContent;//五险一金
    private String fiveRecEmplID;

    private String fiveRecEmplName;//五险一金名称
    private String fiveRecTime;//五险一金接交日期
    private String fiveRemark;

    /**
     * itRecEmplID and itRecEmplName form a receiver pair with no content, time or remark fields
     * beside them.
     */
    private String itRecEmplID;//上交IT人员ID
    private String itRecEmplName;//IT人员名称

    /**
     * Admin is the remaining five-field area. As elsewhere, the receiver name is stored separately
     * from the id and is never looked up from it.
     */
    private String adminContent;
    private String adminRecEmplName;//行政名单名称
    private String adminRecEmplID;//行政名单ID
    private String adminRemark;//行政备注
    private String adminRecTime;//行政的接交时间

    private String handContent;
    private String handRemark;
    private String handRecTime;//移交时间

    /**
     * accessRecTime is a field separate from accessCtrRecTime. Each has its own accessors, and
     * writing one leaves the other unchanged.
     */
    private String accessRecTime;//门卡接交时间

    private String positionName;
    private String emplName;
    private String emplID;
    /**
     * Only a path String is held; this class never opens or loads the file it names.
     */
    private String picturePath;
    private String idCard;

    /**
     * departHoEmplID and departHoEmplName are an id-name pair separate from departRecEmplID and
     * departRecEmplName; no method copies between them.
     */
    private String departHoEmplName;//入职部负责人名称
    private String departHoEmplID;//入职部负责人ID

    /**
     * Stored as an unparsed String; the class does no arithmetic on it.
     */
    private String transferPrice;//移交物品

    /**
     * These five fields, together with the five declared after the assessment accessors, are the
     * only ones initialised to "". For example, a new instance returns "" from getYearDepartHead()
     * but null from getEmplName().
     */
    private String isSignCompeteAgreement = "";// 上一任部门负责人是否签署了竞业限制补偿协议（是/否）
    private String resignationInterviewSituationLeader = "";//上一任部门负责人离职面谈情况（填写由上一任负责人确认的《x年x月离职人员面谈纪录表》）
    private String isLeaveCheckup = "";//上一任部门负责人是否签署《离职条件承认书》？（是/否）
    private String isPerformCompeteAgreementDepartHead = "";//上一任部门负责人是否履行竞业限制协议（是/否）
    private String yearDepartHead = "";//上一任部门负责人一年度（绩效提成）目标任务完成情况（由各公司填写）

    /**
     * Setters here accept null and store it, replacing the "" default. For example,
     * setIsLeaveCheckup(null) makes getIsLeaveCheckup() return null from then on.
     */
    public String getIsSignCompeteAgreement() {
        return isSignCompeteAgreement;
    }

    public void setIsSignCompeteAgreement(String isSignCompeteAgreement) {
        this.isSignCompeteAgreement = isSignCompeteAgreement;
    }

    public String getResignationInterviewSituationLeader() {
        return resignationInterviewSituationLeader;
    }

    public void setResignationInterviewSituationLeader(String resignationInterviewSituationLeader) {
        this.resignationInterviewSituationLeader = resignationInterviewSituationLeader;
    }

    public String getIsLeaveCheckup() {
        return isLeaveCheckup;
    }

    public void setIsLeaveCheckup(String isLeaveCheckup) {
        this.isLeaveCheckup = isLeaveCheckup;
    }

    public String getIsPerformCompeteAgreementDepartHead() {
        return isPerformCompeteAgreementDepartHead;
    }

    public void setIsPerformCompeteAgreementDepartHead(String isPerformCompeteAgreementDepartHead) {
        this.isPerformCompeteAgreementDepartHead = isPerformCompeteAgreementDepartHead;
    }

    public String getYearDepartHead() {
        return yearDepartHead;
    }

    public void setYearDepartHead(String yearDepartHead) {
        this.yearDepartHead = yearDepartHead;
    }

    /**
     * These accessors refer to fields declared after them. Java allows that, and the ""
     * initialisers still run during construction, before any accessor can be called.
     */
    public String getResignationInterviewSituationDepartHead() {
        return resignationInterviewSituationDepartHead;
    }

    public void setResignationInterviewSituationDepartHead(String resignationInterviewSituationDepartHead) {
        this.resignationInterviewSituationDepartHead = resignationInterviewSituationDepartHead;
    }

    public String getIsPerformCompeteAgreementLeaderInCharge() {
        return isPerformCompeteAgreementLeaderInCharge;
    }

    public void setIsPerformCompeteAgreementLeaderInCharge(String isPerformCompeteAgreementLeaderInCharge) {
        this.isPerformCompeteAgreementLeaderInCharge = isPerformCompeteAgreementLeaderInCharge;
    }

    public String getYearLeaderInCharge() {
        return yearLeaderInCharge;
    }

    public void setYearLeaderInCharge(String yearLeaderInCharge) {
        this.yearLeaderInCharge = yearLeaderInCharge;
    }

    public String getIsPerformCompeteAgreementGeneralManager() {
        return isPerformCompeteAgreementGeneralManager;
    }

    public void setIsPerformCompeteAgreementGeneralManager(String isPerformCompeteAgreementGeneralManager) {
        this.isPerformCompeteAgreementGeneralManager = isPerformCompeteAgreementGeneralManager;
    }

    public String getYearGeneralManager() {
        return yearGeneralManager;
    }

    public void setYearGeneralManager(String yearGeneralManager) {
        this.yearGeneralManager = yearGeneralManager;
    }

    /**
     * The yes/no answers are kept as free Strings, so any text, not only the two answers, is
     * stored unchanged.
     */
    private String resignationInterviewSituationDepartHead = "";//上一任负责人离职面谈情况（填写由上一任负责人确认的《x年x月离职人员面谈纪录表》）
    private String isPerformCompeteAgreementLeaderInCharge = "";//上一任分管领导考察是否签署竞业限制协议（是/否）
    private String yearLeaderInCharge = "";//上一任分管领导考察一年度（绩效提成）目标任务完成
    private String isPerformCompeteAgreementGeneralManager = "";//上一任总经理是否签署竞业限制协议（是/否）
    private String yearGeneralManager = "";//上一任总经理一年度（绩效提成）目标任务完成情况

    /**
     * From here on, each getter returns its field as stored, null included, since none of these
     * fields has an initialiser.
     */
    public String getAccessRecTime() {
        return accessRecTime;
    }

    public void setAccessRecTime(String accessRecTime) {
        this.accessRecTime = accessRecTime;
    }

    public String getAccessCtrContent() {
        return accessCtrContent;
    }

    public void setAccessCtrContent(String accessCtrContent) {
        this.accessCtrContent = accessCtrContent;
    }

    public String getAccessCtrRecTime() {
        return accessCtrRecTime;
    }

    public void setAccessCtrRecTime(String accessCtrRecTime) {
        this.accessCtrRecTime = accessCtrRecTime;
    }

    public String getAccessCtrRemark() {
        return accessCtrRemark;
    }

    public void setAccessCtrRemark(String accessCtrRemark) {
        this.accessCtrRemark = accessCtrRemark;
    }

    /**
     * The admin receiver id and name are set separately; nothing here checks that a stored name
     * matches the id.
     */
    public String getAdminContent() {
        return adminContent;
    }

    public void setAdminContent(String adminContent) {
        this.adminContent = adminContent;
    }

    public String getAdminRecEmplID() {
        return adminRecEmplID;
    }

    public void setAdminRecEmplID(String adminRecEmplID) {
        this.adminRecEmplID = adminRecEmplID;
    }

    public String getAdminRecEmplName() {
        return adminRecEmplName;
    }

    public void setAdminRecEmplName(String adminRecEmplName) {
        this.adminRecEmplName = adminRecEmplName;
    }

    public String getAdminRecTime() {
        return adminRecTime;
    }

    public void setAdminRecTime(String adminRecTime) {
        this.adminRecTime = adminRecTime;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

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

    /**
     * Returns the stored text as is. A caller adding amounts must parse it and handle null, since
     * this getter does not substitute a value.
     */
    public String getArrearsPrice() {
        return arrearsPrice;
    }

    public void setArrearsPrice(String arrearsPrice) {
        this.arrearsPrice = arrearsPrice;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getAttendContent() {
        return attendContent;
    }

    public void setAttendContent(String attendContent) {
        this.attendContent = attendContent;
    }

    public String getAttendRecTime() {
        return attendRecTime;
    }

    public void setAttendRecTime(String attendRecTime) {
        this.attendRecTime = attendRecTime;
    }

    public String getAttendRemark() {
        return attendRemark;
    }

    public void setAttendRemark(String attendRemark) {
        this.attendRemark = attendRemark;
    }

    public String getBorrowMoneyMode() {
        return borrowMoneyMode;
    }

    public void setBorrowMoneyMode(String borrowMoneyMode) {
        this.borrowMoneyMode = borrowMoneyMode;
    }

    /**
     * Returns the id as stored. It is not derived from companyName and can be null while the name
     * is set.
     */
    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartAttendRecEmplID() {
        return departAttendRecEmplID;
    }

    public void setDepartAttendRecEmplID(String departAttendRecEmplID) {
        this.departAttendRecEmplID = departAttendRecEmplID;
    }

    public String getDepartAttendRecEmplName() {
        return departAttendRecEmplName;
    }

    public void setDepartAttendRecEmplName(String departAttendRecEmplName) {
        this.departAttendRecEmplName = departAttendRecEmplName;
    }

    public String getDepartHoEmplID() {
        return departHoEmplID;
    }

    public void setDepartHoEmplID(String departHoEmplID) {
        this.departHoEmplID = departHoEmplID;
    }

    public String getDepartHoEmplName() {
        return departHoEmplName;
    }

    public void setDepartHoEmplName(String departHoEmplName) {
        this.departHoEmplName = departHoEmplName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartRecEmplID() {
        return departRecEmplID;
    }

    public void setDepartRecEmplID(String departRecEmplID) {
        this.departRecEmplID = departRecEmplID;
    }

    public String getDepartRecEmplName() {
        return departRecEmplName;
    }

    public void setDepartRecEmplName(String departRecEmplName) {
        this.departRecEmplName = departRecEmplName;
    }

    /**
     * Email content, time and remark accessors; each writes only its own field.
     */
    public String getEmailContent() {
        return emailContent;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public String getEmailRecTime() {
        return emailRecTime;
    }

    public void setEmailRecTime(String emailRecTime) {
        this.emailRecTime = emailRecTime;
    }

    public String getEmailRemark() {
        return emailRemark;
    }

    public void setEmailRemark(String emailRemark) {
        this.emailRemark = emailRemark;
    }

    /**
     * emplID and emplName form their own pair, independent of userID and applyEmplName.
     */
    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getExpectQuitDate() {
        return expectQuitDate;
    }

    public void setExpectQuitDate(String expectQuitDate) {
        this.expectQuitDate = expectQuitDate;
    }

    public String getFiveContent() {
        return fiveContent;
    }

    public void setFiveContent(String fiveContent) {
        this.fiveContent = fiveContent;
    }

    public String getFiveRecEmplID() {
        return fiveRecEmplID;
    }

    public void setFiveRecEmplID(String fiveRecEmplID) {
        this.fiveRecEmplID = fiveRecEmplID;
    }

    public String getFiveRecEmplName() {
        return fiveRecEmplName;
    }

    public void setFiveRecEmplName(String fiveRecEmplName) {
        this.fiveRecEmplName = fiveRecEmplName;
    }

    public String getFiveRecTime() {
        return fiveRecTime;
    }

    public void setFiveRecTime(String fiveRecTime) {
        this.fiveRecTime = fiveRecTime;
    }

    public String getFiveRemark() {
        return fiveRemark;
    }

    public void setFiveRemark(String fiveRemark) {
        this.fiveRemark = fiveRemark;
    }

    /**
     * The fixed-assets accessors read and write three plain Strings; fixedAssetsRecTime, like
     * every time field here, has no format check.
     */
    public String getFixedAssetsContent() {
        return fixedAssetsContent;
    }

    public void setFixedAssetsContent(String fixedAssetsContent) {
        this.fixedAssetsContent = fixedAssetsContent;
    }

    public String getFixedAssetsRecTime() {
        return fixedAssetsRecTime;
    }

    public void setFixedAssetsRecTime(String fixedAssetsRecTime) {
        this.fixedAssetsRecTime = fixedAssetsRecTime;
    }

    public String getFixedAssetsRemark() {
        return fixedAssetsRemark;
    }

    public void setFixedAssetsRemark(String fixedAssetsRemark) {
        this.fixedAssetsRemark = fixedAssetsRemark;
    }

    public String getHandContent() {
        return handContent;
    }

    public void setHandContent(String handContent) {
        this.handContent = handContent;
    }

    public String getHandRecTime() {
        return handRecTime;
    }

    public void setHandRecTime(String handRecTime) {
        this.handRecTime = handRecTime;
    }

    public String getHandRemark() {
        return handRemark;
    }

    public void setHandRemark(String handRemark) {
        this.handRemark = handRemark;
    }

    /**
     * Returns null until setId runs; nothing in this class generates an id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getInfoSysContent() {
        return infoSysContent;
    }

    public void setInfoSysContent(String infoSysContent) {
        this.infoSysContent = infoSysContent;
    }

    public String getInfoSysRecEmplID() {
        return infoSysRecEmplID;
    }

    public void setInfoSysRecEmplID(String infoSysRecEmplID) {
        this.infoSysRecEmplID = infoSysRecEmplID;
    }

    public String getInfoSysRecEmplName() {
        return infoSysRecEmplName;
    }

    public void setInfoSysRecEmplName(String infoSysRecEmplName) {
        this.infoSysRecEmplName = infoSysRecEmplName;
    }

    public String getInfoSysRecTime() {
        return infoSysRecTime;
    }

    public void setInfoSysRecTime(String infoSysRecTime) {
        this.infoSysRecTime = infoSysRecTime;
    }

    public String getInfoSysRemark() {
        return infoSysRemark;
    }

    public void setInfoSysRemark(String infoSysRemark) {
        this.infoSysRemark = infoSysRemark;
    }

    /**
     * Returns the raw flag text with no boolean conversion, so callers compare the String
     * themselves and must allow for null.
     */
    public String getIsArrears() {
        return isArrears;
    }

    public void setIsArrears(String isArrears) {
        this.isArrears = isArrears;
    }

    public String getItRecEmplID() {
        return itRecEmplID;
    }

    public void setItRecEmplID(String itRecEmplID) {
        this.itRecEmplID = itRecEmplID;
    }

    public String getItRecEmplName() {
        return itRecEmplName;
    }

    public void setItRecEmplName(String itRecEmplName) {
        this.itRecEmplName = itRecEmplName;
    }

    public String getLastAttendDate() {
        return lastAttendDate;
    }

    public void setLastAttendDate(String lastAttendDate) {
        this.lastAttendDate = lastAttendDate;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getQuitReason() {
        return quitReason;
    }

    public void setQuitReason(String quitReason) {
        this.quitReason = quitReason;
    }

    /**
     * raiseQuitDate, expectQuitDate and lastAttendDate are stored independently; nothing checks
     * that they are in order.
     */
    public String getRaiseQuitDate() {
        return raiseQuitDate;
    }

    public void setRaiseQuitDate(String raiseQuitDate) {
        this.raiseQuitDate = raiseQuitDate;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * The training accessors map one to one onto the five training fields, so setTrainContent
     * leaves trainRecTime untouched.
     */
    public String getTrainContent() {
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public String getTrainRecEmplID() {
        return trainRecEmplID;
    }

    public void setTrainRecEmplID(String trainRecEmplID) {
        this.trainRecEmplID = trainRecEmplID;
    }

    public String getTrainRecEmplName() {
        return trainRecEmplName;
    }

    public void setTrainRecEmplName(String trainRecEmplName) {
        this.trainRecEmplName = trainRecEmplName;
    }

    public String getTrainRecTime() {
        return trainRecTime;
    }

    public void setTrainRecTime(String trainRecTime) {
        this.trainRecTime = trainRecTime;
    }

    public String getTrainRemark() {
        return trainRemark;
    }

    public void setTrainRemark(String trainRemark) {
        this.trainRemark = trainRemark;
    }

    /**
     * Returns the stored text or null with no conversion; callers doing arithmetic must parse it.
     */
    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Work content, time and remark are independent Strings. Setting the content does not stamp
     * workRecTime, so a caller must set the time itself.
     */
    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkRecTime() {
        return workRecTime;
    }

    public void setWorkRecTime(String workRecTime) {
        this.workRecTime = workRecTime;
    }

    public String getWorkRemark() {
        return workRemark;
    }

    /**
     * Stores the reference given, null included, with no trimming or length limit.
     */
    public void setWorkRemark(String workRemark) {
        this.workRemark = workRemark;
    }
}
