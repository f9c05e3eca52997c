/*
 * Holds one form record as a mutable bean. Every field is a String with a getter and setter, and
 * nothing is validated, parsed or defaulted, so a field never set reads back as null. Fields come
 * in d_ and x_ families that mirror each other suffix for suffix: CompanyID, CompanyName, Depart,
 * Position, Duty, the eight Pos* fields and LeaderName. These sit alongside the unprefixed
 * departID, positionID and companyID. No method copies one field into another, so the caller must
 * keep the pairs and the ID/name matches consistent. The ID field is reached through two accessor
 * pairs.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

/**
 * 用户公司间调岗
 *
 */
public class Empl_Company_transfer {

    /**
     * Record key, shared by getID/setID and getid/setid: a value set through either pair is what
     * the other pair returns.
     */
    private String ID;
    private String reason;
    /**
     * Independent of d_Depart, x_Depart and the other unprefixed ID fields; changing any one of
     * them updates nothing else.
     */
    private String departID;
    /**
     * d_Time and createTime are stored as text with no format check, so ordering them as dates
     * needs parsing by the caller. Plain string order only matches time order when every value
     * uses the same fixed-width layout.
     */
    private String d_Time;
    /**
     * When adding a field to the d_ family, add its x_ mirror too, since the two families are kept
     * parallel by name.
     */
    private String d_Duty;
    private String d_Position;
    private String x_Position;
    private String employeeID;
    private String d_CompanyID;
    private String x_Duty;
    private String x_CompanyID;
    /**
     * x_Depart and d_Depart carry no ID suffix and sit beside departID; nothing here enforces
     * which of them a caller fills.
     */
    private String x_Depart;
    private String createTime;
    private String remark;
    private String createID;
    private String d_Depart;
    private String positionID;
    private String companyID;
    private String employeeNO;
    /**
     * IDCard and phone are held exactly as given, with no masking, trimming or format check.
     */
    private String IDCard;
    private String phone;
    private String d_CompanyName;
    private String x_CompanyName;
    private String employeeName;
    /**
     * A String rather than a boolean, so any text is accepted and an unset value reads as null,
     * not false; callers must handle null and compare strings.
     */
    private String isAudit;

    // 轮岗 职位类型，职位等级，排列职级，岗位纵列
     private String d_PosTypeID;

     /**
      * Each Pos* category keeps an ID and a display name, set by separate setters. Nothing derives
      * the name from the ID, so setting d_PosTypeID alone leaves d_PosTypeName at its old value or
      * null.
      */
     private String d_PosTypeName;

     private String d_PosGradeID;

     private String d_PosGradeName;

     private String d_PosRankID;

     private String d_PosRankName;

     private String d_PosSequenceID;

     private String d_PosSequenceName;

     /**
      * The x_Pos* block mirrors the d_Pos* block, eight fields on each side, with the same
      * independence between each ID and its name.
      */
     private String x_PosTypeID;

    private String x_PosTypeName;

    private String x_PosGradeID;

    private String x_PosGradeName;

     private String x_PosRankID;

     private String x_PosRankName;

     private String x_PosSequenceID;

     private String x_PosSequenceName;

    private String attachId;

    /**
     * Leader names are plain text; there is no leader ID field on either side, so these names are
     * not linked to any ID field here.
     */
    private String d_LeaderName;
    private String x_LeaderName;

    public String getX_LeaderName() {
        return x_LeaderName;
    }

    public void setX_LeaderName(String x_LeaderName) {
        this.x_LeaderName = x_LeaderName;
    }

    public String getD_LeaderName() {
        return d_LeaderName;
    }

    public void setD_LeaderName(String d_LeaderName) {
        this.d_LeaderName = d_LeaderName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getD_PosTypeID() {
        return d_PosTypeID;
    }

    public void setD_PosTypeID(String d_PosTypeID) {
        this.d_PosTypeID = d_PosTypeID;
    }

    public String getD_PosTypeName() {
        return d_PosTypeName;
    }

    public void setD_PosTypeName(String d_PosTypeName) {
        this.d_PosTypeName = d_PosTypeName;
    }

    public String getD_PosGradeID() {
        return d_PosGradeID;
    }

    public void setD_PosGradeID(String d_PosGradeID) {
        this.d_PosGradeID = d_PosGradeID;
    }

    public String getD_PosGradeName() {
        return d_PosGradeName;
    }

    public void setD_PosGradeName(String d_PosGradeName) {
        this.d_PosGradeName = d_PosGradeName;
    }

    public String getD_PosRankID() {
        return d_PosRankID;
    }

    public void setD_PosRankID(String d_PosRankID) {
        this.d_PosRankID = d_PosRankID;
    }

    public String getD_PosRankName() {
        return d_PosRankName;
    }

    public void setD_PosRankName(String d_PosRankName) {
        this.d_PosRankName = d_PosRankName;
    }

    public String getD_PosSequenceID() {
        return d_PosSequenceID;
    }

    public void setD_PosSequenceID(String d_PosSequenceID) {
        this.d_PosSequenceID = d_PosSequenceID;
    }

    public String getD_PosSequenceName() {
        return d_PosSequenceName;
    }

    public void setD_PosSequenceName(String d_PosSequenceName) {
        this.d_PosSequenceName = d_PosSequenceName;
    }

    public String getX_PosTypeID() {
        return x_PosTypeID;
    }

    public void setX_PosTypeID(String x_PosTypeID) {
        this.x_PosTypeID = x_PosTypeID;
    }

    public String getX_PosTypeName() {
        return x_PosTypeName;
    }

    public void setX_PosTypeName(String x_PosTypeName) {
        this.x_PosTypeName = x_PosTypeName;
    }

    public String getX_PosGradeID() {
        return x_PosGradeID;
    }

    public void setX_PosGradeID(String x_PosGradeID) {
        this.x_PosGradeID = x_PosGradeID;
    }

    public String getX_PosGradeName() {
        return x_PosGradeName;
    }

    public void setX_PosGradeName(String x_PosGradeName) {
        this.x_PosGradeName = x_PosGradeName;
    }

    public String getX_PosRankID() {
        return x_PosRankID;
    }

    public void setX_PosRankID(String x_PosRankID) {
        this.x_PosRankID = x_PosRankID;
    }

    public String getX_PosRankName() {
        return x_PosRankName;
    }

    public void setX_PosRankName(String x_PosRankName) {
        this.x_PosRankName = x_PosRankName;
    }

    public String getX_PosSequenceID() {
        return x_PosSequenceID;
    }

    public void setX_PosSequenceID(String x_PosSequenceID) {
        this.x_PosSequenceID = x_PosSequenceID;
    }

    public String getX_PosSequenceName() {
        return x_PosSequenceName;
    }

    public void setX_PosSequenceName(String x_PosSequenceName) {
        this.x_PosSequenceName = x_PosSequenceName;
    }

    /**
     * Same field as getid; under JavaBeans naming this pair exposes the property as ID, while
     * getid/setid expose it as id.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getD_CompanyName() {
        return d_CompanyName;
    }

    public void setD_CompanyName(String d_CompanyName) {
        this.d_CompanyName = d_CompanyName;
    }

    public String getX_CompanyName() {
        return x_CompanyName;
    }

    public void setX_CompanyName(String x_CompanyName) {
        this.x_CompanyName = x_CompanyName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getX_CompanyID() {
        return x_CompanyID;
    }

    public void setX_CompanyID(String x_CompanyID) {
        this.x_CompanyID = x_CompanyID;
    }

    public String getX_Depart() {
        return x_Depart;
    }

    public void setX_Depart(String x_Depart) {
        this.x_Depart = x_Depart;
    }

    public String getX_Position() {
        return x_Position;
    }

    public void setX_Position(String x_Position) {
        this.x_Position = x_Position;
    }

    public String getX_Duty() {
        return x_Duty;
    }

    public void setX_Duty(String x_Duty) {
        this.x_Duty = x_Duty;
    }

    public String getD_CompanyID() {
        return d_CompanyID;
    }

    public void setD_CompanyID(String d_CompanyID) {
        this.d_CompanyID = d_CompanyID;
    }

    public String getD_Depart() {
        return d_Depart;
    }

    public void setD_Depart(String d_Depart) {
        this.d_Depart = d_Depart;
    }

    public String getD_Position() {
        return d_Position;
    }

    public void setD_Position(String d_Position) {
        this.d_Position = d_Position;
    }

    public String getD_Duty() {
        return d_Duty;
    }

    public void setD_Duty(String d_Duty) {
        this.d_Duty = d_Duty;
    }

    /**
     * Second accessor pair over ID. Removing either pair drops one of the two property names a
     * bean mapper could use, so check callers before changing it.
     */
    public String getid() {
        return ID;
    }

    public void setid(String ID) {
        this.ID = ID;
    }

    public String getD_Time() {
        return d_Time;
    }

    public void setD_Time(String d_Time) {
        this.d_Time = d_Time;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }
}
