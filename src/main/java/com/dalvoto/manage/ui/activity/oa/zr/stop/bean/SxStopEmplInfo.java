/*
 * Holds one employee's resignation record as plain strings, so it can be passed around or
 * serialized as one object. Besides the employee's identity, department, company and key dates, it
 * carries several handover sections. Each section has a content text, a receive time and a remark,
 * and some also have a receiving person's ID and name. No method computes, parses or checks
 * anything: each getter returns its field and each setter overwrites it, so calls can come in any
 * order. Dates and money amounts stay as text, and any conversion is left to the code that reads
 * them.
 */
package com.dalvoto.manage.ui.activity.oa.zr.stop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping any of the many fields changes it, and an instance serialized before that change
 * then fails to deserialize.
 */
public class SxStopEmplInfo implements Serializable {

    /**
     * The type code and its display text are separate fields. Setting the code does not refresh
     * stopIntShipTypeText, so whoever fills one must also fill the other to keep them matching.
     */
    private String stopIntShipType;	//离职类型
    private String stopIntShipTypeText;	//离职类型显示为中文

    public String getStopIntShipType() {
        return stopIntShipType;
    }

    public void setStopIntShipType(String stopIntShipType) {
        this.stopIntShipType = stopIntShipType;
    }

    public String getStopIntShipTypeText() {
        return stopIntShipTypeText;
    }

    public void setStopIntShipTypeText(String stopIntShipTypeText) {
        this.stopIntShipTypeText = stopIntShipTypeText;
    }

    public String getExpectBackWorkDate() {
        return expectBackWorkDate;
    }

    public void setExpectBackWorkDate(String expectBackWorkDate) {
        this.expectBackWorkDate = expectBackWorkDate;
    }

    /**
     * Declaring a field after its accessors is legal in Java and does not change how they behave.
     * The date is stored exactly as given, and nothing here checks its format.
     */
    private String expectBackWorkDate;	//预计返岗日期


    /**
     * accessRecTime and accessCtrRecTime carry the same note but are separate fields with separate
     * accessors. Writing one never changes the other, so each must be set on its own.
     */
    private String accessRecTime;	//访谈日期
    private String accessCtrContent;	//访谈内容
    private String accessCtrRecTime;	//访谈日期
    private String accessCtrRemark;	//访谈备注
    private String adminContent;	//行政内容
    private String adminRecEmplID;	//行政接收人id
    private String adminRecEmplName;	//行政接收人姓名
    private String adminRecTime;	//行政接受时间
    private String adminRemark;	//行政备注
    private String applyDepartName;	//申请部门名称
    private String applyEmplName;	//申请人姓名
    /**
     * The amount is kept as text, so any arithmetic needs a parse first. For example,
     * Double.valueOf("120.50") yields 120.5, while an empty string makes it throw
     * NumberFormatException.
     */
    private String arrearsPrice;	//欠款金额
    private String attachId;	//附件id
    private String attendContent;	//考勤内容
    private String attendRecTime;	//考勤接收时间
    private String attendRemark;	//考勤备注
    private String borrowMoneyMode;	//借款类型
    private String companyID;	//公司id
    private String companyName;	//公司名称
    private String createTime;	//创建时间
    /**
     * Each ID and name pair in this class is stored independently. Setting an ID never fills in or
     * checks the matching name, and the reverse is also true.
     */
    private String departAttendRecEmplID;	//部门接收考勤人id
    private String departAttendRecEmplName;	//部门接收考勤人名字
    private String departHoEmplID;	//部门交接人id
    private String departHoEmplName;	//部门交接人姓名
    private String departID;	//部门id
    private String departName;	//部门名称
    private String departRecEmplID;	//部门接收人id
    private String departRecEmplName;	//部门接收人姓名
    private String emailContent;	//邮件内容
    private String emailRecTime;	//邮件接收时间
    private String emailRemark;	//邮件备注
    private String emplID;	//员工id
    private String emplName;	//员工姓名
    /**
     * Bean introspection derives the property name employeeNO from getEmployeeNO and
     * setEmployeeNO. Renaming the accessors changes that derived name even if the field keeps its
     * spelling.
     */
    private String employeeNO;	//员工编号
    private String entryDate;	//入职日期
    private String expectQuitDate;	//预计离职日期
    /**
     * The five-prefixed fields form one section with content, receiver ID, receiver name, receive
     * time and remark. The admin, infoSys and train groups follow the same pattern.
     */
    private String fiveContent;	//面谈内容
    private String fiveRecEmplID;	//面谈接收人id
    private String fiveRecEmplName;	//面谈接收人姓名
    private String fiveRecTime;	//面谈接收时间
    private String fiveRemark;	//面谈备注
    private String fixedAssetsContent;	//固定资产内容
    private String fixedAssetsRecTime;	//固定资产接收时间
    private String fixedAssetsRemark;	//固定资产备注
    private String handContent;	//手续内容
    private String handRecTime;	//手续接收时间
    private String handRemark;	//手续备注
    /**
     * id, emplID and userID are three separate slots. None is derived from another, and the class
     * does not require them to be equal or different.
     */
    private String id;	//ID
    /**
     * Keeping this value as a String preserves leading zeros and any non-digit characters that a
     * numeric type would lose.
     */
    private String idCard;	//身份证号
    private String infoSysContent;	//信息系统内容
    private String infoSysRecEmplID;	//信息系统接收人id
    private String infoSysRecEmplName;	//信息系统接收人姓名
    private String infoSysRecTime;	//信息系统接收时间
    private String infoSysRemark;	//信息系统备注
    /**
     * This flag is text, not a boolean, and the class does not tie it to arrearsPrice. One can be
     * set while the other stays null.
     */
    private String isArrears;	//是否欠款
    private String itRecEmplID;	//IT接收人id
    private String itRecEmplName;	//IT接收人姓名
    /**
     * Like entryDate, expectQuitDate and raiseQuitDate, this date is text. Comparing such values
     * as strings gives date order only when they all share one fixed-width, year-first format.
     */
    private String lastAttendDate;	//最后考勤日期
    private String picturePath;	//照片路径
    private String positionName;	//职位名称
    private String quitReason;	//离职原因
    private String raiseQuitDate;	//提出离职日期
    /**
     * The sequence number is text, so sorting by it as a string puts "10" before "9".
     */
    private String serialNum;	//序号
    private String trainContent;	//离职培训单内容
    private String trainRecEmplID;	//离职培训单接收人id
    private String trainRecEmplName;	//离职培训单接收人姓名
    private String trainRecTime;	//离职培训单接收时间
    private String trainRemark;	//离职培训单备注
    /**
     * The amount is text with no numeric helper, in the same way as arrearsPrice. The two amounts
     * are not linked.
     */
    private String transferPrice;	//转账金额
    private String userID;	//用户id
    /**
     * No field with the work prefix holds a receiving person. This section has only content,
     * receive time and remark.
     */
    private String workContent;	//工作内容
    private String workRecTime;	//工作接收时间
    private String workRemark;	//工作备注

    /**
     * Every getter returns null for a field that was never set, because the class has no
     * constructor and no field initializers.
     */
    public String getAccessRecTime() {
        return accessRecTime;
    }

    /**
     * Setters accept null and empty strings alike and do not trim, so "" and null stay
     * distinguishable to readers.
     */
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
     * Returns the raw flag text. Callers that need a yes or no must interpret it themselves,
     * because no boolean view exists here.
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
     * Returns the amount text unchanged. Unlike InsideRecommendDetail.getTPrice, this class has no
     * helper that maps null or empty text to zero.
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
     * Like every setter here, this keeps the reference it is given. String is immutable, so later
     * changes elsewhere cannot alter the stored value.
     */
    public void setWorkRemark(String workRemark) {
        this.workRemark = workRemark;
    }
}
