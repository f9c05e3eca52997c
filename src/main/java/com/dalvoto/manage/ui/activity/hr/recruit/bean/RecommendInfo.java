/*
 * Carries one internal-recommendation candidate: personal details, the department and position
 * recommended for, and the recommending employee with reason and relation. Only getters are
 * declared, each turning a null field into "", and there is no constructor or setter, so the
 * private fields can be filled only by Java deserialization or a reflection-based mapper such as a
 * JSON library. Because it implements Serializable and holds only Strings, a whole record can be
 * stored as one Serializable value, for example as an Intent extra.
 */
package com.dalvoto.manage.ui.activity.hr.recruit.bean;

import java.io.Serializable;

public class RecommendInfo implements Serializable {
    private String address;
    private String birthday;
    private String candidateDepartID;
    private String candidateDepartName;
    private String candidatePositionID;
    private String candidatePositionName;
    private String createTime;
    private String education;
    private String email;
    private String employeeName;
    private String graduSchool;
    private String id;
    private String idCard;
    /**
     * isPush is kept as text, not a boolean, so any flag test has to compare strings; a missing
     * value reads as "" through its getter.
     */
    private String isPush;
    private String major;
    private String marriage;
    /**
     * marriage and marriageText are stored independently, as are sex and sexText; neither getter
     * derives one from the other, so a record may carry one filled and the other empty.
     */
    private String marriageText;
    private String mobilePhone;
    private String nation;
    private String nativePlace;
    private String picturePath;
    private String professional;
    private String qq;
    private String recommendEmplID;
    private String recommendEmplName;
    private String recommendReason;
    private String recommendRel;
    private String remark;
    private String sex;
    private String sexText;

    public String getAddress() {
        // Each getter here follows this pattern: null becomes "", so text can be bound without a
        // null check, but an absent value and a value sent empty cannot be told apart.
        return address == null ? "" : address;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getCandidateDepartID() {
        return candidateDepartID == null ? "" : candidateDepartID;
    }

    public String getCandidateDepartName() {
        return candidateDepartName == null ? "" : candidateDepartName;
    }

    public String getCandidatePositionID() {
        return candidatePositionID == null ? "" : candidatePositionID;
    }

    public String getCandidatePositionName() {
        return candidatePositionName == null ? "" : candidatePositionName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getGraduSchool() {
        return graduSchool == null ? "" : graduSchool;
    }

    public String getId() {
        // An id missing from the source comes back as "", not null, so a caller that needs an id
        // must test isEmpty() rather than compare with null.
        return id == null ? "" : id;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getIsPush() {
        return isPush == null ? "" : isPush;
    }

    public String getMajor() {
        return major == null ? "" : major;
    }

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

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getProfessional() {
        return professional == null ? "" : professional;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public String getRecommendEmplID() {
        return recommendEmplID == null ? "" : recommendEmplID;
    }

    public String getRecommendEmplName() {
        return recommendEmplName == null ? "" : recommendEmplName;
    }

    public String getRecommendReason() {
        return recommendReason == null ? "" : recommendReason;
    }

    public String getRecommendRel() {
        return recommendRel == null ? "" : recommendRel;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSexText() {
        return sexText == null ? "" : sexText;
    }
}
