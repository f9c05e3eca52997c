/*
 * Carries a list of records, each a flat set of String fields. Every getter in ListData returns ""
 * when its field is null, so a record with any field unset still yields strings for display or
 * concatenation. getList alone returns the raw list, which is null if never set. Both classes
 * implement Serializable, and all fields are Strings, so the bean or a single ListData can travel
 * as a Serializable extra in an Intent or Bundle. applyFormID is the only field with a setter in
 * this class.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean;

import java.io.Serializable;
import java.util.List;

public class WillEntryApplyListBean implements Serializable {
    /**
     * No default value, so it stays null until something fills it.
     */
    private List<ListData> list;

    /**
     * Unlike the ListData getters, this does no null-to-empty conversion. Callers looping over the
     * result must check it for null first.
     */
    public List<ListData> getList() {
        return list;
    }

    /**
     * Being static, ListData needs no outer instance and is serialized on its own. A non-static
     * inner class would also pull the outer bean into serialization.
     */
    public static class ListData implements Serializable {
        /**
         * The only field with both getter and setter.
         */
        private String applyFormID;
        private String accountAddress;
        private String address;
        private String applyState;
        private String bankCardNumber;
        private String birthday;
        private String cardExpireData;
        private String cardType;
        private String cardTypeText;
        private String companyName;
        private String costCenter;
        private String costCenterCode;
        private String createTime;
        private String departID;
        private String departName;
        private String departRootPath;
        private String dispatchCompany;
        private String dutyName;
        private String education;
        private String educationName;
        private String email;
        private String emergencyPerson;
        private String emergencyPersonRel;
        private String emergencyPersonTel;
        private String emplGroup;
        private String emplGroupName;
        private String emplName;
        private String emplRole;
        private String emplRoleName;
        private String entryDate;
        private String entryPartyDate;
        private String entrySchoolDate;
        private String expenseAccount;
        private String graduSchool;
        private String graduationDate;
        private String ID;
        private String idCard;
        private String idCardAddress;
        private String insWorkFlowID;
        private String interviewDate;
        private String isInternalRecom;
        private String isInternalRecomText;
        private String isStudyAbroad;
        private String isStudyAbroadText;
        private String joinPartyDate;
        private String joinWorkData;
        private String kinName;
        private String kinRel;
        private String kinTel;
        private String major;
        private String marriage;
        private String marriageText;
        private String mobilePhone;
        private String nation;
        private String nativePlace;
        private String natureHousehold;
        private String officeLocation;
        private String openingBank;
        private String otherLinkTel;
        private String outEntryDate;
        private String partyOrgRelAddr;
        private String picturePath;
        private String political;
        private String politicalTypeName;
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
        private String probationWages;
        private String professional;
        private String professionalName;
        private String qq;
        private String recruitType;
        private String recruitTypeText;
        private String referrerName;
        private String referrerRel;
        private String remark;
        private String safeCode;
        private String serialNum;
        private String sex;
        private String sexText;
        private String sortNo;
        private String state;
        private String subBank;
        private String workEmail;

        /**
         * A null applyFormID reads as "", so callers cannot tell an unset id from an empty one
         * through this getter.
         */
        public String getApplyFormID() {
            return applyFormID == null ? "" : applyFormID;
        }

        /**
         * Stores whatever is passed, null included. The getter still turns a stored null into "".
         */
        public void setApplyFormID(String applyFormID) {
            this.applyFormID = applyFormID;
        }

        public String getAccountAddress() {
            return accountAddress == null ? "" : accountAddress;
        }

        /**
         * With the field unset, a label such as "地址:" + getAddress() gives "地址:" rather than
         * "地址:null".
         */
        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getApplyState() {
            return applyState == null ? "" : applyState;
        }

        public String getBankCardNumber() {
            return bankCardNumber == null ? "" : bankCardNumber;
        }

        /**
         * Dates are kept as plain Strings with no parsing or format check. Any date arithmetic is
         * left to the caller.
         */
        public String getBirthday() {
            return birthday == null ? "" : birthday;
        }

        public String getCardExpireData() {
            return cardExpireData == null ? "" : cardExpireData;
        }

        /**
         * cardType and cardTypeText are separate fields with separate getters; neither is derived
         * from the other.
         */
        public String getCardType() {
            return cardType == null ? "" : cardType;
        }

        public String getCardTypeText() {
            return cardTypeText == null ? "" : cardTypeText;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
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

        /**
         * departID and departName are read independently, so a record can carry one without the
         * other.
         */
        public String getDepartID() {
            return departID == null ? "" : departID;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getDepartRootPath() {
            return departRootPath == null ? "" : departRootPath;
        }

        public String getDispatchCompany() {
            return dispatchCompany == null ? "" : dispatchCompany;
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

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public String getEmplRole() {
            return emplRole == null ? "" : emplRole;
        }

        public String getEmplRoleName() {
            return emplRoleName == null ? "" : emplRoleName;
        }

        public String getEntryDate() {
            return entryDate == null ? "" : entryDate;
        }

        public String getEntryPartyDate() {
            return entryPartyDate == null ? "" : entryPartyDate;
        }

        public String getEntrySchoolDate() {
            return entrySchoolDate == null ? "" : entrySchoolDate;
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

        /**
         * The field is named ID in capitals and read through getID. An unset ID becomes "", the
         * same as an empty one.
         */
        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public String getIdCardAddress() {
            return idCardAddress == null ? "" : idCardAddress;
        }

        public String getInsWorkFlowID() {
            return insWorkFlowID == null ? "" : insWorkFlowID;
        }

        public String getInterviewDate() {
            return interviewDate == null ? "" : interviewDate;
        }

        /**
         * isInternalRecom and its Text variant are Strings, not booleans, so callers compare text
         * rather than test a flag.
         */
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

        public String getKinName() {
            return kinName == null ? "" : kinName;
        }

        public String getKinRel() {
            return kinRel == null ? "" : kinRel;
        }

        public String getKinTel() {
            return kinTel == null ? "" : kinTel;
        }

        public String getMajor() {
            return major == null ? "" : major;
        }

        /**
         * marriage and marriageText, like the other plain/Text pairs, are stored and returned
         * separately.
         */
        public String getMarriage() {
            return marriage == null ? "" : marriage;
        }

        public String getMarriageText() {
            return marriageText == null ? "" : marriageText;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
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

        public String getOfficeLocation() {
            return officeLocation == null ? "" : officeLocation;
        }

        public String getOpeningBank() {
            return openingBank == null ? "" : openingBank;
        }

        public String getOtherLinkTel() {
            return otherLinkTel == null ? "" : otherLinkTel;
        }

        public String getOutEntryDate() {
            return outEntryDate == null ? "" : outEntryDate;
        }

        public String getPartyOrgRelAddr() {
            return partyOrgRelAddr == null ? "" : partyOrgRelAddr;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        /**
         * political and politicalTypeName come back independently, each defaulting to "".
         */
        public String getPolitical() {
            return political == null ? "" : political;
        }

        public String getPoliticalTypeName() {
            return politicalTypeName == null ? "" : politicalTypeName;
        }

        /**
         * Each position field with an ID suffix (grade, rank, sequence, type, position) has a
         * matching Name field. The two halves are read separately.
         */
        public String getPosGradeID() {
            return posGradeID == null ? "" : posGradeID;
        }

        public String getPosGradeName() {
            return posGradeName == null ? "" : posGradeName;
        }

        public String getPosRankID() {
            return posRankID == null ? "" : posRankID;
        }

        public String getPosRankName() {
            return posRankName == null ? "" : posRankName;
        }

        public String getPosSequenceID() {
            return posSequenceID == null ? "" : posSequenceID;
        }

        public String getPosSequenceName() {
            return posSequenceName == null ? "" : posSequenceName;
        }

        public String getPosTypeID() {
            return posTypeID == null ? "" : posTypeID;
        }

        public String getPosTypeName() {
            return posTypeName == null ? "" : posTypeName;
        }

        public String getPositionID() {
            return positionID == null ? "" : positionID;
        }

        public String getPositionName() {
            return positionName == null ? "" : positionName;
        }

        /**
         * Kept as a String. Numeric use needs parsing by the caller, and an unset value returns
         * "", which Integer.parseInt or Double.parseDouble reject with NumberFormatException.
         */
        public String getProbationWages() {
            return probationWages == null ? "" : probationWages;
        }

        public String getProfessional() {
            return professional == null ? "" : professional;
        }

        public String getProfessionalName() {
            return professionalName == null ? "" : professionalName;
        }

        public String getQq() {
            return qq == null ? "" : qq;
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

        public String getSafeCode() {
            return safeCode == null ? "" : safeCode;
        }

        /**
         * serialNum and sortNo are Strings, so comparing them as text orders "10" before "9".
         */
        public String getSerialNum() {
            return serialNum == null ? "" : serialNum;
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

        /**
         * state and applyState are distinct fields, each returned on its own.
         */
        public String getState() {
            return state == null ? "" : state;
        }

        public String getSubBank() {
            return subBank == null ? "" : subBank;
        }

        /**
         * Last of the getters. Like all the others it maps null to "" and never returns null.
         */
        public String getWorkEmail() {
            return workEmail == null ? "" : workEmail;
        }
    }
}
