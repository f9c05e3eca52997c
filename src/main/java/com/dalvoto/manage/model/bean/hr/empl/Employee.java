/*
 * Holds one employee profile as a large set of String fields. Every getter returns an empty string
 * in place of null, so a reader never gets null. The first sixteen fields, departID through
 * positionName, are the only ones with setters. All other fields can only be read through this
 * class. Many values are paired or overlap (codes and texts, several id and number fields), but
 * each sits in its own field and nothing here keeps them in step.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class Employee implements Serializable {
    /**
     * departID through positionName form the only writable group. Each has a plain setter that
     * stores its argument unchanged, including null.
     */
    private String departID;
    private String departName;
    /**
     * emplID, id, recordID and userId are four separate fields. Setting emplID through setEmplID
     * leaves getId, getRecordID and getUserId unaffected.
     */
    private String emplID;
    private String emplName;
    /**
     * employeeNO, employeeNo and emplNo are distinct fields whose getters differ only by letter
     * case or spelling. setEmployeeNO changes only getEmployeeNO, so getEmployeeNo and getEmplNo
     * keep returning their own values, "" if unset.
     */
    private String employeeNO;
    private String idCard;
    private String posGradeID;
    private String posGradeName;
    private String posRankID;
    private String posRankName;
    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    private String positionID;
    private String positionName;
    private String accountAddress;
    private String address;
    /**
     * age is stored as text and is not computed from birthday. The two can disagree, and an unset
     * age reads "" even when birthday is present.
     */
    private String age;
    private String bankCardNumber;
    private String birthday;
    private String cardExpireData;
    /**
     * cardType holds a value and cardTypeText a separate display string. Neither is derived from
     * the other, so code reading one cannot assume the other is filled.
     */
    private String cardType;
    private String cardTypeText;
    private String companyName;
    private String compileDate;
    private String costCenter;
    private String costCenterCode;
    /**
     * createTime and the other date-like fields are unparsed strings. Any ordering or date
     * arithmetic must be done by the caller, and an absent value reads as "".
     */
    private String createTime;
    private String departRootPath;
    private String departureDate;
    private String dispatchCompany;
    /**
     * duration, entryMonths, joinWorkYears, workYears and outWorkYears are stored text, not
     * derived here from entryDate or joinWorkData. A caller converting them to numbers must handle
     * "", since Integer.parseInt("") throws.
     */
    private String duration;
    private String dutyName;
    private String education;
    private String educationName;
    private String email;
    private String emergencyPerson;
    private String emergencyPersonRel;
    private String emergencyPersonTel;
    private String emplGroup;
    private String emplGroupName;
    private String emplNo;
    private String emplRole;
    private String emplRoleName;
    private String emplType;
    private String emplTypeText;
    /**
     * employeeName is separate from emplName, and only emplName has a setter. After
     * setEmplName("A"), getEmplName returns "A" while getEmployeeName still returns whatever was
     * stored, or "".
     */
    private String employeeName;
    private String employeeNo;
    private String employeeStateName;
    private String entryDate;
    private String entryMonths;
    private String entryPartyDate;
    private String entrySchoolDate;
    private String exchangeTimeLenTotal;
    private String expenseAccount;
    private String graduSchool;
    private String graduationDate;
    private String highestEducation;
    private String highestEducationName;
    private String highestGraduSchool;
    private String highestMajor;
    private String id;
    private String idCardAddress;
    /**
     * isAudit, isInternalRecom and isStudyAbroad are strings, each with a matching ...Text field.
     * An unset flag reads "" rather than false, so a boolean test must compare text.
     */
    private String isAudit;
    private String isInternalRecom;
    private String isInternalRecomText;
    private String isStudyAbroad;
    private String isStudyAbroadText;
    private String joinPartyDate;
    private String joinWorkData;
    private String joinWorkYears;
    private String kinName;
    private String kinRel;
    private String kinTel;
    private String leaderID;
    private String leaveTypeText;
    private String major;
    /**
     * marriage, marriageCode and marriageText are three independent fields. Nothing keeps them
     * consistent, and any one can be "" while another is filled.
     */
    private String marriage;
    private String marriageCode;
    private String marriageText;
    private String mobilePhone;
    private String myReviewCount;
    private String nation;
    private String nativePlace;
    private String natureHousehold;
    private String natureHouseholdText;
    private String officeLocation;
    private String openingBank;
    private String operationDate;
    private String otherLinkTel;
    private String outEntryDate;
    private String outWorkYears;
    private String partyOrgRelAddr;
    private String picturePath;
    private String political;
    private String politicalTypeName;
    private String positionNum;
    private String probationWages;
    private String professional;
    private String professionalName;
    private String qjEntryNum;
    private String qjLeaveNum;
    private String qq;
    private String recordID;
    private String recruitType;
    private String recruitTypeText;
    private String referrerName;
    private String referrerRel;
    private String remark;
    private String reviewCount;
    private String reviewState;
    private String safeCode;
    /**
     * sex and sexText follow the same value-plus-display pattern, with no link enforced between
     * them.
     */
    private String sex;
    private String sexText;
    private String sortNo;
    private String state;
    private String subBank;
    /**
     * total is a String here, unlike the int total on EmployeeBean. It reads "" when unset rather
     * than 0.
     */
    private String total;
    private String totalResidueTimeLen;
    private String tryEndDate;
    private String tryStartDate;
    private String tryTermLen;
    private String tutorEmplName;
    private String tutorEmployeeNO;
    private String userId;
    /**
     * wages and probationWages are text. Converting them with new BigDecimal("") or
     * Double.parseDouble("") throws NumberFormatException, so a caller must test for the empty
     * string before parsing.
     */
    private String wages;
    private String workEmail;
    private String workYears;
    /**
     * leaderName and tutorEmplID are read through getters spelled getleaderName and
     * gettutorEmplID, so callers must use those exact names.
     */
    private String leaderName;
    private String tutorEmplID;

    /**
     * Every getter uses the same null check, so a caller cannot tell a field set to "" apart from
     * one never set or set to null.
     */
    public String getDepartID() {
        return departID == null ? "" : departID;
    }

    /**
     * Accepts null. The getter then maps it back to "", so setDepartID(null) followed by
     * getDepartID() yields "".
     */
    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmployeeNO() {
        return employeeNO == null ? "" : employeeNO;
    }

    /**
     * Writes only employeeNO. The similarly named employeeNo and emplNo fields are untouched.
     */
    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPosGradeID() {
        return posGradeID == null ? "" : posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getPosGradeName() {
        return posGradeName == null ? "" : posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getPosRankID() {
        return posRankID == null ? "" : posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getPosRankName() {
        return posRankName == null ? "" : posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getPosSequenceID() {
        return posSequenceID == null ? "" : posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName == null ? "" : posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID == null ? "" : posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName == null ? "" : posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPositionID() {
        return positionID == null ? "" : positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPositionName() {
        return positionName == null ? "" : positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * From here on each field has a getter only. Values cannot be changed through this class's
     * methods.
     */
    public String getAccountAddress() {
        return accountAddress == null ? "" : accountAddress;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getBankCardNumber() {
        return bankCardNumber == null ? "" : bankCardNumber;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getCardExpireData() {
        return cardExpireData == null ? "" : cardExpireData;
    }

    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    public String getCardTypeText() {
        return cardTypeText == null ? "" : cardTypeText;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getCompileDate() {
        return compileDate == null ? "" : compileDate;
    }

    public String getCostCenter() {
        return costCenter == null ? "" : costCenter;
    }

    public String getCostCenterCode() {
        return costCenterCode == null ? "" : costCenterCode;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartRootPath() {
        return departRootPath == null ? "" : departRootPath;
    }

    public String getDepartureDate() {
        return departureDate == null ? "" : departureDate;
    }

    public String getDispatchCompany() {
        return dispatchCompany == null ? "" : dispatchCompany;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public String getDutyName() {
        return dutyName == null ? "" : dutyName;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getEducationName() {
        return educationName == null ? "" : educationName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEmergencyPerson() {
        return emergencyPerson == null ? "" : emergencyPerson;
    }

    public String getEmergencyPersonRel() {
        return emergencyPersonRel == null ? "" : emergencyPersonRel;
    }

    public String getEmergencyPersonTel() {
        return emergencyPersonTel == null ? "" : emergencyPersonTel;
    }

    public String getEmplGroup() {
        return emplGroup == null ? "" : emplGroup;
    }

    public String getEmplGroupName() {
        return emplGroupName == null ? "" : emplGroupName;
    }

    public String getEmplNo() {
        return emplNo == null ? "" : emplNo;
    }

    public String getEmplRole() {
        return emplRole == null ? "" : emplRole;
    }

    public String getEmplRoleName() {
        return emplRoleName == null ? "" : emplRoleName;
    }

    public String getEmplType() {
        return emplType == null ? "" : emplType;
    }

    public String getEmplTypeText() {
        return emplTypeText == null ? "" : emplTypeText;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo == null ? "" : employeeNo;
    }

    public String getEmployeeStateName() {
        return employeeStateName == null ? "" : employeeStateName;
    }

    public String getEntryDate() {
        return entryDate == null ? "" : entryDate;
    }

    /**
     * entryMonths is not recalculated from entryDate, so the two can disagree.
     */
    public String getEntryMonths() {
        return entryMonths == null ? "" : entryMonths;
    }

    public String getEntryPartyDate() {
        return entryPartyDate == null ? "" : entryPartyDate;
    }

    public String getEntrySchoolDate() {
        return entrySchoolDate == null ? "" : entrySchoolDate;
    }

    public String getExchangeTimeLenTotal() {
        return exchangeTimeLenTotal == null ? "" : exchangeTimeLenTotal;
    }

    public String getExpenseAccount() {
        return expenseAccount == null ? "" : expenseAccount;
    }

    public String getGraduSchool() {
        return graduSchool == null ? "" : graduSchool;
    }

    public String getGraduationDate() {
        return graduationDate == null ? "" : graduationDate;
    }

    public String getHighestEducation() {
        return highestEducation == null ? "" : highestEducation;
    }

    public String getHighestEducationName() {
        return highestEducationName == null ? "" : highestEducationName;
    }

    public String getHighestGraduSchool() {
        return highestGraduSchool == null ? "" : highestGraduSchool;
    }

    public String getHighestMajor() {
        return highestMajor == null ? "" : highestMajor;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIdCardAddress() {
        return idCardAddress == null ? "" : idCardAddress;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getIsInternalRecom() {
        return isInternalRecom == null ? "" : isInternalRecom;
    }

    public String getIsInternalRecomText() {
        return isInternalRecomText == null ? "" : isInternalRecomText;
    }

    public String getIsStudyAbroad() {
        return isStudyAbroad == null ? "" : isStudyAbroad;
    }

    public String getIsStudyAbroadText() {
        return isStudyAbroadText == null ? "" : isStudyAbroadText;
    }

    public String getJoinPartyDate() {
        return joinPartyDate == null ? "" : joinPartyDate;
    }

    public String getJoinWorkData() {
        return joinWorkData == null ? "" : joinWorkData;
    }

    public String getJoinWorkYears() {
        return joinWorkYears == null ? "" : joinWorkYears;
    }

    public String getKinName() {
        return kinName == null ? "" : kinName;
    }

    public String getKinRel() {
        return kinRel == null ? "" : kinRel;
    }

    public String getKinTel() {
        return kinTel == null ? "" : kinTel;
    }

    /**
     * leaderID and leaderName are separate fields with separately spelled getters. Either may read
     * "" while the other is set.
     */
    public String getLeaderID() {
        return leaderID == null ? "" : leaderID;
    }

    public String getLeaveTypeText() {
        return leaveTypeText == null ? "" : leaveTypeText;
    }

    public String getMajor() {
        return major == null ? "" : major;
    }

    public String getMarriage() {
        return marriage == null ? "" : marriage;
    }

    public String getMarriageCode() {
        return marriageCode == null ? "" : marriageCode;
    }

    public String getMarriageText() {
        return marriageText == null ? "" : marriageText;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    public String getMyReviewCount() {
        return myReviewCount == null ? "" : myReviewCount;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public String getNativePlace() {
        return nativePlace == null ? "" : nativePlace;
    }

    public String getNatureHousehold() {
        return natureHousehold == null ? "" : natureHousehold;
    }

    public String getNatureHouseholdText() {
        return natureHouseholdText == null ? "" : natureHouseholdText;
    }

    public String getOfficeLocation() {
        return officeLocation == null ? "" : officeLocation;
    }

    public String getOpeningBank() {
        return openingBank == null ? "" : openingBank;
    }

    public String getOperationDate() {
        return operationDate == null ? "" : operationDate;
    }

    public String getOtherLinkTel() {
        return otherLinkTel == null ? "" : otherLinkTel;
    }

    public String getOutEntryDate() {
        return outEntryDate == null ? "" : outEntryDate;
    }

    public String getOutWorkYears() {
        return outWorkYears == null ? "" : outWorkYears;
    }

    public String getPartyOrgRelAddr() {
        return partyOrgRelAddr == null ? "" : partyOrgRelAddr;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getPolitical() {
        return political == null ? "" : political;
    }

    public String getPoliticalTypeName() {
        return politicalTypeName == null ? "" : politicalTypeName;
    }

    public String getPositionNum() {
        return positionNum == null ? "" : positionNum;
    }

    public String getProbationWages() {
        return probationWages == null ? "" : probationWages;
    }

    public String getProfessional() {
        return professional == null ? "" : professional;
    }

    public String getProfessionalName() {
        return professionalName == null ? "" : professionalName;
    }

    public String getQjEntryNum() {
        return qjEntryNum == null ? "" : qjEntryNum;
    }

    public String getQjLeaveNum() {
        return qjLeaveNum == null ? "" : qjLeaveNum;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public String getRecordID() {
        return recordID == null ? "" : recordID;
    }

    public String getRecruitType() {
        return recruitType == null ? "" : recruitType;
    }

    public String getRecruitTypeText() {
        return recruitTypeText == null ? "" : recruitTypeText;
    }

    public String getReferrerName() {
        return referrerName == null ? "" : referrerName;
    }

    public String getReferrerRel() {
        return referrerRel == null ? "" : referrerRel;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getReviewCount() {
        return reviewCount == null ? "" : reviewCount;
    }

    public String getReviewState() {
        return reviewState == null ? "" : reviewState;
    }

    public String getSafeCode() {
        return safeCode == null ? "" : safeCode;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSexText() {
        return sexText == null ? "" : sexText;
    }

    public String getSortNo() {
        return sortNo == null ? "" : sortNo;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getSubBank() {
        return subBank == null ? "" : subBank;
    }

    /**
     * Returns the text total, or "" when unset. This is not the list size of any containing bean.
     */
    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getTotalResidueTimeLen() {
        return totalResidueTimeLen == null ? "" : totalResidueTimeLen;
    }

    public String getTryEndDate() {
        return tryEndDate == null ? "" : tryEndDate;
    }

    public String getTryStartDate() {
        return tryStartDate == null ? "" : tryStartDate;
    }

    public String getTryTermLen() {
        return tryTermLen == null ? "" : tryTermLen;
    }

    /**
     * tutorEmplName, tutorEmployeeNO and tutorEmplID are three independent fields. The last is
     * read through gettutorEmplID, below.
     */
    public String getTutorEmplName() {
        return tutorEmplName == null ? "" : tutorEmplName;
    }

    public String getTutorEmployeeNO() {
        return tutorEmployeeNO == null ? "" : tutorEmployeeNO;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getWages() {
        return wages == null ? "" : wages;
    }

    public String getWorkEmail() {
        return workEmail == null ? "" : workEmail;
    }

    public String getWorkYears() {
        return workYears == null ? "" : workYears;
    }

    /**
     * The lowercase letter after get is part of the method name and must be used as written.
     */
    public String getleaderName() {
        return leaderName == null ? "" : leaderName;
    }

    /**
     * Like getleaderName, this getter keeps a lowercase letter after get. It returns tutorEmplID
     * or "" when unset.
     */
    public String gettutorEmplID() {
        return tutorEmplID == null ? "" : tutorEmplID;
    }
}
