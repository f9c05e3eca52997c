/*
 * Describes one applicant as read-only strings: personal and contact data, schooling, work
 * history, the applied position, the candidate's source, state and time, the person in charge, and
 * a push-record count. Each getter replaces a null field with an empty string, so callers can use
 * the results directly in text without null checks. The class holds two separate identifier
 * fields, ID and id, which are read by two different getters.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

import java.io.Serializable;

public class acceptEmpl implements Serializable {
    private String addr;
    private String age;
    private String applyPosition;
    private String birthDate;
    private String candidateSource;
    /**
     * Candidate state arrives as text; nothing here turns it into a fixed set of values.
     */
    private String candidateState;
    private String candidateTime;
    private String eduExperience;
    private String education;
    private String email;
    private String expectedSalary;
    private String fullName;
    /**
     * Read through getID; this field is distinct from id, so the two can hold different values.
     */
    private String ID;
    /**
     * Read through getId, not getID; swapping the two getters would return the other identifier.
     */
    private String id;
    private String mobilePhone;
    private String postalAddress;
    private String profession;
    private String QQ;
    private String RCLID;
    private String recruitChargePersonName;
    /**
     * A count kept as a string: an unset count reads as "" while a real zero reads as "0", so a
     * caller parsing it must handle the empty case.
     */
    private String resumelPushRecordCount;
    private String schoolName;
    private String sex;
    private String tagState;
    private String workExperience;
    private String workYears;

    public String getAddr() {
        // Example: a candidate with no address yields "", never null, so the value can be appended
        // to a label as it is.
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

    public String getCandidateSource() {
        return candidateSource == null ? "" : candidateSource;
    }

    public String getCandidateState() {
        return candidateState == null ? "" : candidateState;
    }

    public String getCandidateTime() {
        return candidateTime == null ? "" : candidateTime;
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

    public String getExpectedSalary() {
        return expectedSalary == null ? "" : expectedSalary;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public String getID() {
        return ID == null ? "" : ID;
    }

    public String getId() {
        // Returns the lower-case id field; for the upper-case ID use getID.
        return id == null ? "" : id;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    public String getPostalAddress() {
        return postalAddress == null ? "" : postalAddress;
    }

    public String getProfession() {
        return profession == null ? "" : profession;
    }

    public String getQQ() {
        return QQ == null ? "" : QQ;
    }

    public String getRCLID() {
        return RCLID == null ? "" : RCLID;
    }

    public String getRecruitChargePersonName() {
        return recruitChargePersonName == null ? "" : recruitChargePersonName;
    }

    public String getResumelPushRecordCount() {
        return resumelPushRecordCount == null ? "" : resumelPushRecordCount;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getTagState() {
        return tagState == null ? "" : tagState;
    }

    public String getWorkExperience() {
        return workExperience == null ? "" : workExperience;
    }

    public String getWorkYears() {
        return workYears == null ? "" : workYears;
    }
}
