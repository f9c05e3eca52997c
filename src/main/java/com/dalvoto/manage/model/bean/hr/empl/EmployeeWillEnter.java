/*
 * Holds a person's hiring and personnel data as String fields, plus a list of FileMsg attachments,
 * filled and read only through getters and setters. Being Serializable, an instance can be written
 * with Java serialization. No method computes anything beyond storing or returning a field, so
 * there is no shared state and no call order to keep. Getters come in two styles: most return the
 * field as stored, which may be null, while a later group turns null into an empty string. Some
 * fields are reached through two accessor pairs, and some similarly named fields are separate.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import com.dalvoto.manage.model.bean.FileMsg;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field null until
 * a setter runs. The null-to-empty getters hide that state; the plain getters such as getSex or
 * getEntryDate expose it to the caller.
 */
public class EmployeeWillEnter implements Serializable {

    /**
     * Raw recruitment-type value. Its display text is kept apart in recruitTypeText, and both
     * getters turn null into an empty string.
     */
    private String recruitType;
    private String outEntryDate;
    /**
     * Stored alongside nation with nothing in the class tying the two together. Setting one leaves
     * the other as it was, so a caller that changes one must set the other too if they are to
     * agree.
     */
    private String nationCode;
    /**
     * Read through getCardExpireData, which returns an empty string instead of null. The field
     * name is used as it stands by both accessors.
     */
    private String cardExpireData;
    private String cardTypeText;
    /**
     * getCardType returns this field raw, so it can be null. Its text twin cardTypeText is
     * returned as an empty string when null. The setter for this field sits far below its getter,
     * next to the card text accessors.
     */
    private String cardType;
    /**
     * Written by setEmplName, whose parameter is named employeeName. That setter stores here, not
     * in the separate employeeName field declared further down.
     */
    private String emplName;
    /**
     * Distinct from the lowercase id field. getID/setID touch only this field and getId/setId only
     * the other, so filling one leaves the other null.
     */
    private String ID;
    private String birthday;
    /**
     * Kept separately from sexText. The class never derives one from the other, and both getters
     * return null when unset.
     */
    private String sex;
    private String political;
    private String nativePlace;
    private String nation;
    private String education;
    private String educationName;
    private String professional;          //专业id
    private String professionalName;        //专业名称
    /**
     * Backed by two accessor pairs, getGraduSchool/setGraduSchool and
     * getgraduSchool/setgraduSchool. All four read or write this one field, so a value set through
     * either pair is seen by both getters.
     */
    private String graduSchool;           //学校
    private String major;           //专业
    private String politicalTypeName;
    private String departName;
    private String positionName;
    private String marriage;
    private String mobilePhone;
    /**
     * Shared by getIdCard/setIdCard and getidCard/setidCard. It is a third field, separate from
     * both ID and id.
     */
    private String idCard;
    private String picturePath;
    /**
     * Shared by getQq/setQq and getqq/setqq; either setter overwrites what the other stored.
     */
    private String qq;
    private String email;
    private String address;             //家庭住址
    private String interviewDate;       //面试时间
    /**
     * Plain value with a plain getter and setter, returned as stored, null included.
     */
    private String fkID;
    private String positionID;
    
    /**
     * The text for a blacklist type; the raw type is the separate blackListType field further
     * down. No code keeps the two in step.
     */
    private String blackListTypeText;
    /**
     * The field name is used as it stands, including in getBlacklListState and setBlacklListState.
     * Renaming it means renaming those accessors as well.
     */
    private String blacklListState;
    private String companyID;
    private String remark;            //备注
    private String state;
    /**
     * Returned raw by getEntryDate. This differs from outEntryDate, whose getter maps null to an
     * empty string.
     */
    private String entryDate;           //入职时间
    /**
     * Reachable through both getCreateTime/setCreateTime and getcreateTime/setcreateTime, which
     * all use this one field.
     */
    private String createTime;
    private String posTypeID;
    private String posTypeName;
    private String posGradeID;
    private String posGradeName;
    private String posRankID;
    private String posRankName;
    private String posSequenceID;
    private String posSequenceName;
    private String sexText;
    private String dutyName;
    private String marriageCode;         //婚姻状态code
    private String marriageText;
    /**
     * Stored and returned as passed; the class does not read it for anything else.
     */
    private String token;
    /**
     * setFileList keeps the very list object it is given, and getFileList returns that same
     * object. Changes made through either side therefore show in the bean. Serializing the bean
     * also serializes this list, so each element must be serializable for that to succeed.
     */
    private List<FileMsg> fileList;

    private String companyName;

    private String departID;

    private String departRootPath;

    private String emplRole;

    private String emplRoleName;

    private String emplGroup;

    private String emplGroupName;

    private String workEmail;

    private String entryPartyDate;
    private String entrySchoolDate;

    /**
     * Lowercase id, used only by getId/setId. It is never synchronised with the uppercase ID
     * field.
     */
    private String id;
    private String turnEmplName;
    /**
     * Raw blacklist type, separate from blackListTypeText declared above.
     */
    private String blackListType;
    private String turnReason;
    private String turnTime;

    private String recruitTypeText;
    /**
     * This and the fields after it have getters that return an empty string for null. The fields
     * declared before recruitTypeText mostly do not.
     */
    private String isStudyAbroad;   //是否留学
    private String isStudyAbroadText;
    private String graduationDate;    //毕业时间
    private String accountAddress;      //户口所在地
    private String natureHousehold;      //户籍性质
    private String joinWorkData;      //参加工作时间
    private String joinPartyDate;         //入党时间
    private String partyOrgRelAddr;       //党组关系地址
    private String bankCardNumber;        //银行卡号
    private String openingBank;             //开单银行
    private String subBank;             //开单支行
    private String otherLinkTel;        //其他联系电话
    private String emergencyPerson;     //紧急联系人
    private String emergencyPersonRel;  //紧急联系人关系
    private String emergencyPersonTel;  //紧急联系人联系电话
    private String kinName;             //直系亲属姓名
    private String kinRel;              //直系亲属关系
    private String kinTel;              //直系亲属联系电话
    private String officeLocation;      //办公地址
    private String isInternalRecom;           //是否内部推荐
    private String isInternalRecomText;
    private String referrerRel;         //推荐人关系
    private String referrerName;        //推荐人姓名

    private String dispatchCompany;     //派遣公司
    private String costCenter;          //成本中心
    private String costCenterCode;      //成本中心编码
    private String expenseAccount;      //费用科目

    /**
     * Reads employeeName, not emplName. Nothing in the class copies between them, so setEmplName
     * does not change what this returns.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Declared after its accessors. Java allows this because the position of a field has no effect
     * on access from methods. Only getEmployeeName and setEmployeeName use it.
     */
    private String employeeName;
    
    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getTurnTime() {
        return turnTime;
    }

    public void setTurnTime(String turnTime) {
        this.turnTime = turnTime;
    }

    /**
     * Returns the lowercase id field as stored, null included; getID further down reads a
     * different field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTurnEmplName() {
        return turnEmplName;
    }

    public void setTurnEmplName(String turnEmplName) {
        this.turnEmplName = turnEmplName;
    }

    public String getBlackListType() {
        return blackListType;
    }

    public void setBlackListType(String blackListType) {
        this.blackListType = blackListType;
    }

    public String getTurnReason() {
        return turnReason;
    }

    public void setTurnReason(String turnReason) {
        this.turnReason = turnReason;
    }

    public String getBlackListTypeText() {
        return blackListTypeText;
    }

    public void setBlackListTypeText(String blackListTypeText) {
        this.blackListTypeText = blackListTypeText;
    }

    public String getGraduSchool() {
        return graduSchool;
    }

    public void setGraduSchool(String graduSchool) {
        this.graduSchool = graduSchool;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    /**
     * Returns null until setCardType runs. Compare getCardTypeText, which returns an empty string
     * in that case.
     */
    public String getCardType() {
        return cardType;
    }


    public String getEntryPartyDate() {
        return entryPartyDate;
    }

    public void setEntryPartyDate(String entryPartyDate) {
        this.entryPartyDate = entryPartyDate;
    }

    public String getEntrySchoolDate() {
        return entrySchoolDate;
    }

    public void setEntrySchoolDate(String entrySchoolDate) {
        this.entrySchoolDate = entrySchoolDate;
    }

    public String getEmplGroup() {
        return emplGroup;
    }

    public void setEmplGroup(String emplGroup) {
        this.emplGroup = emplGroup;
    }

    public String getEmplGroupName() {
        return emplGroupName;
    }

    public void setEmplGroupName(String emplGroupName) {
        this.emplGroupName = emplGroupName;
    }

    public String getEmplRole() {
        return emplRole;
    }

    public void setEmplRole(String emplRole) {
        this.emplRole = emplRole;
    }

    public String getEmplRoleName() {
        return emplRoleName;
    }

    public void setEmplRoleName(String emplRoleName) {
        this.emplRoleName = emplRoleName;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public String getDepartRootPath() {
        return departRootPath;
    }

    public void setDepartRootPath(String departRootPath) {
        this.departRootPath = departRootPath;
    }

    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPosGradeID() {
        return posGradeID;
    }

    public void setPosGradeID(String posGradeID) {
        this.posGradeID = posGradeID;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public void setPosGradeName(String posGradeName) {
        this.posGradeName = posGradeName;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getSexText() {
        return sexText;
    }

    public void setSexText(String sexText) {
        this.sexText = sexText;
    }


    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getMarriageCode() {
        return marriageCode;
    }

    public void setMarriageCode(String marriageCode) {
        this.marriageCode = marriageCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<FileMsg> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMsg> fileList) {
        this.fileList = fileList;
    }

    public String getMarriageText() {
        return marriageText;
    }

    public void setMarriageText(String marriageText) {
        this.marriageText = marriageText;
    }

    /**
     * Reads uppercase ID only. For example, after setId with some value, this still returns null
     * unless setID was also called.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    public String getEmplName() {
        return emplName;
    }

    /**
     * The parameter name differs from the field it fills: the value goes to emplName, and
     * getEmployeeName will not see it.
     */
    public void setEmplName(String employeeName) {
        this.emplName = employeeName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void  setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    /** 政治面貌id */
    public String getPolitical() {
        // Maps null to an empty string. A fresh bean gives an empty string here but null from
        // getSex, so callers must not assume one style for every getter.
        return political == null ? "" : political;
    }

    /**
     * Returns this so calls can be chained, as in bean.setPolitical(a).setPoliticalTypeName(b).
     * This method and setPoliticalTypeName are the only setters here that return a value; the rest
     * return void.
     */
    public EmployeeWillEnter setPolitical(String political) {
        this.political = political;
        return this;
    }

    /** 政治面貌名称 */
    public String getPoliticalTypeName() {
        return politicalTypeName == null ? "" : politicalTypeName;
    }

    public EmployeeWillEnter setPoliticalTypeName(String politicalTypeName) {
        this.politicalTypeName = politicalTypeName;
        return this;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * Lowercase-g duplicate of getGraduSchool, reading the same field.
     */
    public String getgraduSchool() {
        return graduSchool;
    }

    /**
     * Same effect as setGraduSchool: whichever runs last decides the stored value.
     */
    public void setgraduSchool(String graduSchool) {
        this.graduSchool = graduSchool;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    /**
     * Second getter for idCard, identical in result to getIdCard.
     */
    public String getidCard() {
        return idCard;
    }

    /**
     * Writes idCard, not ID, despite the parameter name IDCard.
     */
    public void setidCard(String IDCard) {
        this.idCard = IDCard;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Duplicate of getQq over the same field.
     */
    public String getqq() {
        return qq;
    }

    public void setqq(String QQ) {
        this.qq = QQ;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getDepartName() {
        return departName;
    }

    /**
     * The capitalised parameter name does not matter: it is assigned straight to departName.
     */
    public void setDepartName(String DepartName) {
        this.departName = DepartName;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBlacklListState() {
        return blacklListState;
    }

    public void setBlacklListState(String blacklListState) {
        this.blacklListState = blacklListState;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Duplicate of getCreateTime, returning the same possibly-null field.
     */
    public String getcreateTime() {
        return createTime;
    }

    public void setcreateTime(String createTime) {
        this.createTime = createTime;
    }

    /** 招聘类型 */
    public String getRecruitType() {
        // Maps a missing value to an empty string. A bean with no recruit type yields an empty
        // string here, not null.
        return recruitType == null ? "" : recruitType;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    /** 招聘类型名称 */
    public String getRecruitTypeText() {
        return recruitTypeText == null ? "" : recruitTypeText;
    }

    public void setRecruitTypeText(String recruitTypeText) {
        this.recruitTypeText = recruitTypeText;
    }

    public String getIsStudyAbroad() {
        // An empty string stored by the setter and a never-set field look the same through this
        // getter. Both give an empty string, so a caller cannot tell the two apart from here.
        return isStudyAbroad == null ? "" : isStudyAbroad;
    }

    public void setIsStudyAbroad(String isStudyAbroad) {
        this.isStudyAbroad = isStudyAbroad;
    }

    public String getIsStudyAbroadText() {
        return isStudyAbroadText == null ? "" : isStudyAbroadText;
    }

    public void setIsStudyAbroadText(String isStudyAbroadText) {
        this.isStudyAbroadText = isStudyAbroadText;
    }

    /**
     * Fills the field read by getCardType near the top of the class. That getter, unlike
     * getCardTypeText, passes null through.
     */
    public void setCardType(String IDCardType) {
        this.cardType = IDCardType;
    }
    public String getCardTypeText() {
        return cardTypeText == null ? "" : cardTypeText;
    }

    public void setCardTypeText(String cardTypeText) {
        this.cardTypeText = cardTypeText;
    }

    public String getCardExpireData() {
        return cardExpireData == null ? "" : cardExpireData;
    }

    public void setCardExpireData(String cardExpireData) {
        this.cardExpireData = cardExpireData;
    }

    /** 参加工作时间 */
    public String getJoinWorkData() {
        // Same null-to-empty mapping. Only the field and its accessor names carry the spelling
        // joinWorkData, as used throughout.
        return  joinWorkData == null ? "" : joinWorkData;
    }

    public void setJoinWorkData(String joinWorkData) {
        this.joinWorkData = joinWorkData;
    }

    public String getOutEntryDate() {
        // Null-safe, unlike getEntryDate. For example, with neither date set, this returns an
        // empty string while getEntryDate returns null.
        return outEntryDate == null ? "" : outEntryDate;
    }

    public void setOutEntryDate(String outEntryDate) {
        this.outEntryDate = outEntryDate;
    }

    /** 入党日期 */
    public String getJoinPartyDate() {
        return joinPartyDate == null ? "" : joinPartyDate;
    }

    public void setJoinPartyDate(String joinPartyDate) {
        this.joinPartyDate = joinPartyDate;
    }

     /** 党关系所在组织地址 */
    public String getPartyOrgRelAddr() {
        return partyOrgRelAddr == null ? "" : partyOrgRelAddr;
    }

    public void setPartyOrgRelAddr(String partyOrgRelAddr) {
        this.partyOrgRelAddr = partyOrgRelAddr;
    }

    public String getAccountAddress() {
        return accountAddress == null ? "" : accountAddress;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public String getNatureHousehold() {
        // Same null-to-empty rule as its neighbours.
        return natureHousehold == null ? "" : natureHousehold;
   }

    public void setNatureHousehold(String natureHousehold) {
        this.natureHousehold = natureHousehold;
    }

    public String getGraduationDate() {
        return graduationDate == null ? "" : graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getBankCardNumber() {
        // Returned as stored, or as an empty string when unset. The class applies no formatting or
        // masking.
        return bankCardNumber == null ? "" : bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getOpeningBank() {
        return openingBank == null ? "" : openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getSubBank() {
        return subBank == null ? "" : subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getOtherLinkTel() {
        return otherLinkTel == null ? "" : otherLinkTel;
    }

    public void setOtherLinkTel(String otherLinkTel) {
        this.otherLinkTel = otherLinkTel;
    }

    public String getEmergencyPerson() {
        return emergencyPerson == null ? "" : emergencyPerson;
    }

    public void setEmergencyPerson(String emergencyPerson) {
        this.emergencyPerson = emergencyPerson;
    }

    public String getEmergencyPersonRel() {
        return emergencyPersonRel == null ? "" : emergencyPersonRel;
    }

    public void setEmergencyPersonRel(String emergencyPersonRel) {
        this.emergencyPersonRel = emergencyPersonRel;
    }

    public String getEmergencyPersonTel() {
        return emergencyPersonTel == null ? "" : emergencyPersonTel;
    }

    public void setEmergencyPersonTel(String emergencyPersonTel) {
        this.emergencyPersonTel = emergencyPersonTel;
    }

    public String getKinName() {
        return kinName == null ? "" : kinName;
    }

    public void setKinName(String kinName) {
        this.kinName = kinName;
    }

    public String getKinRel() {
        return kinRel == null ? "" : kinRel;
    }

    public void setKinRel(String kinRel) {
        this.kinRel = kinRel;
    }

    public String getKinTel() {
        return kinTel == null ? "" : kinTel;
    }

    public void setKinTel(String kinTel) {
        this.kinTel = kinTel;
    }

    public String getOfficeLocation() {
        return officeLocation == null ? "" : officeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public String getIsInternalRecom() {
        return isInternalRecom == null ? "" : isInternalRecom;
    }

    public void setIsInternalRecom(String isInternalRecom) {
        this.isInternalRecom = isInternalRecom;
    }

    public String getIsInternalRecomText() {
        return isInternalRecomText == null ? "" : isInternalRecomText;
    }

    public void setIsInternalRecomText(String isInternalRecomText) {
        this.isInternalRecomText = isInternalRecomText;
    }

    public String getReferrerRel() {
        return referrerRel == null ? "" : referrerRel;
    }

    public void setReferrerRel(String referrerRel) {
        this.referrerRel = referrerRel;
    }

    public String getReferrerName() {
        return referrerName == null ? "" : referrerName;
    }

    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }

    public String getDispatchCompany() {
        // From here to the end of the class, every getter maps null to an empty string.
        return dispatchCompany == null ? "" : dispatchCompany;
    }

    public void setDispatchCompany(String dispatchCompany) {
        this.dispatchCompany = dispatchCompany;
    }

    public String getCostCenter() {
        return costCenter == null ? "" : costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getCostCenterCode() {
        return costCenterCode == null ? "" : costCenterCode;
    }

    public void setCostCenterCode(String costCenterCode) {
        this.costCenterCode = costCenterCode;
    }

    public String getExpenseAccount() {
        // Last null-safe getter. Setting null again later makes it return an empty string once
        // more.
        return expenseAccount == null ? "" : expenseAccount;
    }

    public void setExpenseAccount(String expenseAccount) {
        this.expenseAccount = expenseAccount;
    }

}
