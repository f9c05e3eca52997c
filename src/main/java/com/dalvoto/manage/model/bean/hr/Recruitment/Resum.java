/*
 * Carries one candidate resume as read-only strings: contact details, schooling, work history, the
 * applied position, interview timing and feedback, and counters such as TJCount. Each getter turns
 * a null field into an empty string, so a screen can bind any value straight into text without a
 * null check, even though the field itself may still hold null. No setters are declared, so the
 * public methods offer no way to change a value once the object exists.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;

public class Resum implements Serializable {
    private String addr;
    /**
     * Age is kept as text, not a number, so a caller that needs arithmetic must parse it and must
     * also handle "" when the field is unset.
     */
    private String age;
    private String applyPosition;
    private String birthDate;
    private String eduExperience;
    private String education;
    private String email;
    private String entryTime;
    /**
     * Expected salary stays a raw string, so any unit or range written into it passes through
     * unchanged.
     */
    private String expectedSalary;
    private String fullName;
    private String ID;
    private String interactTime;
    private String interviewFeedBack;
    private String interviewTime;
    private String isStudyAbroadText;
    private String mobilePhone;
    private String postalAddress;
    private String presentUnit;
    private String profession;
    private String QQ;
    private String recruitTypeText;
    private String schoolName;
    /**
     * Sex is stored as whatever text arrives; the getter does not map or check it.
     */
    private String sex;
    private String TJCount;
    private String tagState;
    private String tel;
    private String workExperience;
    private String workYears;

    public String getAddr() {
        // Example: for a resume whose addr was never filled, this returns "", so
        // getAddr().length() gives 0 instead of throwing a NullPointerException.
        return addr == null ? "" : addr;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getApplyPosition() {
        return applyPosition == null ? "" : applyPosition;
    }

    public String getBirthDate() {
        return birthDate == null ? "" : birthDate;
    }

    public String getEduExperience() {
        return eduExperience == null ? "" : eduExperience;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEntryTime() {
        return entryTime == null ? "" : entryTime;
    }

    public String getExpectedSalary() {
        return expectedSalary == null ? "" : expectedSalary;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public String getID() {
        return ID == null ? "" : ID;
    }

    public String getInteractTime() {
        return interactTime == null ? "" : interactTime;
    }

    public String getInterviewFeedBack() {
        return interviewFeedBack == null ? "" : interviewFeedBack;
    }

    public String getInterviewTime() {
        return interviewTime == null ? "" : interviewTime;
    }

    public String getIsStudyAbroadText() {
        return isStudyAbroadText == null ? "" : isStudyAbroadText;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    public String getPostalAddress() {
        return postalAddress == null ? "" : postalAddress;
    }

    public String getPresentUnit() {
        return presentUnit == null ? "" : presentUnit;
    }

    public String getProfession() {
        return profession == null ? "" : profession;
    }

    public String getQQ() {
        return QQ == null ? "" : QQ;
    }

    public String getRecruitTypeText() {
        return recruitTypeText == null ? "" : recruitTypeText;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getTJCount() {
        // TJCount is a string too, so a zero count and an absent count stay distinct: "0" versus
        // "".
        return TJCount == null ? "" : TJCount;
    }

    public String getTagState() {
        // The tag state is passed through as text; this class gives its values no meaning.
        return tagState == null ? "" : tagState;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public String getWorkExperience() {
        return workExperience == null ? "" : workExperience;
    }

    public String getWorkYears() {
        return workYears == null ? "" : workYears;
    }
}
